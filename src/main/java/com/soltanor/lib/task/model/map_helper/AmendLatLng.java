/*
 * Precomputes one point's radian coordinates and two latitude-dependent radii in public fields set
 * by the constructor.
 */
package com.soltanor.lib.task.model.map_helper;

/**
 * 方向修正用的经纬度：保存角度和弧度形式的经纬度，以及该纬度上的地球半径 Ec 与纬线圈半径 Ed（米），
 * 供 GPSUtils.getAngle 计算两点连线与正北方向的夹角
 */
public class AmendLatLng {
    /**
     * 赤道半径（米）
     */
    public static final double Rc = 6378137;
    /**
     * 极半径（米）
     */
    public static final double Rj = 6356725;

    public double m_Longitude, m_Latitude;
    public double m_RadLo, m_RadLa;
    public double Ec;
    public double Ed;

    public AmendLatLng(double longitude, double latitude) {
        m_Longitude = longitude;
        m_Latitude = latitude;
        m_RadLo = longitude * Math.PI / 180.;
        m_RadLa = latitude * Math.PI / 180.;
        // Ec moves linearly from Rc at latitude 0 to Rj at 90; at 45 it is 6356725 + 21412 × 45/90
        // = 6367431 m.
        Ec = Rj + (Rc - Rj) * (90. - m_Latitude) / 90.;
        Ed = Ec * Math.cos(m_RadLa);
    }
}
