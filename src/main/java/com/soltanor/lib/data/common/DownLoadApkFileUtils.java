/*
 * Starts an APK download through a bound UpgradeService and reports its progress to the caller as
 * Handler messages. startDownLoad stores the request and binds the service on first use. Once the
 * binder arrives, the URL and a listener are handed to the service. Each listener callback puts a
 * DownLoadData, tagged with a MessageWhat stage, in Message.obj and posts it to the given Handler,
 * so the receiver reads obj rather than what. Nothing is started unless isNewApk is true and the
 * URL is non-empty.
 */
package com.soltanor.lib.data.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.http.DownloadFileListener;

import java.io.File;

/**
 * 下载apk工具类,通过Handler通知下载进度
 */
public class DownLoadApkFileUtils {
    /**
     * Receives every DownLoadData; messages are handled on the thread of this Handler's looper.
     */
    private final Handler uiHandler;
    private final Context context;
    private String apkUrl;
    private boolean isNewApk;

    public DownLoadApkFileUtils(Context context, Handler mHandler) {
        this.uiHandler = mHandler;
        this.context = context;
    }

    /**
     * The fields are set before binding because onServiceConnected runs later and reads them.
     * Whatever values are stored when the connection arrives are the ones used.
     */
    public void startDownLoad(boolean isNewApk, String apkUrl) {
        this.isNewApk = isNewApk;
        this.apkUrl = apkUrl;
        if (myBinder == null) {
            Intent bindIntent = new Intent(context, UpgradeService.class);
            context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        } else {
            onUpgradeServiceConnected();
        }
    }

    /**
     * Null until the service connects and again after it disconnects; while it is non-null,
     * startDownLoad skips binding and starts at once.
     */
    private UpgradeService.DownloadBinder myBinder;

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (UpgradeService.DownloadBinder) service;
            onUpgradeServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myBinder = null;

        }
    };

    /**
     * Both callers reach this only after myBinder has been stored.
     */
    private void onUpgradeServiceConnected() {
        UpgradeService upgradeService = myBinder.getService();
        if (isNewApk && !StringUtils.isEmpty(apkUrl)) {
            upgradeService.setApkDownloadUrl(apkUrl);

            upgradeService.startDownload(serviceDownLoadFileListener);

        }
    }

    /**
     * Each callback takes a pooled Message and leaves what at 0; the stage travels in
     * mMessageWhat. On success, message holds the file's absolute path and on failure the
     * service's text. While downloading, the percent is in progress and in the message text.
     */
    private final DownloadFileListener serviceDownLoadFileListener = new DownloadFileListener() {
        @Override
        public void onStart() {
            Message message = Message.obtain();
            DownLoadData downLoadData = new DownLoadData();
            downLoadData.mMessageWhat = MessageWhat.START;
            downLoadData.message = "正在准备下载新版本";
            message.obj = downLoadData;
            uiHandler.sendMessage(message);
        }

        @Override
        public void onProgress(int progress) {
            Message message = Message.obtain();
            DownLoadData downLoadData = new DownLoadData();
            downLoadData.mMessageWhat = MessageWhat.DOWNING;
            downLoadData.progress = progress;
            downLoadData.message = "正在下载（" + progress + "%）";
            message.obj = downLoadData;
            uiHandler.sendMessage(message);
        }

        @Override
        public void onSuccess(File apkFile) {
            Message message = Message.obtain();
            DownLoadData downLoadData = new DownLoadData();
            downLoadData.mMessageWhat = MessageWhat.SUCCESS;
            downLoadData.message = apkFile.getAbsolutePath();
            message.obj = downLoadData;
            uiHandler.sendMessage(message);
        }

        @Override
        public void onFailed(String msg) {
            Message message = Message.obtain();
            DownLoadData downLoadData = new DownLoadData();
            downLoadData.mMessageWhat = MessageWhat.FAILED;
            downLoadData.message = msg;
            message.obj = downLoadData;
            uiHandler.sendMessage(message);
        }
    };

    /**
     * Payload of every posted message; progress is filled only for DOWNING.
     */
    public static class DownLoadData {

        /**
         * 下载进度
         */
        public int progress;
        /**
         * 当前执行信息
         */
        public String message;
        /**
         * 处理类型
         */
        public MessageWhat mMessageWhat;
    }

    public enum MessageWhat {
        START, DOWNING, SUCCESS, FAILED
    }

}
