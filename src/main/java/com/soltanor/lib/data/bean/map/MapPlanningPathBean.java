package com.soltanor.lib.data.bean.map;

/**
 * A planned path on the pixel map.
 */
public class MapPlanningPathBean {
}
