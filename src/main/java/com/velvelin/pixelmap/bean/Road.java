/*
 * Plain data holder for one road on a route, with lane, next-road, distance, junction and endpoint
 * fields, plus a static helper that hashes a string into Base64 text.
 */
package com.velvelin.pixelmap.bean;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Road {
    public String name;
    public String roadId;
    public String laneId;
    public String nextRoadId;

    public int type;//道路类型
    public String direction;

    public double roadDistance;
    public int index;

    public int frontDistance;//前方距离
    public boolean isEndRoad;//是否是终点道路
    public String startPoint;//起始点
    public String endPoint;//终止点

    public String frontJunctionId;//前方路口id
    public String frontJunctionName;
    public android.graphics.Point frontJunctionCPoint;//前方路口中心点
    public String frontRoadName;

    /**
     * MD5 摘要后做 Base64 编码；没有 MD5 时直接对原文做 Base64 编码
     */
    public static String encryptMD5(String string) {
        // MD5 yields 16 bytes, which encode to 24 Base64 characters, and Base64.DEFAULT appends a
        // newline. getBytes uses the platform charset, which is UTF-8 on Android, and a null
        // argument throws NullPointerException.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] digest = messageDigest.digest();
            String code = Base64.encodeToString(digest, Base64.DEFAULT);
            return code;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            byte[] digest = string.getBytes();
            String code = Base64.encodeToString(digest, Base64.DEFAULT);
            return code;
        }

    }


}
