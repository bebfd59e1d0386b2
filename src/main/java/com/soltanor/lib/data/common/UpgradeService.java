/*
 * Downloads an upgrade APK over HTTP into an "upgrade" folder under the app's external files
 * directory, and reports start, progress, success and failure to a DownloadFileListener. Bound
 * clients reach the service through DownloadBinder and must call setApkDownloadUrl before
 * startDownload. They may call stopDownload to end the copy loop. The file name is the MD5 string
 * of the URL, so a finished download for the same URL is reused with no network access. Data is
 * written to a ".apk.temp" file and renamed to ".apk" only after the stream reaches its end.
 */
package com.soltanor.lib.data.common;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.EncryptUtils;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.data.http.DownloadFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeService extends Service {
    /**
     * Replaced on each startDownload call, so callbacks go to whichever listener was set most
     * recently.
     */
    private DownloadFileListener downloadListener;

    private DownloadBinder binder = new DownloadBinder();
    /**
     * Volatile because stopDownload writes it on the caller's thread while the copy loop reads it
     * on the download thread.
     */
    private volatile boolean isStopDownload;
    private String apkDownloadUrl;
    /**
     * Derived from the URL by setApkDownloadUrl, so that call has to come before startDownload or
     * findTargetFile.
     */
    private String targetFileName;

    /**
     * Returned from onBind so that a client in the same process can cast it and call getService.
     */
    public class DownloadBinder extends Binder {
        public UpgradeService getService() {
            return UpgradeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
        // The same URL always maps to the same name, which is what lets findTargetFile find an
        // earlier download.
        this.targetFileName = EncryptUtils.encryptMD5ToString(apkDownloadUrl);
    }

    public void startDownload(DownloadFileListener downloadListener) {
        this.downloadListener = downloadListener;
        // Cleared here so that a stop from an earlier run does not end this run at once.
        isStopDownload = false;

        if (downloadListener != null) {
            downloadListener.onStart();
        }

        // A completed file for this URL skips the download entirely, and onSuccess fires
        // synchronously on the calling thread.
        File file = findTargetFile();
        if (file != null) {
            if (this.downloadListener != null) {
                this.downloadListener.onSuccess(file);
            }
        } else {
            ThreadUtils.execute(() -> {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(apkDownloadUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // 15 000 ms limits only the connect phase; no read timeout is set here.
                    connection.setConnectTimeout(1000 * 15);
                    connection.connect();

                    // Any code other than 200 ends the task with onFailed, and the message
                    // includes that code.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        if (UpgradeService.this.downloadListener != null) {
                            UpgradeService.this.downloadListener.onFailed("服务器返回错误响应码(" + connection.getResponseCode() + ")");
                        }
                        return;
                    }
                    writeResponseBodyToDisk(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (UpgradeService.this.downloadListener != null) {
                        // A timeout gets a fixed message; any other exception passes on its own
                        // message, which may be null.
                        if (e instanceof java.net.SocketTimeoutException) {
                            UpgradeService.this.downloadListener.onFailed("连接服务器超时");
                        } else {
                            UpgradeService.this.downloadListener.onFailed(e.getMessage());
                        }
                    }
                } finally {
                    if (connection != null)
                        connection.disconnect();
                }
            });
        }
    }

    private File findTargetFile() {
        File downloadPathDir = new File(ContextUtils.application.getExternalFilesDir(null), "upgrade");
        File targetFile = new File(downloadPathDir, targetFileName + ".apk");
        if (targetFile.exists()) {
            return targetFile;
        } else {
            return null;
        }
    }

    public void stopDownload() {
        isStopDownload = true;
    }

    private boolean writeResponseBodyToDisk(HttpURLConnection connection) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File downloadPathDir = new File(ContextUtils.application.getExternalFilesDir(null), "upgrade");
            if (!downloadPathDir.exists()) {
                downloadPathDir.mkdirs();
            }
            // Removes a partial temp file left by an earlier stopped or failed run, so the new
            // stream starts in an empty file.
            File targetFile = new File(downloadPathDir, targetFileName + ".apk.temp");
            if (targetFile.exists()) {
                targetFile.delete();
            }

            byte[] buffer = new byte[1024];
            // getContentLength returns -1 when the length is unknown, and progress then stays 0
            // for the whole download.
            long fileSize = connection.getContentLength();
            long fileSizeDownloaded = 0;

            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(targetFile);
            int read = 0;
            int progress = 0;
            while (!isStopDownload && (read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                fileSizeDownloaded += read;
                if (fileSize > 0) {
                    // Example: 500 000 of 2 000 000 bytes gives 100*500000/2000000 = 25.
                    // Multiplying first, in long, keeps integer precision.
                    progress = (int) (100 * fileSizeDownloaded / fileSize);
                }
                if (downloadListener != null) {
                    downloadListener.onProgress(progress);
                }
            }
            outputStream.flush();

            // read is -1 only when the stream has ended. If stopDownload ended the loop, the temp
            // file stays, no listener callback runs and the method still returns true.
            if (read == -1) {
                File file = new File(downloadPathDir, targetFileName + ".apk");
                // The renamed file is the one findTargetFile looks for on later calls.
                targetFile.renameTo(file);
                if (downloadListener != null) {
                    downloadListener.onSuccess(file);
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (downloadListener != null) {
                downloadListener.onFailed(e.getMessage());
            }
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
