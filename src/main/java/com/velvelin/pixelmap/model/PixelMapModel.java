/*
 * Singleton that picks which temporary parking areas from a response still need drawing and turns
 * their pixel pairs into Points. screenParkingArea walks the response list and asks
 * isDrawParkingArea whether a matching area is already in the drawn list. It builds a
 * StopRegionBean from the name and the transitionPoint output only for areas that are not yet
 * drawn. The model keeps no state, so the caller owns the drawn list.
 */
package com.velvelin.pixelmap.model;

import android.graphics.Point;

import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;
import com.velvelin.pixelmap.bean.StopRegionBean;

import java.util.ArrayList;
import java.util.List;

public class PixelMapModel {

    /**
     * HolderClass is loaded, and INSTANCE created, only on the first call.
     */
    public static PixelMapModel getInstance(){
        return HolderClass.INSTANCE;
    }

    private static final class HolderClass{
        private static final PixelMapModel INSTANCE = new PixelMapModel();
    }

    /**
     * 筛选出需要重新绘制的停车区域
     * @param parkingAreaBeanList 绘制停车区域集合
     * @param temporaryParkingAreaBean 屏幕上展示的停车区域集合
     */
    public List<StopRegionBean> screenParkingArea(List<TemporaryParkingAreaBean.ParkingAreaBean> parkingAreaBeanList
            ,TemporaryParkingAreaBean temporaryParkingAreaBean){
        List<StopRegionBean> result = new ArrayList<>();
        List<TemporaryParkingAreaBean.ParkingAreaBean> temporaryParkingAreaBeanList
                = temporaryParkingAreaBean.getResultData();
        // A response without a list gives an empty result, but a null bean throws on
        // getResultData.
        if (temporaryParkingAreaBeanList==null){
            return result;
        }
        if (temporaryParkingAreaBeanList.size()>0){
            for (TemporaryParkingAreaBean.ParkingAreaBean parkingAreaBean:temporaryParkingAreaBeanList){
               if (!isDrawParkingArea(parkingAreaBeanList,parkingAreaBean)){
                   StopRegionBean stopRegionBean = new StopRegionBean
                           (parkingAreaBean.getName(),transitionPoint(parkingAreaBean.getPixels()));
                   result.add(stopRegionBean);
               }
            }
        }
        return result;
    }

    /**
     * 判断停车区域是否已经展示
     * @param parkingAreaBeanList 绘制停车区域集合
     * @param parkingAreaBean 判断数据
     * @return true 已经绘制过 , false 未绘制过
     */
    public boolean isDrawParkingArea(List<TemporaryParkingAreaBean.ParkingAreaBean> parkingAreaBeanList,
                                     TemporaryParkingAreaBean.ParkingAreaBean parkingAreaBean){
        if (parkingAreaBeanList==null){
            return false;
        }
        for (TemporaryParkingAreaBean.ParkingAreaBean item:parkingAreaBeanList){
            if (item.getName().equals(parkingAreaBean.getName())){
                // Pixel lists are compared with List.equals, so every coordinate pair must match
                // in order. An area that keeps its name but moves counts as undrawn.
                if (item.getPixels().equals(parkingAreaBean.getPixels())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 位置转换
     * @param pixels 路径原点
     */
    public List<Point> transitionPoint(List<List<Double>> pixels){
        List<Point> points = new ArrayList<>();
        for (List<Double> pixel:pixels){
            // Entries without exactly two values are dropped, and intValue truncates toward zero,
            // e.g. [12.7, -3.9] gives Point(12, -3).
            if (pixel.size()==2){
                points.add(new Point(pixel.get(0).intValue(),pixel.get(1).intValue()));
            }
        }
        return points;
    }
}
