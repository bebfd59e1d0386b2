package com.taldator.loglib;

import android.content.Context;

import com.taldator.loglib.db.dao.LogDaoHelper;
import com.taldator.loglib.db.entity.LogEntity;
import com.taldator.loglib.lib_interface.DynamicParameterPropertiesCallBack;
import com.taldator.loglib.logservice.LogUploadService;

/**
 * Entry of the log library. init hands it the callback that supplies the upload URL, body fields
 * and headers, and starts the service that posts the stored logs.
 */
public class LogUtils {

    private static volatile LogUtils instance = null;

    private volatile DynamicParameterPropertiesCallBack mListener;

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        if (instance == null) {
            synchronized (LogUtils.class) {
                if (instance == null) {
                    instance = new LogUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context, DynamicParameterPropertiesCallBack listener) {
        mListener = listener;
        LogUploadService.startService(context.getApplicationContext());
    }

    public DynamicParameterPropertiesCallBack getListener() {
        return mListener;
    }

    public void deleteLogs(LogEntity logEntity) {
        LogDaoHelper.deleteLogs(logEntity);
    }
}
