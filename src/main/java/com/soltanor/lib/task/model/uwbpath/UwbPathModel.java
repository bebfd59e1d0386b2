/*
 * Turns JSON text of UWB path planning results into a UwbBean and passes it to the TaskModel
 * singleton. onReceiveUWBPathData is the entry point. parseUwbBean reads the top-level strings
 * with optString, so absent keys become empty strings, and builds one UwbItemBean per element of
 * smartPositionResultList through parseItem. A failed parse is written to the log file and yields
 * null, and then nothing is forwarded.
 */
package com.soltanor.lib.task.model.uwbpath;

import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.task.model.task.TaskModel;
import com.soltanor.lib.task.model.uwbpath.bean.UwbBean;
import com.soltanor.lib.task.model.uwbpath.bean.UwbItemBean;
import com.soltanor.lib.task.utils.GPSUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UwbPathModel {

    public static UwbPathModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UwbPathModel() {
    }

    /**
     * The catch here covers exceptions thrown while TaskModel handles the bean, since parseUwbBean
     * already catches its own.
     */
    public void onReceiveUWBPathData(String businessData) {
        try {
            UwbBean uwbBean = parseUwbBean(businessData);
            if (uwbBean != null) {
                TaskModel.getInstance().onReceiveUwbPath(uwbBean);
            }
        } catch (Exception e) {
            FileUtils.writeLog("解析UWB路径规划出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private UwbBean parseUwbBean(String businessData) {

        try {
            JSONObject jsonObject = new JSONObject(businessData);
            UwbBean bean = new UwbBean();
            bean.setMachNo(jsonObject.optString("machNo"));
            bean.setMachType(jsonObject.optString("machType"));
            bean.setResultHost(jsonObject.optString("resultHost"));
            bean.setResultPort(jsonObject.optString("resultPort"));
            bean.setCurTime(jsonObject.optString("curTime"));

            bean.setTaskId(jsonObject.optString("taskId"));
            bean.setVehicleNo(jsonObject.optString("vehicleNo"));

            // When the list key is missing or the array is empty, the bean's list stays unset
            // (null) rather than becoming an empty list.
            JSONArray jsonArray = jsonObject.optJSONArray("smartPositionResultList");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<UwbItemBean> uwbItemBeans = new LinkedList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object, which sends the whole
                    // parse to the catch below and returns null.
                    UwbItemBean itemBean = parseItem(jsonArray.getJSONObject(i));
                    uwbItemBeans.add(itemBean);
                }
                bean.setSmartPositionResultList(uwbItemBeans);
            }
            return bean;
        } catch (Exception e) {
            FileUtils.writeLog("解析UWB路径规划出错：" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Errors inside one item are only printed, so a partly filled item is still returned. optInt
     * gives 0 for an absent runType or changeLaneDir. stopTime is not read from the JSON, so it
     * stays null.
     */
    private UwbItemBean parseItem(JSONObject item) {
        UwbItemBean uwbItemBean = new UwbItemBean();
        try {
            uwbItemBean.setRunType(item.optInt("runType"));
            uwbItemBean.setLaneId(item.optString("laneId"));
            uwbItemBean.setChangeLaneDir(item.optInt("changeLaneDir"));

            JSONArray jsonArray = item.optJSONArray("keyCoordinate");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<LatLng> latLngList = new LinkedList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each coordinate arrives as a string. Entries that GPSUtils returns null for
                    // are dropped, so three strings with one bad entry give a list of two.
                    String latStr = jsonArray.getString(i);
                    LatLng latLng = GPSUtils.parseLatLng(latStr);
                    if (latLng != null) {
                        latLngList.add(latLng);
                    }
                }
                uwbItemBean.setKeyCoordinate(latLngList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return uwbItemBean;
    }

    private static class SingletonHolder {
        private static final UwbPathModel INSTANCE = new UwbPathModel();
    }

}
