package com.soltanor.android.navigation.ui;

import static com.soltanor.android.AppTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.soltanor.android.AppTestSupport;
import com.soltanor.android.R;
import com.soltanor.android.navigation.common.TrafficSignal;
import com.soltanor.android.navigation.common.ViewAdapter;
import com.soltanor.android.trucklist.TruckListActivity;
import com.soltanor.android.work_guide.WorkGuideActivity;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.gps.GPSLocationManager;
import com.soltanor.lib.task.BusinessService;
import com.soltanor.lib.task.EngineTestKit;
import com.soltanor.lib.task.model.task.TaskEngineTest;
import com.soltanor.lib.task.ui.activity.MyAppSettingActivity;
import com.soltanor.lib.task.ui.sign.SignInDialog;
import com.velvelin.pixelmap.fragment.PixelMapFragment;
import com.velvelin.pixelmap.slicemap.view.MapMarker;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ovh.plrapps.mapview.MapView;

/**
 * The map screen, from the truck list on, against the API stand-in: a new driver and truck per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationActivityTest {
    /**
     * Static so it keeps counting across the class: the first driver's mobile is 13800001001, the
     * next 13800001002.
     */
    private static int drivers;
    /**
     * Kept so closeMap can take the screen and the service down after each test.
     */
    private ActivityController<NavigationActivity> map;
    private ServiceController<BusinessService> service;
    private String truck;

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** A driver signed in with one truck at the stand-in, location allowed. */
    @Before
    public void signedIn() throws Exception {
        // Runs before truck is read, so truck holds the vehicle as it is after the reset.
        EngineTestKit.reset();
        truck = EngineTestKit.vehicle;
        String mobile = "1380000" + (1000 + ++drivers);
        post("appLoginAddCar", "{\"mobile\":\"" + mobile + "\",\"truckNo\":\"" + truck + "\"}");
        Application app = ApplicationProvider.getApplicationContext();
        // Granted before any screen is built, so location updates can be requested.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppCache.setMobile(mobile);
        AppCache.setToken("token");
        // Cleared, so the vehicle on the map is the one picked from the list.
        AppCache.setVehicleNo("");
    }

    @After
    public void closeMap() {
        // Torn down in lifecycle order; both fields stay null in tests that never open the map or
        // start the service.
        if (map != null) map.pause().stop().destroy();
        if (service != null) service.destroy();
    }

    /** Truck list → tap the truck → the map screen it starts, set up. */
    private NavigationActivity openMapFromTruckList() {
        TruckListActivity list = Robolectric.buildActivity(TruckListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.truckList);
        waitUntil(() -> truckRow(rows) != null);
        truckRow(rows).findViewById(R.id.itemRootCardView).performClick();
        // Gives the click time to start the next screen before the started intent is read.
        pump(1200);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the screen gets exactly the intent the tap produced.
        map = Robolectric.buildActivity(NavigationActivity.class, started).setup();
        // Lets the work the new screen posts to the main looper run before the test looks at it.
        pump(300);
        return map.get();
    }

    private View truckRow(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView no = rows.getChildAt(i).findViewById(R.id.truckNo);
            // contentEquals compares with whatever CharSequence the TextView holds, spanned or
            // not.
            if (no != null && truck.contentEquals(no.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    private static PixelMapFragment mapFragment(NavigationActivity activity) {
        // Found by its tag, so the result is null if the screen hasn't added the fragment.
        return (PixelMapFragment) activity.getSupportFragmentManager().findFragmentByTag("pixel_map_fragment");
    }

    private static MapMarker marker(ViewGroup map, String name) {
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            // Markers are looked for only among the MapView's direct children.
            if (child instanceof MapMarker && name.equals(((MapMarker) child).getName())) return (MapMarker) child;
        }
        return null;
    }

    @Test
    public void pickingTruck_opensMapWithVehicleNo_startsGpsAndBusinessService() {
        NavigationActivity activity = openMapFromTruckList();

        TextView vehicleNo = activity.findViewById(R.id.tv_vehicle_no);
        assertEquals(truck, vehicleNo.getText().toString());
        MapView map = activity.findViewById(R.id.map);
        assertTrue(map.getWidth() > 0);
        assertNotNull(marker(map, "POSITION"));
        // The screen asked for updates from the GPS provider.
        assertTrue(shadowOf(gps()).getLocationRequests(LocationManager.GPS_PROVIDER).size() > 0);
        boolean businessService = false;
        Intent service;
        Application app = ApplicationProvider.getApplicationContext();
        // Drains every recorded start; the |= keeps the flag true once BusinessService shows up.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            businessService |= BusinessService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(businessService);
    }

    @Test
    public void gpsFix_movesCarMarkerToTheStandInsPoint() {
        NavigationActivity activity = openMapFromTruckList();
        // Robolectric doesn't create started services, so the test creates and starts one itself,
        // so that the fix below reaches a running service.
        service = Robolectric.buildService(BusinessService.class).create().startCommand(0, 1);
        MapView map = activity.findViewById(R.id.map);
        // Kept so the wait below can tell that the POSITION marker was replaced by a new view.
        View before = marker(map, "POSITION");

        fix(31.333, 121.645);
        waitUntil(() -> marker(map, "POSITION") != before);

        // the stand-in's pixel point (x 4172.6, y 5251.9 of 9634 x 10118) on the 8192-wide map
        MapMarker car = marker(map, "POSITION");
        float centreX = car.getLeft() + car.getWidth() / 2f;
        float centreY = car.getTop() + car.getHeight() / 2f;
        // At scale 1 this is 4172.6 / 9634 * 8192, about 3548.1 px, with 2 px allowed either way.
        assertEquals(4172.6 / 9634 * 8192 * map.getScale(), centreX, 2);
        // Traced the same way: 5251.9 * 8192 / 10118 is about 4252.2, and dividing by 7780 and
        // multiplying by 8192 gives about 4477.4 px at scale 1.
        assertEquals(5251.9 * 8192 / 10118 / 7780 * 8192 * map.getScale(), centreY, 2);
        // and the map follows the car: it is centred in the view
        pump(500);
        // Centre minus scroll is the car's place within the view, which must be half the view's
        // width, within 2 px.
        assertEquals(map.getWidth() / 2f, centreX - map.getScrollX(), 2);
        assertEquals(map.getHeight() / 2f, centreY - map.getScrollY(), 2);
    }

    @Test
    public void promptAndGuidePolls_showAndSpeakTheStandInsTexts() {
        // The id returned here must appear in the prompt text checked below.
        String id = api.addTask(truck, "02");
        // For this truck, the guide's 35 comes back in both the shown and the spoken text
        // "向前移动35厘米".
        api.setGuide(truck, 2, 35);
        try {
            NavigationActivity activity = openMapFromTruckList();

            TextView prompt = activity.findViewById(R.id.tv_prompt_tips);
            waitUntil(() -> prompt.getVisibility() == View.VISIBLE);
            assertTrue(prompt.getText().toString().contains("任务 " + id + " (02)"));
            waitUntil(() -> EngineTestKit.spokenContains("任务 " + id + " (02)"));

            TextView guide = activity.findViewById(R.id.tv_interact_text);
            waitUntil(() -> activity.findViewById(R.id.ll_interact_container).getVisibility() == View.VISIBLE);
            assertEquals("向前移动35厘米", guide.getText().toString());
            waitUntil(() -> EngineTestKit.spokenContains("向前移动35厘米"));
            // the panel leaves the car at the map's centre and the mini-map card uncovered
            pump(100);
            // Both rects are in screen coordinates, so views under different parents can be
            // compared.
            Rect panel = onScreen(activity.findViewById(R.id.ll_interact_container));
            Rect map = onScreen(activity.findViewById(R.id.map));
            assertFalse(panel.contains(map.centerX(), map.centerY()));
            assertFalse(Rect.intersects(panel, onScreen(activity.findViewById(R.id.miniMap))));
        } finally {
            api.setGuide(truck, 0, 0);
        }
    }

    @Test
    public void taskFromStandIn_showsInTaskPanelAndItsRouteIsDrawn() {
        // A task built by TaskEngineTest, with an id unique to this truck so tasks of other tests
        // don't mix in.
        JsonObject task = TaskEngineTest.task("map-route-" + truck, "02", "1", 0);
        api.putTask(task.toString());
        NavigationActivity activity = openMapFromTruckList();
        MapView map = activity.findViewById(R.id.map);

        // Start and end markers are MapMarkers with an empty name, so two of them means the route
        // was drawn.
        waitUntil(() -> startAndEndMarkers(map) == 2);
        assertTrue(showsText(activity.findViewById(R.id.fl_map_task_info), "TEST0000001"));
    }

    @Test
    public void routeFailure_showsDialogWhoseRetryPlansAgain() {
        api.addTask(truck, "02"); // no route at the stand-in: bydPathPlan fails
        // The list grows as broadcasts arrive, so later reads of it see new entries.
        List<Intent> results = EngineTestKit.broadcasts("BR_SHOW_ROAD_PATH_RESULT");
        openMapFromTruckList();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "路径规划失败"));
        // Only broadcasts after the retry click count, and the first of them must carry type 0.
        int before = results.size();
        View retry = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试");
        assertNotNull(retry);
        retry.performClick();
        waitUntil(() -> results.size() > before && results.get(before).getIntExtra("type", -1) == 0);
    }

    @Test
    public void menuRows_reachTheirScreens() {
        NavigationActivity activity = openMapFromTruckList();
        // Each row pairs a view id name in the menu with the activity that row should start.
        String[][] rows = {{"myTruck", TruckListActivity.class.getName()},
                {"rl_work_guide_container", WorkGuideActivity.class.getName()},
                {"setting", MyAppSettingActivity.class.getName()}};
        for (String[] row : rows) {
            // The menu is opened afresh for each row.
            activity.findViewById(R.id.btn_more).performClick();
            pump(100);
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu.isShowing());
            // The id is looked up by its name at run time.
            int id = activity.getResources().getIdentifier(row[0], "id", activity.getPackageName());
            menu.findViewById(id).performClick();
            pump(100);
            // Each call consumes one started intent, so every row checks only the one its own
            // click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(row[0], next);
            assertEquals(row[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void trafficLight_showsTheYellowAndTheRedSignal() {
        // A bare ImageView is enough, because showTrafficLight needs no screen.
        ImageView light = new ImageView(ApplicationProvider.getApplicationContext());
        ViewAdapter.showTrafficLight(light, TrafficSignal.YELLOW);
        assertEquals(View.VISIBLE, light.getVisibility());
        // getCreatedFromResId tells which mipmap resource the drawable came from.
        assertEquals(R.mipmap.traffic_light_yellow, shadowOf(light.getDrawable()).getCreatedFromResId());
        ViewAdapter.showTrafficLight(light, TrafficSignal.RED);
        assertEquals(R.mipmap.traffic_light_red, shadowOf(light.getDrawable()).getCreatedFromResId());
        ViewAdapter.showTrafficLight(light, TrafficSignal.NONE);
        // NONE hides the light entirely (GONE).
        assertEquals(View.GONE, light.getVisibility());
    }

    @Test
    public void serverState_offWhenTheStandInIsDown() {
        NavigationActivity activity = openMapFromTruckList();
        TextView offServer = activity.findViewById(R.id.tv_off_server);
        pump(1500);
        assertEquals(View.GONE, offServer.getVisibility());

        AppTestSupport.pointApiAt(AppTestSupport.DEAD_API); // the next check (every 10 s) finds no server
        try {
            // waitUntil allows at least 15 s of real time (750 rounds of 20 ms), more than the 10
            // s between checks.
            waitUntil(() -> offServer.getVisibility() == View.VISIBLE);
        } finally {
            AppTestSupport.pointApiAt(api.baseUrl());
        }
    }

    @Test
    public void signIn_showsWhenTheTaskWantsIt() {
        JsonObject task = TaskEngineTest.task("map-sign-" + truck, "02", "1", 0);
        // This plan type on the task is what the test expects to make the sign-in dialog appear.
        task.addProperty("oisPlanType", "TMP_BOX_DOOR_P");
        String id = api.putTask(task.toString());
        NavigationActivity activity = openMapFromTruckList();
        service = Robolectric.buildService(BusinessService.class).create().startCommand(0, 1);
        waitUntil(() -> api.taskStatus(id) == 3);

        fix(31.336, 121.65); // at the route's end: within 50 m
        // The sign-in dialog is a child fragment of the map fragment, not of the activity.
        waitUntil(() -> mapFragment(activity).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SignInDialog));
    }

    @Test
    public void queueInfo_showsTheStandInsQueueNumbers() {
        // Both tasks target a place unique to this truck, so tasks of other tests don't join this
        // queue.
        String place = "Q" + truck;
        JsonObject ahead = TaskEngineTest.task("map-queue-ahead-" + truck, "02", "1", 0);
        // Same place but another machine number, so it counts as the one task ahead.
        ahead.addProperty("machNo", "other-" + truck);
        ahead.addProperty("targetPosition", place);
        api.putTask(ahead.toString());
        JsonObject mine = TaskEngineTest.task("map-queue-" + truck, "02", "1", 0);
        mine.addProperty("targetPosition", place);
        api.putTask(mine.toString());
        // showsText matches substrings anywhere in the deviceInfo tree, so "2" and "3" may come
        // from any of its texts.
        NavigationActivity activity = openMapFromTruckList();

        // one task ahead at the same place: number 2, 3 minutes
        waitUntil(() -> showsText(activity.findViewById(R.id.deviceInfo), "2")
                && showsText(activity.findViewById(R.id.deviceInfo), "3"));
    }

    // ---- helpers ----

    /** A GPS fix at this place. */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Delivered to the listeners registered on the LocationManager the app itself uses.
        shadowOf(gps()).simulateLocation(location);
    }

    private static Rect onScreen(View view) {
        int[] xy = new int[2];
        // getLocationOnScreen fills xy with the view's left and top on screen.
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** The LocationManager GPSLocationManager took from the application of the test that first used it. */
    private static LocationManager gps() {
        try {
            // The test's own application would give a different LocationManager, and the app's
            // listeners would not get its simulated fixes.
            Field f = GPSLocationManager.class.getDeclaredField("locationManager");
            f.setAccessible(true);
            return (LocationManager) f.get(GPSLocationManager.getInstances());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int startAndEndMarkers(ViewGroup map) {
        int n = 0;
        for (int i = 0; i < map.getChildCount(); i++) {
            // Only direct children with an empty name count, so the POSITION marker is left out.
            if (map.getChildAt(i) instanceof MapMarker && "".equals(((MapMarker) map.getChildAt(i)).getName())) n++;
        }
        return n;
    }

    private static boolean showsText(View view, String text) {
        return viewWithText(view, text) != null;
    }

    private static View viewWithText(View view, String text) {
        // Invisible or gone subtrees are skipped entirely, so hidden text never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // A substring match, searched depth first; the first match in child order is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper in step with real time, so replies from the stand-in arrive. */
    private static void pump(long millis) {
        // In 20 ms steps: pump(1200) is 60 rounds, each a real 20 ms sleep plus 20 ms of looper
        // time.
        for (long t = 0; t < millis; t += 20) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            EngineTestKit.await("", () -> true); // takes the spoken words
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The condition is checked before each round, for at most 750 rounds of pump(20), which is
        // at least 15 s of sleeping.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            pump(20);
        }
        // Checked once more, so a timeout fails with a message.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "outside/iecsApp/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request, and the test fails on any status other than
        // 200.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
