/*
 * Turns raw MQTT payloads into BusinessData and forwards each recognised pid to its own
 * LiveDataBus channel. MyMqttCallback calls unpack() first and passes only a non-null result to
 * handleBusinessData(). handleBusinessData() runs on the client's callback thread and posts the
 * business data string unchanged.
 */
package com.soltanor.lib.data.mqtt;

import com.soltanor.lib.base.utils.LiveDataBus;

import org.json.JSONObject;

/**
 * mqtt消息的预处理器
 *
 */
public class PreHandler {

    private static final String TAG = PreHandler.class.getSimpleName();

    /**
     * Returns null when the payload is not a JSON object or has no 'pid' key. When 'business_data'
     * is present its value becomes the business data; otherwise the whole payload does, so
     * messages not built by MqttManager.pack still get through.
     */
    public static BusinessData unpack(String payload){
        BusinessData businessData = null;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            if (jsonObject.has("pid")){
                businessData = new BusinessData();
                // getInt accepts a number or a numeric string such as "521".
                businessData.setPid(jsonObject.getInt("pid"));
                // 判断是否之前只有business_data，有就取出来，没有就传jsonObject
                if (jsonObject.has("business_data")){
                    // optString turns a nested object or a number into its JSON text, so consumers
                    // always receive a string.
                    businessData.setBusinessData(jsonObject.optString("business_data"));
                }else{
                    businessData.setBusinessData(payload);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return businessData;
    }

    public static void handleBusinessData(BusinessData businessData){
        // 此处处理该libraray业务有关的pid
        switch (businessData.getPid()){
            case Constant.PID_515: // 预留重车急停
                LiveDataBus.get().getChannel("iot_receive_515_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_518: // 回复各种转弯限速
                LiveDataBus.get().getChannel(
                        "iot_receive_518_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_520: // 预留液位计数据
                LiveDataBus.get().getChannel(
                        "iot_receive_520_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_526: // 避让让车状态
                LiveDataBus.get().getChannel(
                        "iot_receive_526_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_521: // 车控指令
                LiveDataBus.get().getChannel(
                        "iot_receive_521_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_522: // uwb路线
                LiveDataBus.get().getChannel(
                        "iot_receive_522_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_529: // TOS报错提醒
                LiveDataBus.get().getChannel(
                        "iot_receive_529_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_534: // 充电插头
                LiveDataBus.get().getChannel(
                        "iot_receive_534_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_537: // 配电箱状态
                LiveDataBus.get().getChannel(
                        "iot_receive_537_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_610: // 地磁站状态
                LiveDataBus.get().getChannel(
                        "iot_receive_610_data", String.class).postValue(businessData.getBusinessData());
                break;


            case Constant.PID_541: // 节点位置
                LiveDataBus.get().getChannel(
                        "iot_receive_541_data", String.class).postValue(businessData.getBusinessData());
                break;

            case Constant.PID_544: // 路权锁
                LiveDataBus.get().getChannel(
                        "iot_receive_544_data", String.class).postValue(businessData.getBusinessData());
                break;

            // Of the pids listed in Constant as hidden functions, only this one is dispatched
            // here.
            case Constant.PID_711: // 隐藏功能
                LiveDataBus.get().getChannel(
                        "iot_receive_711_data", String.class).postValue(businessData.getBusinessData());
                break;

        }
    }
}
