/*
 * Runs in the background and uploads stored log entries to the remote endpoint, one at a time.
 * onHandleIntent loops forever on the worker thread: it reads the first stored entry through
 * LogDaoHelper and posts it through the OkHttp manager. It deletes the entry after a successful
 * upload, or at once if its content is empty. When the store is empty, the loop blocks on the
 * shared static deque until an element is put there; that element only wakes the loop and is
 * otherwise discarded. The URL, body parameters and headers all come from the listener held by
 * LogUtils.
 */
package com.taldator.loglib.logservice;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.taldator.loglib.LogUtils;
import com.taldator.loglib.db.dao.LogDaoHelper;
import com.taldator.loglib.db.entity.LogEntity;
import com.taldator.loglib.net_http.OkhttpRequestManager;
import com.taldator.loglib.utils.PrintLog;

import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONObject;

/**
 * describe : 上传本地log日志
 */
public class LogUploadService extends IntentService {

    /**
     * Back-off in milliseconds (10 * 1000 = 10 s) taken after a failed post or while offline,
     * before the loop retries the same entry.
     */
    private final long WAIT_TIME = 10*1000;

    public LogUploadService() {
        super("upload_log");
    }

    public static LinkedBlockingDeque<LogEntity> getBlockingDeque() {
        return BuildHelp.LOGENTITYLINKEDBLOCKINGDEQUE;
    }

    /**
     * Holder idiom: the deque is created when getBlockingDeque first touches this class, and JVM
     * class initialization makes that creation happen once across threads.
     */
    private static class BuildHelp {
        private static final LinkedBlockingDeque<LogEntity> LOGENTITYLINKEDBLOCKINGDEQUE = new LinkedBlockingDeque<LogEntity>();
    }

    /**
     * Synchronized on the class, so checks and starts from different threads run one at a time;
     * any exception from startService is only printed.
     */
    public static synchronized void startService(Context context) {
        if (!isServiceRunning(context)) {
            try {
                context.startService(new Intent(context, LogUploadService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares each running service's class name with this class's fully qualified name and
     * returns true on the first match.
     */
    private static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LogUploadService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Each start request initializes the shared HTTP manager with this service; init keeps the
        // application context rather than the service itself.
        OkhttpRequestManager.getInstance().init(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The loop never exits, so this one intent holds the worker thread for the service's
        // lifetime, and later start intents queue behind it.
        while (true) {
            try {
                LogEntity logEntityFirst = LogDaoHelper.queryFirstLog();
                if (logEntityFirst != null) {
                    uploadLog(logEntityFirst);
                } else {
                    PrintLog.print_e("当前消息阻塞,等待消息过来 ---> ");
                    // take blocks until an element arrives, and its value is ignored; the next
                    // pass queries the database again. An interrupt is logged and the loop simply
                    // continues.
                    getBlockingDeque().take();
                }
            } catch (InterruptedException e) {
                PrintLog.print_e("消息出错 ---> " + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * Empty content is deleted without a request; otherwise queryFirstLog would keep returning it.
     * On a failed post or no network, the entry stays stored and the thread sleeps, so the next
     * pass retries the same entry.
     */
    private void uploadLog(LogEntity entity) {
        String str = entity.getContent();
        if (TextUtils.isEmpty(str)) {
            LogUtils.getInstance().deleteLogs(entity);
            return;
        }
        try {
            // The body is the listener's params with appContent added, for example {...,
            // "appContent": "<log text>"}.
            JSONObject jsonObject = LogUtils.getInstance().getListener().getParams();
            jsonObject.put("appContent", str);
            if (NetworkUtils.isConnected()) {
                if (OkhttpRequestManager.getInstance().doPost(LogUtils.getInstance().getListener().getHostUrl(), jsonObject.toString(), LogUtils.getInstance().getListener().getHeaders(), entity)) {
                    LogUtils.getInstance().deleteLogs(entity);
                    PrintLog.print_i("数据库删除成功 -- " + entity.getCreateTime());
                } else {
                    PrintLog.print_i("数据上传失败!!");
                    Thread.sleep(WAIT_TIME);
                }
            } else {
                PrintLog.print_i("当前无网络状态!!");
                Thread.sleep(WAIT_TIME);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.print_i("Exception !! " + e.getMessage());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels queued calls tagged with the host URL, then empties the wake-up deque and drops
        // any pending signals.
        OkhttpRequestManager.getInstance().cancel(LogUtils.getInstance().getListener().getHostUrl());
        getBlockingDeque().clear();
    }
}
