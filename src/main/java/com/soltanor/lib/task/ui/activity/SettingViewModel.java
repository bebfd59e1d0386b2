/*
 * Adds nothing to BaseViewModel apart from passing the Application up to it.
 */
package com.soltanor.lib.task.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.soltanor.lib.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel {
    public SettingViewModel(@NonNull Application app) {
        super(app);
    }
}
