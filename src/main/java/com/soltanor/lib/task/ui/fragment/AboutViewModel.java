/*
 * Empty view model for the about screen that passes the Application to BaseViewModel and adds no
 * state.
 */
package com.soltanor.lib.task.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soltanor.lib.base.BaseViewModel;

/**
 * 关于
 */
public class AboutViewModel extends BaseViewModel {
    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
