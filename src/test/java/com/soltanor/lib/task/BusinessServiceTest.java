package com.soltanor.lib.task;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.lib.task.EngineTestKit.await;
import static com.soltanor.lib.task.EngineTestKit.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soltanor.android.AppTestSupport;
import com.soltanor.android.LocalApplication;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.bean.fence.ElectronicFenceBean;
import com.soltanor.lib.data.bean.fence.FenceListDistanceBean;
import com.soltanor.lib.data.bean.fence.ObstacleBean;
import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.task.model.map_helper.MapHelper;
import com.soltanor.lib.task.model.task.TaskEngineTest;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.ui.bean.NearCarsBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * BusinessService starts once the user has agreed and routes the bus channels to the models: a
 * GPS fix inside the terminal goes to locationReport, the reply's position reaches the map and its
 * push reaches PreHandler's channel and its model (a removal push takes the task away); fence, UWB
 * path and realtime messages reach their models and the models' result channels.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessServiceTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() {
        EngineTestKit.reset();
        // Creates the service and delivers one start command with flags 0 and start id 1, as the
        // system would on a start.
        Robolectric.buildService(BusinessService.class).create().startCommand(0, 1);
    }

    private static void post(String channel, String json) {
        // postValue delivers on the main looper, so the value arrives only once await idles it.
        LiveDataBus.get().getChannel(channel, String.class).postValue(json);
    }

    private static boolean started(Class<?> service) {
        boolean found = false;
        // Drains every service start queued so far. A later call therefore sees only newer starts.
        for (Intent i; (i = shadowOf(ContextUtils.application).getNextStartedService()) != null; ) {
            found |= service.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    @Test
    public void startsOnceTheUserHasAgreed() {
        // Called only to empty the queue of starts made by setUp and earlier code.
        started(BusinessService.class);
        AppCache.setFirstLaunch(true);
        LocalApplication.startServices();
        // With first launch set, startServices starts no BusinessService.
        assertFalse(started(BusinessService.class));
        AppCache.setFirstLaunch(false);
        LocalApplication.startServices();
        assertTrue(started(BusinessService.class));
    }

    @Test
    public void gpsFixIsReportedAndTheReplyReachesMapAndPushChannels() {
        String id = api.putTask(TaskEngineTest.task("located-1", "02", "1", 0).toString());
        new MapHelper().requestResendTasks();
        await("task running", () -> TaskExecutor.getInstance().getCurrTask() != null && api.taskStatus(id) == 3);
        // the server takes the task back and tells the truck so with the next location reply
        api.putTask(TaskEngineTest.task(id, "02", "1", 8).toString());
        api.push(EngineTestKit.vehicle, 544, "{\"pid\":544,\"msgType\":0,\"msgContent\":\"任务已撤销\"}");
        // Recorded before the fix is posted, so the position it produces is caught.
        List<MapCarLocationBean> positions = record("map_realtime_position", MapCarLocationBean.class);

        // Built like GPSLocationManager's JSON: string coordinates, numeric speed and direction,
        // and the current time as curTime.
        post("gps_location", "{\"longitude\":\"121.645\",\"latitude\":\"31.333\",\"speed\":2.5,"
                + "\"vehicleDirection\":90,\"isEncrypt\":false,\"curTime\":" + System.currentTimeMillis() + "}");

        await("position on the map", () -> !positions.isEmpty());
        MapCarLocationBean position = positions.get(0);
        // Checks only that the converted point lies strictly between 0 and 9634 on x and between 0
        // and 10118 on y, not its exact value.
        assertTrue(position.getPoint().getX() > 0 && position.getPoint().getX() < 9634);
        assertTrue(position.getPoint().getY() > 0 && position.getPoint().getY() < 10118);
        assertEquals(2.5, position.getSpeed(), 0.001);
        // The removal push has taken effect once tb_task is empty.
        await("task taken away", () -> DatabaseManager.queryAllTasks().isEmpty());
    }

    @Test
    public void fenceUwbAndRealtimeMessagesReachTheirModels() throws Exception {
        // All four recorders are set up before the posts, since record only keeps values posted
        // from now on.
        List<ElectronicFenceBean> fences = record("map_electronic_fence", ElectronicFenceBean.class);
        List<FenceListDistanceBean> fenceDistances = record("map_electronic_fence_distance", FenceListDistanceBean.class);
        List<ObstacleBean> obstacles = record("map_obstacle_distance", ObstacleBean.class);
        List<NearCarsBean> nearCars = record("map_other_car_location", NearCarsBean.class);

        // The channel names carry the pid: 520 fences, 522 the UWB path, 610 realtime distances.
        // The fence list holds one empty entry for this test's vehicle.
        post("iot_receive_520_data", "{\"pid\":520,\"machNo\":\"" + EngineTestKit.vehicle + "\",\"fenceList\":[{}]}");
        post("iot_receive_522_data", "{\"taskId\":\"uwb-1\",\"vehicleNo\":\"" + EngineTestKit.vehicle + "\","
                + "\"smartPositionResultList\":[{\"runType\":1,\"laneId\":\"L1\",\"keyCoordinate\":[\"121.645,31.333\"]}]}");
        post("iot_receive_610_data", "{\"pid\":610,\"fenceDistanceBeans\":[{\"fenceCode\":\"F1\",\"distance\":\"12\"}],"
                + "\"obstacleList\":[{\"obstacleCode\":\"O1\",\"distance\":\"8\"}],"
                + "\"aroundVehicleList\":[{\"vehicleNo\":\"沪B00001\",\"distance\":15.0}]}");

        await("fence", () -> !fences.isEmpty());
        // The single empty fence entry is kept, giving a list of size 1.
        assertEquals(1, fences.get(0).getFenceList().size());
        await("realtime", () -> !fenceDistances.isEmpty() && !obstacles.isEmpty() && !nearCars.isEmpty());
        // The nearby vehicle from aroundVehicleList comes through with its number unchanged.
        assertEquals("沪B00001", nearCars.get(0).getNearCars().get(0).getVehicleNo());
        // the UWB path model has no result channel: its arrival shows in the service's log
        File dir = ContextUtils.application.getExternalFilesDir("log");
        await("uwb path received", () -> logContains(dir, "收到UWB路径规划数据"));
    }

    private static boolean logContains(File dir, String text) {
        // A missing or unlistable directory gives false, so await keeps polling. A file that
        // cannot be read fails the test at once.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return false;
        for (File f : files) {
            try {
                if (new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(text)) return true;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }
}
