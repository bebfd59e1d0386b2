/*
 * Converts dimensions and reads screen metrics through the application context, measures text with
 * a Paint's font metrics, finds the display-cutout height, and applies an alpha to a whole view
 * tree. Each method is a static, stateless query or change; the methods that read resources need
 * ContextUtils.application set beforehand.
 */
package com.soltanor.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

/**
 * @description: UI 相关工具类
 */
public class UIUtils {

    /**
     * 设置TextView顶部Drawable的尺寸（dp）
     *
     * @param textView
     * @param width
     * @param height
     */
    public static void setDrawableTopSize(TextView textView, int width, int height){
        Drawable[] drawables = textView.getCompoundDrawables();
        try {
            // Index 1 is the top drawable; if the TextView has none it is null, and the
            // NullPointerException from setBounds is caught and printed.
            Drawable drawable = drawables[1];
            // Sizes are dp scaled by the system density and truncated: 24 dp at density 2.75 gives
            // 66 px.
            drawable.setBounds(0, 0, (int) (width * Resources.getSystem().getDisplayMetrics().density), (int) (height * Resources.getSystem().getDisplayMetrics().density));
            // The left, right and bottom drawables are cleared; only the resized top one is kept.
            textView.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dp转px
     *
     * @param dpVal
     * @return
     */
    public static int dp2px(int dpVal) {
        // Truncates rather than rounds: 3 dp at density 1.5 gives 4.5, returned as 4.
        return (int) (ContextUtils.application.getResources().getDisplayMetrics().density * dpVal);
    }

    public static int dpRes2px(int dpValResId) {
        return ContextUtils.application.getResources().getDimensionPixelSize(dpValResId);
    }

    /**
     * 获取屏幕方向
     *
     * @return
     */
    public static int getScreenOrientation() {
        return ContextUtils.application.getResources().getConfiguration().orientation;
    }

    /**
     * 是否是横屏
     *
     * @return
     */
    public static boolean isScreenLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == getScreenOrientation();
    }

    /**
     * 获取屏幕宽度，单位：像素px
     *
     * @return
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) ContextUtils.application.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display, including areas under the system bars, in the
        // current orientation, so width and height swap on rotation.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取屏幕高度，单位：像素px
     *
     * @return
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) ContextUtils.application.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取当前屏幕的设备像素密度，单位：dpi
     *
     * @return
     */
    public static int getScreenDensity() {
        return ContextUtils.application.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取状态栏高度(px)
     *
     * @return
     */
    public static int getStatusBarHeight() {
        // If the platform lacked status_bar_height, getIdentifier would return 0 and
        // getDimensionPixelSize would throw Resources.NotFoundException.
        Resources resources = ContextUtils.application.getResources();
        // 获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
            "android");
        //根据资源ID获取响应的尺寸值
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 根据资源id获取对应的尺寸值
     *
     * @param dimenResId
     * @return 像素
     */
    public static float getDimen(int dimenResId) {
        return ContextUtils.application.getResources().getDimension(dimenResId);
    }

    /**
     * Paint绘制文字高度
     *
     * @param paint
     * @return
     */
    public static int getTextHeight(Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Full line height from the top metric to the bottom metric: top -20 and bottom 5 give 25
        // px.
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * 文字基线相对文字中心的偏移
     *
     * @param paint
     * @return
     */
    public static final int getTextBaselineOffset(Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int h = fontMetrics.bottom - fontMetrics.top;
        // Add this to a centre y to get the baseline for vertically centred text: top -20 and
        // bottom 5 give 25 / 2 - 5 = 7, with integer division dropping the half.
        return h / 2 - fontMetrics.bottom;
    }

    public static int getScreenDirection() {
        // Returns the configuration's layout direction, View.LAYOUT_DIRECTION_LTR or
        // LAYOUT_DIRECTION_RTL, not the screen orientation.
        return ContextUtils.application.getResources().getConfiguration().getLayoutDirection();
    }

    public static int getNotchHeight(Activity activity) {
        int notchHeight = 0; //凹槽高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //Android P
            //获取凹槽屏幕数据
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Root insets are null until the decor view is attached to a window, so calling too
            // early yields 0.
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect>rects = displayCutout.getBoundingRects();
                    // Only the first cutout rectangle's height is used; any further cutouts are
                    // ignored.
                    if (rects.size() > 0) {
                        Rect rect = rects.get(0);
                        notchHeight = rect.bottom - rect.top;
                    }
                }
            }
        }

        return notchHeight;
    }

    public static void setAllViewAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            // mutate gives this view its own drawable state, so other views sharing the background
            // keep their alpha; an alpha of 0.5 maps to 127 of 255.
            view.getBackground().mutate().setAlpha((int) (alpha * 255));
        }
        view.setAlpha(alpha);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setAllViewAlpha(viewGroup.getChildAt(i), alpha);
            }
        }
    }

}
