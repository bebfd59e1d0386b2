/*
 * Empty view model for the settings menu; it only forwards the Application to BaseViewModel.
 */
package com.soltanor.lib.task.ui.activity;

import android.app.Application;

import com.soltanor.lib.base.BaseViewModel;

public class MyAppSettingViewMode extends BaseViewModel {
    public MyAppSettingViewMode(Application application) {
        super(application);
    }
}
