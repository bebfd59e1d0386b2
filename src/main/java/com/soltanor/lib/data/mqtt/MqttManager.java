/*
 * Owns the single Paho MQTT client used by the app. connect() builds a fresh client on a
 * background thread and connects it; MyMqttCallback then calls subscribe() once the connection
 * completes; publish() wraps each payload with pack() before sending. The mqttClient field is
 * shared state that createConnect() replaces on every connect after tearing the old client down,
 * and syncReconnect() serialises the rebuilds that publish failures trigger. Sessions are clean
 * and each client gets a new random id, so subscriptions never survive a connect and must be
 * renewed after each one.
 */
package com.soltanor.lib.data.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.RandomString;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mqtt 的应用
 *
 */
public class MqttManager {

    private static final String TAG = "MqttManager";
    // 客户端
    private MqttClient mqttClient;

    /**
     * Built in createConnect() and reused by doConnect(); it is null until the first
     * createConnect().
     */
    private MqttConnectOptions mqttConnectOptions;

    private MqttManager() {}

    /**
     * Holder idiom: the JVM creates INSTANCE when get() first touches this class, and class
     * initialisation guarantees it is created once even across threads.
     */
    private static class SingletonHolder{
        private static final MqttManager INSTANCE = new MqttManager();
    }

    public static MqttManager get(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns at once; connection errors reach the server log through HttpManager.uploadLog and
     * are never passed to the caller.
     */
    public static void connect(){
        ThreadUtils.execute(() -> {
            try {
                MqttManager.get().connectIot();
            } catch (Exception e) {
                e.printStackTrace();
                HttpManager.uploadLog("MqttManager -> connect:mqtt连接发生错误：" + e.toString());
            }
        });
    }

    /**
     * 创建客户端连接
     */
    private void createConnect() {
        mqttConnectOptions = new MqttConnectOptions();
        // 设置连接的MQTT版本
        mqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        // 设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录, 这里设置为true表示每次连接到服务器都以新的身份连接
        mqttConnectOptions.setCleanSession(true);
        // 设置心跳间隔,5s内没数据就会发数据进行验证
        mqttConnectOptions.setKeepAliveInterval(5);
        // 设置超时时间,单位为秒
        mqttConnectOptions.setConnectionTimeout(10);
        // 设置连接用户名
        mqttConnectOptions.setUserName(AppProperties.getMqttUserName());
        // 设置连接密码
        mqttConnectOptions.setPassword(AppProperties.getMqttPassword().toCharArray());
        // maxInflight
        mqttConnectOptions.setMaxInflight(1000);
        // 开启重连
        mqttConnectOptions.setAutomaticReconnect(true);
        // 随机生成字符串
        String clientId = RandomString.getRandomString(62);
        // The previous client is forcibly disconnected and then closed before being replaced. Each
        // step has its own try, so a failure in the first still lets the close run.
        if (mqttClient != null) {
            try {
                mqttClient.disconnectForcibly();
            } catch (Exception e) {
                Log.e(TAG, "createConnect : " + e.toString());
            }
            try {
                mqttClient.close();
            } catch (Exception e) {
                Log.e(TAG, "createConnect : " + e.toString());
            }
        }
        // 创建连接
        try {
            // Memory persistence keeps in-flight message state only in RAM. If this constructor
            // throws on the very first connect, mqttClient stays null and doConnect() then does
            // nothing.
            mqttClient = new MqttClient(AppProperties.getMqttHostUrl(), clientId, new MemoryPersistence());
            // 设置回调
            mqttClient.setCallback(new MyMqttCallback());
        } catch (Exception e) {
            HttpManager.uploadLog("MqttManager -> createConnect:mqtt连接发生错误：" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Always rebuilds the client before connecting, so calling this while connected drops the
     * current connection.
     */
    private void connectIot() throws Exception{
        createConnect();
        doConnect();
    }

    /**
     * 多线程订阅
     */
    public void subscribe(){
        // Runs on a worker thread, so it returns before any subscription is made. Each topic has
        // its own try, so one failed subscribe does not stop the rest.
        ThreadUtils.execute(() -> {
            if (mqttClient != null && mqttClient.isConnected()) {
                // 订阅拼接车号的topic
                for (String topic : Constant.TOPICS_MACH_NO) {
                    try {
                        String vehicleNo = AppCache.getVehicleNo();
                        if (!TextUtils.isEmpty(topic)){
                            topic += vehicleNo;
                            mqttClient.subscribe(topic, Constant.QOS_0);
                        }
                    }catch (Exception e){
                        Log.e(TAG, "subscribe : " + e.toString());
                    }
                }

                for (String topic : Constant.TOPICS) {
                    try {
                        if (!TextUtils.isEmpty(topic)) {
                            mqttClient.subscribe(topic, Constant.QOS_0);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "subscribe : " + e.toString());
                    }
                }
            }
        });
    }

    /**
     * @param topic      topic
     * @param pid        pid
     * @param machNo     车号
     * @param businessData 消息内容
     */
    public boolean publish(String topic, int pid, String machNo, String businessData) {
        // When not connected it returns false without trying. Only a failure while packing or
        // sending calls syncReconnect(), which runs on the caller's thread and can block it for
        // the length of a full rebuild and connect timeout.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                businessData = pack(pid, machNo, businessData);
                businessData = new String(businessData.getBytes(), "UTF-8");
                // No QoS is set on the message, so Paho's default applies rather than the QOS_
                // constants.
                MqttMessage mqttMessage = new MqttMessage(businessData.getBytes());
                mqttClient.publish(topic, mqttMessage);
                return true;
            } catch (Exception e) {
                HttpManager.uploadLog("publish error: topic -> " + topic + ": " + e.toString());

                syncReconnect();

                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * 连接到服务器
     */
    private void doConnect() throws MqttException {
        if (mqttClient != null) {
            try {
                if (!mqttClient.isConnected())
                    mqttClient.connect(mqttConnectOptions);
            } catch (Exception e) {
                Log.e(TAG, "doConnect : " + e.toString());
                // 自动重连只在连上后断开时才开始：首次连接失败时由 reconnect 开始重连，错误交给调用者上报
                mqttClient.reconnect();
                // Rethrowing lets connect() and syncReconnect() report the failure; if reconnect()
                // above throws first, its exception propagates in place of e.
                throw e;
            }
        }
    }

    /**
     * 主要解决publish时的重连问题
     */
    public void syncReconnect() {
        // The null check sits outside the lock so the no-client case returns quickly. Inside the
        // lock, the connected check lets threads that queued while another thread rebuilt the
        // client return without rebuilding it again.
        if (mqttClient == null) return;
        synchronized (MqttManager.class) {
            if (mqttClient.isConnected()) {
                HttpManager.uploadLog("lock to reconnect but already reconnect success");
            } else {
                try {
                    // Runs createConnect() and doConnect() synchronously while holding the class
                    // lock, so concurrent callers wait until this finishes or times out.
                    MqttManager.get().connectIot();

                    if (MqttManager.get().isConnected()) {
                        HttpManager.uploadLog("lock and reconnect success");
                    } else {
                        HttpManager.uploadLog("lock and reconnect failed");
                    }
                } catch (Exception e) {
                    HttpManager.uploadLog("lock and reconnect with exception:{" + e.toString() + "}");
                }
            }
        }
    }

    // 断开连接
    public void disConnect() {
        // Only disconnects and leaves the client open; the next createConnect() closes it before
        // replacing it.
        try {
            if (mqttClient != null) {
                if (mqttClient.isConnected()) {
                    FileUtils.writeLog("断开连接");
                    mqttClient.disconnect();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 判断mqtt是否连接
     */
    public boolean isConnected() {
        return mqttClient != null && mqttClient.isConnected();
    }

    public void unsubscribe(){
        // Mirrors subscribe() but runs on the caller's thread and skips the vehicle topics when
        // the vehicle number is empty. It only hits the subscribed names if the vehicle number has
        // not changed since subscribe().
        if (mqttClient != null && mqttClient.isConnected()) {
            // topics_mach_no
            for (String topic : Constant.TOPICS_MACH_NO) {
                try {
                    String vehicleNo = AppCache.getVehicleNo();
                    if (!TextUtils.isEmpty(topic) && !StringUtils.isEmpty(vehicleNo)) {
                        topic += vehicleNo;
                        mqttClient.unsubscribe(topic);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "subscribe : " + e.toString());
                }
            }
            // topics
            for (String topic : Constant.TOPICS) {
                try {
                    if (!TextUtils.isEmpty(topic)) {
                        mqttClient.unsubscribe(topic);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "subscribe : " + e.toString());
                }
            }
        }
    }

    /**
     * Removes one exact topic; no vehicle number is appended.
     */
    public void unsubscribe(String topic){
        if(mqttClient != null && mqttClient.isConnected()){
            try {
                mqttClient.unsubscribe(topic);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 封装数据
     */
    public static String pack(int pid, String macNo, String businessData) {
        // For pid 521, vehicle "7" and payload {"a":1} the result is roughly
        // {"metric":"REAL","_TSDB_META_v3":{...},"business_data":"{\"a\":1}","machNo":"7","pid":521,"ts":millis}.
        // The payload is stored as a string rather than nested JSON, which is how
        // PreHandler.unpack reads it back.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("metric", "REAL");

            // Maps metric, ts, the one field and the two tags to the top-level key names that are
            // set below.
            JSONObject _TSDB_META_v3 = new JSONObject();
            _TSDB_META_v3.put("metric", "metric");
            _TSDB_META_v3.put("ts", "ts");

            JSONObject fields = new JSONObject();
            fields.put("field1", "business_data");
            _TSDB_META_v3.put("fields", fields);

            JSONObject tags = new JSONObject();
            tags.put("tag1", "machNo");
            tags.put("tag2", "pid");
            _TSDB_META_v3.put("tags", tags);

            jsonObject.put("_TSDB_META_v3", _TSDB_META_v3);

            // org.json drops a key whose value is null, so a null payload or vehicle number leaves
            // that key out.
            jsonObject.put("business_data", businessData);
            jsonObject.put("machNo", macNo);
            jsonObject.put("pid", pid);
            jsonObject.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
