package com.soltanor.android;

import static com.soltanor.android.AppTestSupport.broker;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.soltanor.lib.data.cache.AppCache;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application from the manifest: its heartbeat reaches the MQTT broker while a screen is
 * resumed and a vehicle is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalApplicationTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void heartbeatReachesBroker() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof LocalApplication);
        List<String> payloads = Collections.synchronizedList(new ArrayList<>());
        MqttClient listener = new MqttClient(broker.url(), "heartbeat-listener", new MemoryPersistence());
        listener.connect();
        listener.subscribe("device_heart/沪A00009", (topic, message) -> payloads.add(new String(message.getPayload(), "UTF-8")));
        try {
            AppCache.setFirstLaunch(false);
            AppCache.setVehicleNo("沪A00009");
            SplashActivityTest.launch();

            // one beat a second after the screen resumes, then every three seconds
            idleUntil(() -> payloads.size() >= 2);
            assertTrue(payloads.get(0), payloads.get(0).contains("沪A00009"));
        } finally {
            listener.disconnect();
            listener.close();
        }
    }
}
