package com.soltanor.lib.data.http;

import java.io.File;

/**
 * DownloadFileListener
 * [Note] download file listener
 *
 */

public interface DownloadFileListener {

    /**
     * the download start call back
     */
    void onStart();

    /**
     * the download progress call back
     *
     * @param progress the download progress
     */
    void onProgress(int progress);

    /**
     * the download success call back
     *
     * @param file the file of success
     */
    void onSuccess(File file);

    /**
     * the download failed call back
     *
     * @param error the error msg
     */
    void onFailed(String error);
}
