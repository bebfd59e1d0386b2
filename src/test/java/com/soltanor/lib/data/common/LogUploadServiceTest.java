package com.soltanor.lib.data.common;

import static com.soltanor.android.AppTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.http.HttpManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * uploadLog queues its text in tb_log; LogUploadService sends the queue to insertIecsAppLog and
 * deletes each row once sent, and the upload itself is not logged again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadServiceTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** A number read from tb_log. */
    private static long number(String sql, Object... args) {
        // Reads the first column of the first row, and fails the test when the query gives no row;
        // try-with-resources closes the cursor.
        try (Cursor c = DatabaseManager.getInstance().getDatabase().query(sql, args)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }

    @Test
    public void uploadLogReachesTheServerAndLeavesTheQueue() {
        // what the exchanges of earlier tests queued is not sent here
        DatabaseManager.getInstance().getDatabase().getOpenHelper().getWritableDatabase().delete("tb_log", null, null);
        int before = api.logs().size();

        HttpManager.uploadLog("task-7", "到达箱区");
        // The stored text carries the task id in brackets before the message, so the row is looked
        // up as "[task-7] 到达箱区". MAX takes the newest if there are several.
        long last = number("SELECT MAX(log_id) FROM tb_log WHERE log_content = ?", "[task-7] 到达箱区");
        assertTrue(number("SELECT create_time FROM tb_log WHERE log_id = ?", last) > 0);

        // Runs on the test thread with a null intent, so the whole upload has finished before the
        // asserts.
        Robolectric.buildService(LogUploadService.class).create().get().onHandleIntent(null);

        List<String> sent = api.logs().subList(before, api.logs().size());
        // The sent list is the failure message, so a mismatch shows what actually went out.
        assertEquals(sent.toString(), 1, sent.stream().filter(l -> l.contains("\"appContent\":\"[task-7] 到达箱区\"")).count());
        assertTrue("not logged again", sent.stream().noneMatch(l -> l.contains("insertIecsAppLog")));
        // Every row with an id up to the new one must be gone, not just the new row.
        assertEquals("the queue up to it is sent and deleted", 0, number("SELECT COUNT(*) FROM tb_log WHERE log_id <= ?", last));
    }

    @Test
    public void aRefusedUploadEndsTheRunAndKeepsTheLog() throws InterruptedException {
        DatabaseManager.getInstance().getDatabase().getOpenHelper().getWritableDatabase().delete("tb_log", null, null);
        LogUploadService service = Robolectric.buildService(LogUploadService.class).create().get();
        api.setRefusingLogs(true);
        try {
            HttpManager.uploadLog("task-8", "离开箱区");
            // A separate daemon thread keeps a run that never ends from hanging the test: join
            // waits at most 10 s, and a thread still alive fails the assert.
            Thread run = new Thread(() -> service.onHandleIntent(null));
            run.setDaemon(true);
            run.start();
            run.join(10_000);
            assertFalse("the run ends at the refused upload", run.isAlive());
        } finally {
            // Restored in finally so later tests get accepted uploads even if an assert here
            // fails.
            api.setRefusingLogs(false);
        }
        // The refused log is still in tb_log, exactly once.
        assertEquals(1, number("SELECT COUNT(*) FROM tb_log WHERE log_content = ?", "[task-8] 离开箱区"));
    }
}
