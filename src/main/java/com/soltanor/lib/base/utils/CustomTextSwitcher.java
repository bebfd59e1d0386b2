/*
 * Rotates a list of texts inside a TextSwitcher on a main-thread timer. bindData shows the first
 * text at once without animation. startSwitch posts switchRunnable, which advances the index, sets
 * the next text with the in/out animations and posts itself again. The loop runs until
 * removeCallbacks is called. The view stops the loop on detach and restarts it on attach with the
 * last interval, so the texts, index and interval live across the two.
 */
package com.soltanor.lib.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * 上下滚动切换文字
 * bindData gives the texts, startSwitch shows them one after another, each for the given time,
 * with the in/out animations. The timer stops when the view is detached.
 */
public class CustomTextSwitcher extends TextSwitcher {
    /**
     * All posts go through the main looper, so the runnable and the setText calls always run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] data = new String[0];
    private int index = 0;
    private long interval = 0;

    /**
     * Re-posts itself after each switch, so one post keeps the loop going until removeCallbacks;
     * an empty data array ends the loop without another post.
     */
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            if (data.length == 0) {
                return;
            }
            // Wraps to the start: with 3 texts, index 2 becomes (2 + 1) % 3 = 0.
            index = (index + 1) % data.length;
            setText(data[index]);
            handler.postDelayed(this, interval);
        }
    };

    public CustomTextSwitcher(Context context) {
        this(context, null);
    }

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher asks the factory for each of the two child views it swaps between, so both
        // get the same gravity, single line and 14sp size.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return textView;
        });
    }

    public CustomTextSwitcher setInAnimation(int animRes) {
        super.setInAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher setOutAnimation(int animRes) {
        super.setOutAnimation(getContext(), animRes);
        return this;
    }

    public CustomTextSwitcher bindData(String[] data) {
        // A null array is stored as empty, which keeps data.length safe in the runnable and in
        // startSwitch.
        this.data = data == null ? new String[0] : data;
        this.index = 0;
        if (this.data.length > 0) {
            // setCurrentText changes the shown view without the animations; a timer already
            // running is not restarted and keeps going over the new array from index 0.
            setCurrentText(this.data[0]);
        }
        return this;
    }

    /**
     * Switches to the next text every intervalMs; a second call restarts the timer.
     */
    public void startSwitch(long intervalMs) {
        this.interval = intervalMs;
        handler.removeCallbacks(switchRunnable);
        // With fewer than two texts or a non-positive interval, the timer stays stopped after the
        // removal above.
        if (data.length > 1 && intervalMs > 0) {
            handler.postDelayed(switchRunnable, intervalMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with the interval of the last startSwitch call; before any call it is 0, so
        // nothing is posted.
        startSwitch(interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the runnable would keep re-posting and holding the view after it leaves the
        // window.
        handler.removeCallbacks(switchRunnable);
    }
}
