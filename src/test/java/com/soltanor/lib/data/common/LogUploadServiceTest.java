package com.soltanor.lib.data.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soltanor.lib.data.DataTestApp;
import com.soltanor.lib.data.db.dao.LogDaoHelper;
import com.soltanor.lib.data.db.entity.LogEntity;
import com.soltanor.lib.data.http.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.ApiStandIn;

/**
 * uploadLog queues its text in tb_log; LogUploadService sends the queue to insertIecsAppLog and
 * deletes each row once sent, and the upload itself is not logged again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataTestApp.class)
public class LogUploadServiceTest {

    @Test
    public void uploadLogReachesTheServerAndLeavesTheQueue() throws Exception {
        ApiStandIn api = DataTestApp.reset();
        int before = api.logs().size();

        HttpManager.uploadLog("task-7", "到达箱区");
        LogEntity queued = LogDaoHelper.queryFirstLog();
        assertEquals("[task-7] 到达箱区", queued.getContent());
        assertTrue(queued.getCreateTime() > 0);

        Robolectric.buildService(LogUploadService.class).create().get().onHandleIntent(null);

        List<String> logs = api.logs();
        assertEquals("one upload, not logged again", before + 1, logs.size());
        assertTrue(logs.get(before), logs.get(before).contains("\"appContent\":\"[task-7] 到达箱区\""));
        assertNull(LogDaoHelper.queryFirstLog());
    }
}
