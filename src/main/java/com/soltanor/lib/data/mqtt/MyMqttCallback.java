/*
 * Receives Paho client events for MqttManager: renews subscriptions whenever a connection
 * completes and passes each incoming payload to PreHandler for parsing and dispatch by pid.
 */
package com.soltanor.lib.data.mqtt;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.NetWorkUtils;
import com.soltanor.lib.data.http.HttpManager;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MyMqttCallback implements MqttCallbackExtended {

    private static final String TAG = "MyMqttCallback";

    /**
     * Static, so it is shared by every callback instance. It is cleared by the first completed
     * connection that is not an automatic reconnect.
     */
    public static boolean isFirstConnect = true;

    public MyMqttCallback(){
    }

    // 连接成功, 监听topic
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {

        // Paho calls this after the first connect and after every automatic reconnect; the clean
        // session drops subscriptions, so both cases subscribe again.
        HttpManager.uploadLog("connectComplete() -> reconnect = " + reconnect + ", serverURI = " + serverURI);

        if (MqttManager.get().isConnected()) {
            MqttManager.get().subscribe();

            if (!reconnect && isFirstConnect) {
                isFirstConnect = false;
            }
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // The result is not used here; recovery is left to the automatic reconnect set in the
        // connect options.
        NetWorkUtils.isNetworkConnected(ContextUtils.application);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // 统一的消息处理器
        try {
            // Any exception is caught below, because one thrown out of messageArrived makes Paho
            // close the connection.
            BusinessData businessData = PreHandler.unpack(new String(message.getPayload(), "UTF-8"));
            if (businessData != null){

                if (topic.startsWith("fuse_position")) {
                    businessData.getPid();
                }
                PreHandler.handleBusinessData(businessData);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
