package com.soltanor.lib.data.mqtt;

import static com.soltanor.android.AppTestSupport.broker;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.MqttBroker;

/**
 * MqttManager connects to the broker named by the host_url setting: its heartbeat arrives on
 * device_heart/<vehicleNo> in the pack envelope, and a message the broker delivers on a subscribed
 * topic reaches PreHandler's LiveDataBus channel.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {
    private MqttClient server;

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @After
    public void tearDown() throws Exception {
        MqttManager.get().disConnect();
        if (server != null) server.disconnect();
    }

    @Test
    public void heartbeatGoesOutAndPushesComeIn() throws Exception {
        AppCache.setVehicleNo("T001");
        List<String> heartbeats = new CopyOnWriteArrayList<>();
        server = new MqttClient(broker.url(), "terminal", new MemoryPersistence());
        server.connect();
        server.subscribe("device_heart/T001", (topic, m) -> heartbeats.add(new String(m.getPayload(), StandardCharsets.UTF_8)));
        List<String> commands = new CopyOnWriteArrayList<>();
        LiveDataBus.get().getChannel("iot_receive_521_data", String.class).observeForever(commands::add);
        int before = commands.size();

        MqttManager.connect();
        idleUntil(() -> MqttManager.get().isConnected());
        idleUntil(() -> MqttManager.get().publish("device_heart/T001", 547, "T001", "{\"pid\":547}") && !heartbeats.isEmpty());

        JSONObject pack = new JSONObject(heartbeats.get(0));
        assertEquals("REAL", pack.getString("metric"));
        assertEquals(547, pack.getInt("pid"));
        assertEquals("T001", pack.getString("machNo"));
        assertEquals("{\"pid\":547}", pack.getString("business_data"));

        // the subscription is made on a worker after connecting: send until it is in place
        idleUntil(() -> {
            try {
                server.publish("traffic_control/T001", new MqttMessage("{\"pid\":521,\"business_data\":\"stop\"}".getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return commands.size() > before;
        });
        assertEquals("stop", commands.get(commands.size() - 1));
    }

    /** A first connect that fails is uploaded as a log, and the client connects once the broker is up. */
    @Test
    public void aFailedFirstConnectIsLoggedAndRetried() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        System.setProperty("host_url", "tcp://127.0.0.1:" + port);
        MqttBroker late = null;
        try {
            MqttManager.connect();
            // connect first drops the client of the test before, which takes Paho's 30 s quiesce
            idleUntil(45_000, () -> {
                try (Cursor c = DatabaseManager.getInstance().getDatabase().query(
                        "SELECT COUNT(*) FROM tb_log WHERE log_content LIKE ?", new Object[]{"%mqtt连接发生错误%"})) {
                    return c.moveToFirst() && c.getInt(0) > 0;
                }
            });
            late = MqttBroker.start(port);
            idleUntil(() -> MqttManager.get().isConnected());
        } finally {
            MqttManager.get().disConnect();
            if (late != null) late.stop();
            System.setProperty("host_url", broker.url());
        }
    }
}
