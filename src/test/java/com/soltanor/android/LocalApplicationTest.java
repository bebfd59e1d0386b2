/*
 * A Paho client listens on the broker's heartbeat topic for the vehicle while the splash screen is
 * launched and the services it started are created by hand. The second test creates MainService,
 * fires the repeating alarm it scheduled, and reads which services were then started. Both tests
 * set AppCache before any component is created.
 */
package com.soltanor.android;

import static com.soltanor.android.AppTestSupport.broker;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.BusinessService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application from the manifest: its heartbeat reaches the MQTT broker while a screen is
 * resumed and a vehicle is chosen, and the watchdog's alarm restarts the business service.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalApplicationTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void heartbeatReachesBroker() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LocalApplication);
        // Synchronized because Paho delivers messages on its own thread while the test thread
        // reads the list.
        List<String> payloads = Collections.synchronizedList(new ArrayList<>());
        MqttClient listener = new MqttClient(broker.url(), "heartbeat-listener", new MemoryPersistence());
        listener.connect();
        // The topic ends in the same vehicle number set below; a different number there would
        // leave this list empty and the wait would time out.
        listener.subscribe("device_heart/沪A00009", (topic, message) -> payloads.add(new String(message.getPayload(), "UTF-8")));
        try {
            // Not a first launch, so the splash doesn't stop at the user agreement dialog as a
            // first launch does.
            AppCache.setFirstLaunch(false);
            AppCache.setVehicleNo("沪A00009");
            SplashActivity splash = SplashActivityTest.launch();
            // the system creates the services the app started
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                // Robolectric only records started services, so the loop creates and starts the
                // two this test needs and skips any others.
                if (BusinessService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(BusinessService.class, started).create().startCommand(0, 1);
                } else if (MainService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
                }
            }

            // one beat a second after the screen resumes, then every three seconds
            idleUntil(() -> payloads.size() >= 2);
            // The payload is passed as the failure message, so a mismatch shows what actually
            // arrived.
            assertTrue(payloads.get(0), payloads.get(0).contains("沪A00009"));
            // the screen's own flow settles at its login dialog, so it doesn't run on into later tests
            SplashActivityTest.waitFor(splash, com.soltanor.android.dialog.VerificationCodeDialog.class);
        } finally {
            // Done in finally so the broker, shared by the whole test JVM, doesn't keep this
            // client connected after a failure either.
            listener.disconnect();
            listener.close();
        }
    }

    @Test
    public void watchdogAlarmRestartsBusinessService() throws Exception {
        AppCache.setFirstLaunch(false);
        // Only created, never started: the alarm read below is already scheduled at creation.
        Robolectric.buildService(MainService.class).create();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // 60 000 ms, one minute between firings.
        assertEquals(60_000L, alarm.getIntervalMs());

        alarm.operation.send();
        // Runs the work the fired intent posted to the main looper before the started services are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        // The whole list is the failure message, so a miss shows what was started instead.
        assertTrue(started.toString(), started.contains(BusinessService.class.getName()));
    }
}
