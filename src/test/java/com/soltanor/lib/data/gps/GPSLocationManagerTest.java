/*
 * Feeds a simulated fix through Robolectric's LocationManager shadow into GPSLocationManager and
 * checks, field by field, the JSON it posts on the gps_location channel. The test first clears the
 * singleton by reflection, grants fine location permission and enables the GPS provider. It
 * subscribes to the channel before starting, so the posted value is caught.
 */
package com.soltanor.lib.data.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A GPS fix arrives on LiveDataBus gps_location as the JSON BusinessService and CarLocationModel
 * read.
 */
@RunWith(RobolectricTestRunner.class)
public class GPSLocationManagerTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void gpsFixIsPostedOnGpsLocation() throws Exception {
        // a process-wide singleton: drop one made for an earlier test's application
        Field instance = GPSLocationManager.class.getDeclaredField("instance");
        // Setting the static field to null makes getInstances build a fresh manager on this test's
        // application.
        instance.setAccessible(true);
        instance.set(null, null);
        // Permission and an enabled GPS provider are set up before isGpsEnabled is asserted below.
        shadowOf(ContextUtils.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ContextUtils.application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<String> received = new CopyOnWriteArrayList<>();
        LiveDataBus.get().getChannel("gps_location", String.class).observeForever(received::add);
        // observeForever hands over the channel's last value at once, so only a value beyond this
        // count is taken as this fix.
        int before = received.size();

        assertTrue(GPSLocationManager.getInstances().isGpsEnabled());
        GPSLocationManager.getInstances().start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.33);
        fix.setLongitude(121.65);
        fix.setSpeed(5f);
        fix.setBearing(90f);
        fix.setTime(1234567L);
        shadowOf(lm).simulateLocation(fix);
        // Idles the main looper until a new value has arrived.
        AppTestSupport.idleUntil(() -> received.size() > before);

        JSONObject json = new JSONObject(received.get(received.size() - 1));
        // Latitude and longitude come as strings and are parsed here, while speed,
        // vehicleDirection (the fix's bearing) and curTime are JSON numbers.
        assertEquals(31.33, Double.parseDouble(json.optString("latitude")), 1e-9);
        assertEquals(121.65, Double.parseDouble(json.optString("longitude")), 1e-9);
        assertEquals(5.0, json.getDouble("speed"), 1e-9);
        assertEquals(90.0, json.getDouble("vehicleDirection"), 1e-9);
        assertEquals(1234567L, json.getLong("curTime"));
    }
}
