/*
 * Inserts three tasks out of create-time order, then checks the listing order, a stored field,
 * which task queryFirstTask picks, and that deleting one leaves the other two.
 */
package com.soltanor.lib.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.db.entity.TaskEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Tasks are stored in tb_task, read back oldest create_time first and deleted through
 * DatabaseManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    private static TaskEntity task(String id, long createTime, boolean finished) {
        TaskEntity t = new TaskEntity();
        t.setTaskId(id);
        t.setOperationCode("02");
        t.setContainerForm("F");
        t.setCreateTime(createTime);
        t.setFinished(finished);
        return t;
    }

    @Test
    public void tasksAreStoredReadInCreateOrderAndDeleted() {
        // Empties tb_task so rows from other tests do not change the order or the counts.
        DatabaseManager.deleteTaskAll();
        DatabaseManager.insertTask(task("b", 200, false));
        DatabaseManager.insertTask(task("a", 100, true));
        DatabaseManager.insertTask(task("c", 300, false));

        List<TaskEntity> all = DatabaseManager.queryAllTasks();
        assertEquals("a", all.get(0).getTaskId());
        assertEquals("b", all.get(1).getTaskId());
        assertEquals("c", all.get(2).getTaskId());
        assertEquals("F", all.get(0).getContainerForm());
        // Expects "b", not the oldest task "a". "a" is the only finished task, and "b" is the
        // oldest of the unfinished ones (create time 200 against 300).
        assertEquals("b", DatabaseManager.queryFirstTask().getTaskId());

        DatabaseManager.deleteTask("b");
        assertNull(DatabaseManager.queryTask("b"));
        // Only "b" is gone; "a" and "c" remain.
        assertEquals(2, DatabaseManager.queryAllTasks().size());
    }
}
