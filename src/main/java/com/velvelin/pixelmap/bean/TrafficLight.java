/*
 * Traffic-light record that holds a single integer type code.
 */
package com.velvelin.pixelmap.bean;

public class TrafficLight{
    public int type;//红绿灯类型
}
