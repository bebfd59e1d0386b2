/*
 * Empty view model for the feedback screen; it only passes the Application to BaseViewModel.
 */
package com.soltanor.lib.task.ui.activity;

import android.app.Application;

import com.soltanor.lib.base.BaseViewModel;

public class IssueFeedBackViewModel extends BaseViewModel {

    public IssueFeedBackViewModel(Application application) {
        super(application);
    }



}
