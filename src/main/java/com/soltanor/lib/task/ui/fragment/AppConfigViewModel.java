/*
 * Empty view model for the settings screen that passes the Application to BaseViewModel and adds
 * no state.
 */
package com.soltanor.lib.task.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soltanor.lib.base.BaseViewModel;

/**
 * app 配置
 */
public class AppConfigViewModel extends BaseViewModel {
    public AppConfigViewModel(@NonNull Application application) {
        super(application);
    }
}
