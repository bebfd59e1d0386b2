/*
 * Checks the task info dialog for a group of two stored tasks. The first task is current and is
 * marked as running; the second is marked as waiting. Clicking the back-end segment shows the
 * second task's fields. The shows() helper searches the window's views for exact text, following
 * only visible children. The @After hook clears TaskExecutor's current task, so later tests in the
 * JVM do not start with it.
 */
package com.soltanor.lib.task.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.model.task.TaskExecutor;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The task info dialog: the current task's group, its two segments and each segment's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskInfoDialogActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /**
     * Builds a pickup task (code "02") in group 7 and stores it. The dialog finds both segments by
     * the shared group id and orders them by seq.
     */
    private static TaskEntity task(String taskId, String seq, String containerNo) {
        TaskEntity task = new TaskEntity();
        task.setTaskId(taskId);
        task.setOisRelId(7);
        task.setOisOpinstrSeq(seq);
        task.setOperationCode("02");
        task.setContainerNo(containerNo);
        task.setOisYlocation("A01-02-03");
        task.setTargetPosition("B02");
        DatabaseManager.insertTask(task);
        return task;
    }

    private static boolean shows(View view, String text) {
        // Only exact matches count, so "B02" does not match a view whose text merely contains it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children that are not shown are skipped, so text on a hidden segment's views
                // does not count. The view passed in at the top is not itself checked for isShown.
                if (((ViewGroup) view).getChildAt(i).isShown() && shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void tearDown() {
        // TaskExecutor is a singleton shared by every test in the JVM; leaving a current task set
        // would change what later tests see.
        TaskExecutor.getInstance().setCurrTask(null);
    }

    @Test
    public void showsTheCurrentTasks() {
        // Clears every stored task, so the group holds only the two inserted here.
        DatabaseManager.deleteTaskAll();
        TaskExecutor.getInstance().setCurrTask(task("T-1", "1", "ABCU1234567"));
        // Second segment of the same group, seq "2"; it is stored but not made current.
        task("T-2", "2", "XYZU7654321");

        TaskInfoDialogActivity activity = Robolectric.setupActivity(TaskInfoDialogActivity.class);
        // Runs the work the dialog queued on the main looper, so its views are filled in before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View frame = activity.findViewById(R.id.frame_layout);
        assertTrue(shows(activity.getWindow().getDecorView(), "提箱任务(单箱任务)"));
        assertEquals("（正在执行）", ((TextView) activity.findViewById(R.id.tv_forepart_task_status)).getText().toString());
        assertEquals("（待执行）", ((TextView) activity.findViewById(R.id.tv_back_end_task_status)).getText().toString());
        assertTrue(shows(frame, "ABCU1234567"));
        assertTrue(shows(frame, "B02"));

        // Switching to the back-end segment replaces the fields in frame_layout with the second
        // task's fields.
        activity.findViewById(R.id.ly_back_end_task).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(frame, "XYZU7654321"));
    }
}
