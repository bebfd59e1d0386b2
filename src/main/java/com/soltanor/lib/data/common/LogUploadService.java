package com.soltanor.lib.data.common;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.data.db.dao.LogDaoHelper;
import com.soltanor.lib.data.db.entity.LogEntity;
import com.soltanor.lib.data.http.HttpManager;

/**
 * onHandleIntent runs on a worker thread, and the service stops itself when it returns.
 */
public class LogUploadService extends IntentService {

    /**
     * 判断 任务服务是否在运行,如果没有则启动,有则不做处理
     */
    public synchronized static void startService() {
        if (isServiceRunning()) return;
        Intent intent = new Intent(ContextUtils.application, LogUploadService.class);
        ContextUtils.application.startService(intent);
    }

    /**
     * 判断服务是否运行
     *
     * @return true 在运行, false 服务停止
     */
    private static boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) ContextUtils.application.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LogUploadService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public LogUploadService() {
        super("upload_log");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Uploads the first stored log until queryFirstLog returns null. A failed upload or an
        // exception leaves the entry in place, so it is tried again on the next start. The loop
        // ends when no log remains or an upload fails.
        while (true) {
            try {
                LogEntity logEntity = LogDaoHelper.queryFirstLog();
                if (logEntity != null && uploadLog(logEntity)) {
                    continue;
                }
                break;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }


    private boolean uploadLog(LogEntity logEntity) {
        boolean isUpload = HttpManager.doUploadLog(logEntity.getContent());
        // The entry is deleted only after a successful upload, so a failed one keeps the log.
        if (isUpload) {
            LogDaoHelper.deleteLogs(logEntity);
        }
        return isUpload;
    }
}
