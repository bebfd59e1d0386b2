package com.soltanor.lib.task.model.task;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.lib.task.EngineTestKit.await;
import static com.soltanor.lib.task.EngineTestKit.record;
import static com.soltanor.lib.task.EngineTestKit.settle;
import static com.soltanor.lib.task.EngineTestKit.spokenContains;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.EngineTestKit;
import com.soltanor.lib.task.model.map_helper.MapHelper;
import com.soltanor.lib.task.model.task.tasks.EmptyTask;
import com.soltanor.lib.task.model.task.tasks.FetchOneBackTask;
import com.soltanor.lib.task.model.task.tasks.FetchOneTask;
import com.soltanor.lib.task.model.task.tasks.FetchTwoBackTask;
import com.soltanor.lib.task.model.task.tasks.FetchTwoTask;
import com.soltanor.lib.task.model.task.tasks.PlaceOneBackTask;
import com.soltanor.lib.task.model.task.tasks.PlaceOneTask;
import com.soltanor.lib.task.model.task.tasks.PlaceTwoBackTask;
import com.soltanor.lib.task.model.task.tasks.PlaceTwoTask;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.ViewData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Tasks: each kind of task the API stand-in hands out through selectTask is stored, picked, made by
 * TaskFactory, dispatched (taskResult 3), routed (bydPathPlan, roadPlanToPixel → map_task_data),
 * prompted, moved on by the server's status 7 to a reported finish (taskResult 8) and leaves the
 * current slot.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TaskEngineTest {
    private static int seq;

    /**
     * Nine rows: four operation codes each with space "1" and "2", plus "DD", which appears with
     * space "1" only. The third value is the class TaskFactory must return for that pair.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} space {1}")
    public static List<Object[]> kinds() {
        return Arrays.asList(new Object[][]{
                {"02", "1", FetchOneTask.class}, {"16", "1", PlaceOneTask.class},
                {"0H", "1", FetchOneBackTask.class}, {"19", "1", PlaceOneBackTask.class},
                {"DD", "1", EmptyTask.class},
                {"02", "2", FetchTwoTask.class}, {"16", "2", PlaceTwoTask.class},
                {"0H", "2", FetchTwoBackTask.class}, {"19", "2", PlaceTwoBackTask.class}});
    }

    /**
     * Operation code sent as operationCode, for example "02" or "DD".
     */
    private final String code;
    /**
     * Container space count sent as both oisTaskCntrSpace and oisCntrSeq;
     * TaskUtils.isTwoContainerTask reads the stored task to pick the one-box or two-box class.
     */
    private final String space;
    /**
     * Class that TaskFactory.generateTask is expected to return for this code and space.
     */
    private final Class<?> taskClass;

    public TaskEngineTest(String code, String space, Class<?> taskClass) {
        this.code = code;
        this.space = space;
        this.taskClass = taskClass;
    }

    @Before
    public void setUp() {
        // the parameterized runner runs @BeforeClass outside Robolectric's sandbox: here instead
        AppTestSupport.startStandIns();
        // Clears the state EngineTestKit holds between runs, so earlier rows leave no recorded
        // events or tasks behind.
        EngineTestKit.reset();
    }

    /** A task for the current truck as the server sends it, with its route. */
    public static JsonObject task(String id, String code, String space, int status) {
        JsonObject t = new JsonObject();
        t.addProperty("taskId", id);
        // Derived from the id's hash, so a given id always gets the same tosTaskId; the leading
        // "9" is kept as a literal prefix.
        t.addProperty("tosTaskId", "9" + id.hashCode());
        t.addProperty("machNo", EngineTestKit.vehicle);
        t.addProperty("machType", "TRUCK");
        t.addProperty("operationCode", code);
        t.addProperty("taskStatus", status);
        t.addProperty("oisOpinstrSeq", "1");
        // Gives a group id from 1 to 100000. The modulo runs before Math.abs, so a negative hash
        // stays in range: a hash of -123456 gives -23456, then 23456, then 23457. Resending the
        // same id keeps the same group.
        t.addProperty("oisRelId", Math.abs(id.hashCode() % 100000) + 1);
        t.addProperty("oisTaskCntrSpace", space);
        t.addProperty("oisCntrSeq", space); // a two-box job's second box: it reports its own finish at 7
        // Only "DD" gets the TMP_PARK plan type; every other code gets REAL_BOX_P.
        t.addProperty("oisPlanType", "DD".equals(code) ? "TMP_PARK" : "REAL_BOX_P");
        t.addProperty("targetTip", "请前往B1箱区01倍位");
        t.addProperty("containerNo", "TEST0000001");
        t.addProperty("oisYlocation", "B10101");
        t.addProperty("oisYlocation2", "B20202");
        t.addProperty("oisContainerSpace2", "1");
        t.addProperty("ymcMechanicalType", 1);
        JsonArray road = new JsonArray();
        // Three route points, each a "longitude,latitude" string and a point type. The test
        // asserts that the pixel line drawn from them has exactly three entries.
        String[][] points = {{"121.640000,31.330000", "1"}, {"121.645000,31.333000", "3"}, {"121.650000,31.336000", "2"}};
        for (String[] p : points) {
            JsonObject point = new JsonObject();
            point.addProperty("coordinate", p[0]);
            point.addProperty("roadId", "R1");
            point.addProperty("roadName", "一号路");
            point.addProperty("oisDirection", "N");
            point.addProperty("oisPointType", Integer.parseInt(p[1]));
            road.add(point);
        }
        t.add("roadPlanning", road);
        return t;
    }

    @Test
    public void taskGoesFromReceivedToFinished() {
        // Collects every map_task_data event from here on; the last entry is read after the route
        // is drawn.
        List<MapTaskDataBean> mapData = record("map_task_data", MapTaskDataBean.class);
        // The id is "t", then the counter, then the code and space. For the first row ("02", "1")
        // on a fresh counter it is "t1021". The task starts with status 0.
        String id = api.putTask(task("t" + (++seq) + code + space, code, space, 0).toString());

        new MapHelper().requestResendTasks();
        // All four conditions must hold together. The second queryTask call runs only after the
        // first has returned a non-null task.
        await("received, dispatched and routed", () -> api.taskStatus(id) == 3 && !mapData.isEmpty()
                && TaskDatabase.queryTask(id) != null && TaskDatabase.queryTask(id).getTaskStatus() == TaskState.STARTED_ASSIST);
        TaskEntity stored = TaskDatabase.queryTask(id);
        List<TaskEntity> group = DatabaseManager.queryRelativeTasks(stored.getOisRelId());
        // Builds the task again from its whole group (every stored task sharing oisRelId), in the
        // same way the engine does, and checks the class chosen for this code and space.
        assertEquals(taskClass, TaskFactory.generateTask(group, TaskUtils.isTwoContainerTask(stored)).getClass());
        assertEquals(id, TaskExecutor.getInstance().getCurrTask().getTaskId());
        // The last recorded event is used because route plans can write the map more than once.
        MapTaskDataBean.Resultdata pixels = mapData.get(mapData.size() - 1).getResultData();
        assertEquals(id, pixels.getTaskId());
        assertEquals(3, pixels.getLine().size());
        // The empty task ("DD") speaks a different prompt from the box tasks.
        await("prompt", () -> spokenContains("DD".equals(code) ? "请前往空车任务停车位置" : "请确认扭锁状态"));

        settle(1000); // both route plans (status 3 and 300) write the task back when they land

        // the server says the truck is at the work place: the task reports its finish
        api.putTask(task(id, code, space, TaskState.ARRIVE_END).toString());
        new MapHelper().requestResendTasks();
        await("reported finished", () -> api.taskStatus(id) == TaskState.FINISHED && TaskDatabase.queryTask(id).isFinished());
        if ("DD".equals(code)) {
            await("said", () -> spokenContains("空车任务已完成"));
        } else {
            // a one-leg job stops at its finish; the next pass (next delivery, map resumed) moves on
            TaskExecutor.getInstance().startWork();
        }
        // Both branches must end with no current task.
        await("left the current slot", () -> TaskExecutor.getInstance().getCurrTask() == null);
        if (!"DD".equals(code)) {
            // The "DD" run skips this check and relies on the spoken completion instead.
            assertEquals("the map's tip bar is cleared", "", ViewData.getInstance().getTrimMoveLogic());
        }
    }
}
