/*
 * Debug logging gated by the registered listener's isShowLog switch, which is checked on every
 * call. All three levels share the PrintLog tag and the "print_i: " prefix.
 */
package com.taldator.loglib.utils;

import android.util.Log;

import com.taldator.loglib.LogUtils;

public class PrintLog {
    private static String TAG = "PrintLog";

    public static void print_i(String text){
        if (LogUtils.getInstance().getListener().isShowLog())
            Log.i(TAG,"print_i: "+text+"");
    }
    public static void print_e(String text){
        if (LogUtils.getInstance().getListener().isShowLog())
            Log.e(TAG,"print_i: "+text+"");
    }
    public static void print_d(String text){
        if (LogUtils.getInstance().getListener().isShowLog())
            Log.d(TAG,"print_i: "+text+"");
    }
}
