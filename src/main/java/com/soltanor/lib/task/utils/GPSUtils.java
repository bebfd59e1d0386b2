/*
 * Coordinate helpers for positions written as "lng,lat" strings or held as LatLng. They cover
 * parsing and formatting, the bearing between two points, spherical distance, and conversion
 * between metres and screen pixels at a map scale. They also project an end point from a start, a
 * bearing and a distance on the ellipsoid given by a, b and f. getSimulatorScopeCoordinate chains
 * that projection with getAngle to build four corners around a vehicle position.
 */
package com.soltanor.lib.task.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltanor.lib.data.bean.map.PointBean;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.task.model.map_helper.AmendLatLng;

/**
 * 创建描述：GPS坐标计算工具类
 */
public class GPSUtils {

    /**
     * In kilometres, so getDistanceOfMeter converts to metres itself. In this class, a, b and f
     * are used only by getEndPointByTrigonometric.
     */
    private static double EARTH_RADIUS = 6378.137;// 地球半径（千米）
    public static double a = 6.378137E06;    // 椭球的长半轴(米)
    public static double b = 6.3567523142E06; // 椭球的短半轴(米)
    public static double f = 0.0033528106643315515; // 椭球扁率

    /**
     * 作用：将“经度,纬度”格式的字符串解析成LatLng对象
     */
    public static LatLng parseLatLng(String latLngStr) {
        // Only a non-empty string with exactly two comma parts is parsed; the parts are swapped
        // because LatLng takes latitude first, as getAngle also uses it. For example, "121.5,31.2"
        // gives latitude 31.2. "1,2,3" and "5," (split drops the trailing empty part) return null,
        // while ",5" reaches parseDouble("") and throws NumberFormatException.
        if (!TextUtils.isEmpty(latLngStr) && latLngStr.contains(",")) {
            String[] split = latLngStr.split(",");
            if (split.length == 2) {
                LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                return latLng;
            }
        }
        return null;
    }

    /**
     * 作用:获取格式化后的经纬度串
     */
    public static String formatLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        String position = latLng.getLongitude() + "," + latLng.getLatitude();
        return position;
    }

    /**
     * 方向修正利用墨卡托投影计算两点之间的连线和正北方向的夹角(以正北方向起点，顺时针方向，范围在0-360之间)
     *
     * @param lng_a a 点经度
     * @param lat_a a 点纬度
     * @param lng_b b 点经度
     * @param lat_b b 点纬度
     * @return double 返回夹角
     */
    public static double getAngle(double lng_a, double lat_a, double lng_b, double lat_b) {
        LatLng pointA = new LatLng(lat_a, lng_a);
        LatLng pointB = new LatLng(lat_b, lng_b);

        AmendLatLng ta = new AmendLatLng(pointA.getLongitude(), pointA.getLatitude());
        AmendLatLng tb = new AmendLatLng(pointB.getLongitude(), pointB.getLatitude());

        double angle = 0;
        double temp_angle = 0;
        double y = tb.m_RadLo - ta.m_RadLo;
        double x = tb.m_RadLa - ta.m_RadLa;
        temp_angle = Math.abs(Math.atan(ta.Ed * y / (ta.Ec * x)) * 180 / Math.PI);
        double jx = tb.m_Longitude - ta.m_Longitude;
        double jy = tb.m_Latitude - ta.m_Latitude;
        // The signs of the degree differences pick the quadrant, measured clockwise from north.
        // East and south gives 180 minus the angle, west and south 180 plus it, west and north 360
        // minus it, and anything else, including due north, the angle itself. For example, B
        // south-east of A at 30 becomes 150.
        if (jx > 0 && jy <= 0) {
            angle = 90 - temp_angle + 90;
        } else if (jx <= 0 && jy < 0) {
            angle = temp_angle + 180;
        } else if (jx < 0 && jy >= 0) {
            angle = 90 - temp_angle + 270;
        } else {
            angle = temp_angle;
        }
        return angle;
    }

    /**
     * 将米长度换算为当前比例尺下的屏幕像素数
     *
     * @param metreLenght 米长度
     * @param currScale   当前屏幕比例尺后面的数值（例如：1:22000就是22000）
     * @param context
     * @return 像素数
     */
    public static double metreToScreenPixel(double metreLenght, double currScale, Context context) {
        double inches = 0;//对应的像素数
        // p is metres per pixel: 25.4 mm per inch over the dpi gives millimetres per pixel, times
        // the scale gives ground millimetres, and dividing by 1000 gives metres. At 160 dpi and
        // 1:22000 that is 3.4925 m per pixel, so 100 m is about 28.6 pixels.
        double p = (double) 25.4f/*一英寸的毫米*/ / (float) context.getResources().getDisplayMetrics().densityDpi/*density per inch dpi*/ * currScale / 1000/*mm to metre*/;
        inches = metreLenght / p;
        return inches;
    }

    /**
     * 获取当前屏幕pxlength像素长度下的真实长度（单位米）
     *
     * @param pxlength 像素长度
     * @param currScale 当前屏幕比例尺后面的数值（例如：1:22000就是22000）
     * @param context
     * @return
     */
    public static double screenPixelToMetre(double pxlength, double currScale, Context context) {
        double inches = 0;//对应的米数
        double p = (double) 25.4f/*一英寸的毫米*/ / (float) context.getResources().getDisplayMetrics().densityDpi /*density per inch dpi*/ * currScale / 1000/*mm to metre*/;
        // Uses the same factor as metreToScreenPixel but multiplies instead of dividing, so the
        // two undo each other for the same scale and screen.
        inches = pxlength * p;
        return inches;
    }

    /**
     * 地图上坐标点的“像素距离”的1像素对应实际距离(米数)
     *
     * @return
     */
    public static double _1pxDistance() {
        return 0.3797788361363298;
    }

    /**
     * 获取两个点之间的距离
     *
     * @param a
     * @param b
     * @return
     */
    public static double distanceBetween(PointBean a, PointBean b) {
        double aboutImageWidthX = Math.abs(a.getX() - b.getX());
        double aboutImageWidthY = Math.abs(a.getY() - b.getY());
        // The pixel distance is truncated to an int before scaling. For example, dx 3 and dy 4
        // give 5 pixels, about 1.90 m, and any distance under 1 pixel gives 0.
        int distance_parameter = (int) Math.sqrt(aboutImageWidthX * aboutImageWidthX+aboutImageWidthY * aboutImageWidthY);// “像素距离”
        double distance_realMetre = distance_parameter * _1pxDistance();// “实际距离”(米)
        return distance_realMetre;
    }

    /**
     * 通过经纬度获取距离(单位：米)
     *
     * @param lat1 纬度点01
     * @param lng1 经度点01
     * @param lat2 纬度点02
     * @param lng2 经度点02
     * @return
     */
    public static double getDistanceOfMeter(double lat1, double lng1, double lat2,
                                            double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double latDiff = radLat1 - radLat2;
        double lngDiff = rad(lng1) - rad(lng2);
        // Haversine formula on a sphere of EARTH_RADIUS, giving the central angle in radians.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(lngDiff / 2), 2)));
        s = s * EARTH_RADIUS;
        // s is in km. Math.round returns a long, so the division by 10 is integer division and the
        // result is whole metres. For example, 0.12345 km rounds to 1235 and becomes 123.0.
        s = Math.round(s * 10000) / 10;
        return s;
    }



    public static double deg(double x) {
        return x * 180 / Math.PI;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 通过给定的起点、角度和距离，算出终点的G P S坐标
     *
     * @param angle     角度
     * @param startLatLong 起点数组，0位是经度，1位是纬度
     * @param distanceMetres 从起点到终点的距离（单位：米）
     * @return 返回终点的数组，0位是经度，1位是纬度
     */
    public static double[] getEndPointByTrigonometric(double angle, double[] startLatLong, double distanceMetres) {
        double startLng = startLatLong[0];
        double startLat = startLatLong[1];

        // angle is a bearing in degrees clockwise from north, the convention getAngle returns. U1
        // is the reduced latitude for flattening f.
        double alpha1 = rad(angle);
        double s = distanceMetres;

        double sinAlpha1 = Math.sin(alpha1);
        double cosAlpha1 = Math.cos(alpha1);
        double tanU1 = (1 - f) * Math.tan(rad(startLat));
        double cosU1 = 1 / Math.sqrt(1 + tanU1 * tanU1);
        double sinU1 = tanU1 * cosU1;
        double sigma1 = Math.atan2(tanU1, cosAlpha1);
        double sinAlpha = cosU1 * sinAlpha1;
        double cosSqAlpha = 1 - sinAlpha * sinAlpha;
        double uSq = cosSqAlpha * (a * a - b * b) / (b * b);
        double coefA = 1 + (uSq / 16384) * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        double coefB = (uSq / 1024) * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));

        // sigmaP starts at 2π, so the loop runs at least once. It repeats until sigma changes by
        // no more than 1e-12 radians. A distance of 0 leaves sigma at 0 after one pass and returns
        // the start point.
        double deltaSigma, sigma = s / (b * coefA), cos2SigmaM = 0, sinSigma = 0, cosSigma = 0, sigmaP = 2 * Math.PI;
        // 迭代直到sigma收敛
        while (Math.abs(sigma - sigmaP) > 1e-12) {
            cos2SigmaM = Math.cos(2 * sigma1 + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
            deltaSigma = coefB * sinSigma * (cos2SigmaM + (coefB / 4) * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) - ((coefB / 6) * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM))));
            sigmaP = sigma;
            sigma = s / (b * coefA) + deltaSigma;

        }

        double sinU1SinSigma = sinU1 * sinSigma;
        double cosU1CosSigma = cosU1 * cosSigma;
        double tmp = sinU1 * sinSigma - cosU1CosSigma * cosAlpha1;
        double lat2 = Math.atan2(sinU1 * cosSigma + cosU1 * sinSigma * cosAlpha1,
                (1 - f) * Math.sqrt(sinAlpha * sinAlpha + tmp * tmp));
        double lambda = Math.atan2(sinSigma * sinAlpha1, cosU1CosSigma - sinU1SinSigma * cosAlpha1);
        double coefC = (f / 16) * (1 - sinAlpha * sinAlpha) * (4 + f * (4 - 3 * (1 - sinAlpha * sinAlpha)));
        double lngDiff = lambda - (1 - coefC) * f * sinAlpha * (sigma + coefC * sinSigma * (cos2SigmaM + coefC * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));

        // Returned as longitude then latitude in degrees, in the same order as startLatLong. The
        // longitude is the start plus an offset and is not wrapped into ±180.
        return new double[]{startLng + deg(lngDiff), deg(lat2)};

    }

    /**
     * G P S坐标（经纬度）
     *
     * @param startLatLong 起点
     * @param angle           角度
     * @param distance        从起点到终点的距离，单位米
     * @return 结果
     */
    public static LatLng computeHeadingLocation(LatLng startLatLong
            , double angle, double distance) {
        // Only the LatLng construction is inside the try, so null comes back only if that
        // constructor throws. A null start throws NullPointerException before the try is reached.
        double[] doubles = getEndPointByTrigonometric(angle, new double[]{
                startLatLong.getLongitude(), startLatLong.getLatitude()}, distance);
        LatLng endLatLng = null;
        try {
            return new LatLng(doubles[1], doubles[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endLatLng;
    }

    /***
     * 模拟轨迹点矩形区域
     *
     * @param latLng      车点坐标(gps坐标)
     * @param headingAngle 车方向信息
     * @return 四个角点依次拼接的字符串，计算失败时返回空串
     */
    public static String getSimulatorScopeCoordinate(LatLng latLng, double headingAngle) {
        if (latLng == null) {
            return "";
        }
        StringBuffer scopeWKT = new StringBuffer();

        // 区域半宽（米）
        double regionSize = 1.3;
        // The half-width is used as is, so the rectangle is 2.6 m wide and centred on latLng
        // across the heading.
        double halfRegionSize = regionSize;

        LatLng sp1 = GPSUtils.computeHeadingLocation(latLng, headingAngle - 90, halfRegionSize);//起点-左
        LatLng sp2 = GPSUtils.computeHeadingLocation(latLng, headingAngle + 90, halfRegionSize);//起点-右
        if (sp1 == null || sp2 == null) {
            return "";
        }
        //计算左右两点连线的方向，再沿其垂直方向延伸
        double angle = getAngle(sp1.getLongitude(), sp1.getLatitude(), sp2.getLongitude(), sp2.getLatitude());
        if (Double.isNaN(angle) || angle == -1) {
            return "";
        }

        double lengthGear = 17.5;//区域长度（米）
        LatLng sp3 = GPSUtils.computeHeadingLocation(sp1, angle + 90, lengthGear);//左点延伸
        LatLng sp4 = GPSUtils.computeHeadingLocation(sp2, angle + 90, lengthGear);//右点延伸
        if (sp4 == null || sp3 == null) {
            return "";
        }
        // Corners are appended in perimeter order: left, right, far right, far left. Each is
        // written with LatLng.toString, and no separator is added between them.
        scopeWKT.append(sp1.toString()).append(sp2.toString()).append(sp4.toString());
        scopeWKT.append(sp3.toString());
        return scopeWKT.toString();
    }

}
