package com.soltanor.android.navigation.common;

import android.view.View;
import android.widget.ImageView;

import com.soltanor.android.navigation.R;

public class ViewAdapter {

    /**
     * 显示红绿灯
     */
    public static void showTrafficLight(ImageView view, int signal) {
        // signal is a TrafficSignal value: RED and YELLOW show their light, any other value hides the view.
        if (signal == TrafficSignal.RED || signal == TrafficSignal.YELLOW) {
            view.setImageResource(signal == TrafficSignal.RED ? R.mipmap.traffic_light_red : R.mipmap.traffic_light_yellow);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
