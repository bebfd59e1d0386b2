package com.soltanor.lib.task.model.task;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.lib.task.EngineTestKit.await;
import static com.soltanor.lib.task.EngineTestKit.broadcasts;
import static com.soltanor.lib.task.EngineTestKit.record;
import static com.soltanor.lib.task.EngineTestKit.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.EngineTestKit;
import com.soltanor.lib.task.model.constant.RequestPathEventType;
import com.soltanor.lib.task.model.map_helper.MapHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The error paths of the engine against the API stand-in: a refused status report leaves the task
 * where it was; a route plan that fails or comes back empty shows the route error to the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskEngineErrorsTest {
    /**
     * Filled from setUp on; each test registers a new receiver and gets its own list.
     */
    private List<Intent> roadPathResults;

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() {
        EngineTestKit.reset();
        roadPathResults = broadcasts("BR_SHOW_ROAD_PATH_RESULT");
    }

    /** A task the stand-in does not know: it refuses its reports and has no route for it. */
    private static TaskEntity unknownTask(String id, int status) {
        TaskEntity task = new Gson().fromJson(TaskEngineTest.task(id, "02", "1", status), TaskEntity.class);
        TaskDatabase.insertTask(task);
        return task;
    }

    private boolean routeError(String text) {
        for (Intent i : roadPathResults) {
            // A broadcast without a type extra reads as -1 and never matches ERROR.
            if (i.getIntExtra("type", -1) == RequestPathEventType.ERROR.ordinal() && i.getStringExtra("msg").contains(text)) return true;
        }
        return false;
    }

    @Test
    public void refusedNearEndReportKeepsTheStatus() {
        unknownTask("refused-1", TaskState.STARTED_ASSIST);
        TaskExecutor.getInstance().startWork();
        await("current", () -> TaskExecutor.getInstance().getCurrTask() != null);

        TaskExecutor.getInstance().onRequestInteractionByUI();

        // The status stays STARTED_ASSIST both in memory and in the database.
        assertEquals(TaskState.STARTED_ASSIST, TaskExecutor.getInstance().getCurrTask().getTaskStatus());
        assertEquals(TaskState.STARTED_ASSIST, TaskDatabase.queryTask("refused-1").getTaskStatus());
        assertEquals(-1, api.taskStatus("refused-1"));
    }

    @Test
    public void aRefusedFinishReportIsSentAgain() {
        JsonObject json = TaskEngineTest.task("finish-again-1", "02", "1", TaskState.STARTED);
        api.putTask(json.toString());
        TaskEntity task = new Gson().fromJson(json, TaskEntity.class);
        TaskDatabase.insertTask(task);
        TaskExecutor.getInstance().setCurrTask(task);
        api.refuseTaskResults(1);

        TaskModel.getInstance().setFirst(true);

        assertEquals(TaskState.FINISHED, api.taskStatus("finish-again-1"));
        assertEquals(TaskState.FINISHED, TaskDatabase.queryTask("finish-again-1").getTaskStatus());
    }

    @Test
    public void failedRoutePlanShowsTheError() {
        unknownTask("noroute-1", TaskState.STARTED);
        TaskExecutor.getInstance().startWork();

        await("route error", () -> routeError("路径规划失败"));
        // Before the error, the first road-path broadcast is of type START.
        assertEquals(RequestPathEventType.START.ordinal(), roadPathResults.get(0).getIntExtra("type", -1));
    }

    @Test
    public void emptyRoutePlanShowsTheErrorAndDrawsNothing() {
        List<MapTaskDataBean> mapData = record("map_task_data", MapTaskDataBean.class);
        JsonObject task = TaskEngineTest.task("empty-route-1", "02", "1", 0);
        // An empty roadPlanning array replaces the task's route.
        task.add("roadPlanning", new JsonArray());
        api.putTask(task.toString());

        new MapHelper().requestResendTasks();

        await("route error", () -> routeError("路径规划失败"));
        // settle lets queued work run for 500 ms more, so a late map_task_data post would still be
        // caught.
        settle(500);
        assertTrue(mapData.isEmpty());
    }
}
