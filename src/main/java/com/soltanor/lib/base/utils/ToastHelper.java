/*
 * Shows toasts through one shared instance that keeps the last toast it created, so each new
 * message cancels the previous one before showing. The short, long and centred variants all use
 * the application context, and the resource-id overloads resolve their text through it first.
 */
package com.soltanor.lib.base.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * @description: Toast辅助类
 */
public final class ToastHelper {
    public static ToastHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ToastHelper INSTANCE = new ToastHelper();
    }

    private ToastHelper() {
    }

    /**
     * Most recently shown toast; null until the first call, then replaced on every show.
     */
    private Toast toast;

    public void show(int messageRes) {
        show(ContextUtils.application.getString(messageRes));
    }

    public void show(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ContextUtils.application, "", Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    public void showLong(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ContextUtils.application, "", Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }

    public void showCenter(int res) {
        showCenter(ContextUtils.application.getString(res));
    }

    public void showCenter(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ContextUtils.application, "", Toast.LENGTH_SHORT);
        toast.setText(message);
        // Offsets of 0, 0 place the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
