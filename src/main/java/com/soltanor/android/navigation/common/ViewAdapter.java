package com.soltanor.android.navigation.common;

import android.view.View;
import android.widget.ImageView;

public class ViewAdapter {

    /**
     * 显示红绿灯
     */
    public static void showTrafficLight(ImageView view, int signal) {
        // signal is used as a drawable resource id. Zero or negative values hide the view.
        if (signal > 0) {
            view.setImageResource(signal);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
