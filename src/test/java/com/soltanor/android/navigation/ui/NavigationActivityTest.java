package com.soltanor.android.navigation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soltanor.android.R;
import com.soltanor.android.trucklist.TruckListActivity;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.BusinessService;
import com.velvelin.pixelmap.fragment.PixelMapFragment;
import com.velvelin.pixelmap.slicemap.view.MapMarker;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ovh.plrapps.mapview.MapView;
import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationActivityTest {
    private static final String MOBILE = "13800000009";
    private static final String TRUCK = "沪A12345";
    private static ApiStandIn api;

    @BeforeClass
    public static void startStandIn() throws Exception {
        api = ApiStandIn.start(0);
        System.setProperty("api_host", api.baseUrl());
        post("appLoginAddCar", "{\"mobile\":\"" + MOBILE + "\",\"truckNo\":\"" + TRUCK + "\"}");
    }

    @Before
    public void signedIn() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppCache.setMobile(MOBILE);
        AppCache.setToken("token");
        AppCache.setVehicleNo("");
    }

    /** Truck list → tap the truck → the map screen it starts, set up. */
    private NavigationActivity openMapFromTruckList() {
        TruckListActivity list = Robolectric.buildActivity(TruckListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.truckList);
        waitUntil(() -> truckRow(rows) != null);
        truckRow(rows).findViewById(R.id.itemRootCardView).performClick();
        pump(1200);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, started).setup().get();
        pump(300);
        return activity;
    }

    private static View truckRow(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView no = rows.getChildAt(i).findViewById(R.id.truckNo);
            if (no != null && TRUCK.contentEquals(no.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    private static PixelMapFragment mapFragment(NavigationActivity activity) {
        return (PixelMapFragment) activity.getSupportFragmentManager().findFragmentByTag("pixel_map_fragment");
    }

    private static MapMarker marker(ViewGroup map, String name) {
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            if (child instanceof MapMarker && name.equals(((MapMarker) child).getName())) return (MapMarker) child;
        }
        return null;
    }

    @Test
    public void pickingTruck_opensMapWithVehicleNo_startsGpsAndBusinessService() {
        NavigationActivity activity = openMapFromTruckList();

        TextView vehicleNo = activity.findViewById(R.id.tv_vehicle_no);
        assertEquals(TRUCK, vehicleNo.getText().toString());
        MapView map = activity.findViewById(R.id.map);
        assertTrue(map.getWidth() > 0);
        assertNotNull(marker(map, "POSITION"));
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).size() > 0);
        boolean businessService = false;
        Intent service;
        Application app = ApplicationProvider.getApplicationContext();
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            businessService |= BusinessService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(businessService);
    }

    // ---- helpers ----

    /** Runs the main looper in step with real time, so replies from the stand-in arrive. */
    private static void pump(long millis) {
        for (long t = 0; t < millis; t += 20) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            pump(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "outside/iecsApp/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
