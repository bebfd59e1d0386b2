/*
 * Treats a screen as a pad when the size class in screenLayout is large or bigger, so xlarge also
 * counts.
 */
package com.soltanor.lib.task.utils;

import android.content.Context;
import android.content.res.Configuration;

public class isPadUtils {
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
