/*
 * Translates the integer turn-direction codes used by navigation data into a turn-arrow image
 * resource (getTurnImg) or a spoken Chinese turn phrase (getTurnText). getTurnText knows nine
 * codes, each a distinct power of two, while getTurnImg gives its own image for only four of them.
 */
package com.soltanor.android.navigation.utils;

import com.soltanor.android.navigation.R;

public class Utils {

    public static int getTurnImg(int direction) {
        int resId;
        switch (direction) {
            case 1:
                resId = R.mipmap.turn_s;
                break;
            case 2:
                resId = R.mipmap.turn_left;
                break;
            case 4:
                resId = R.mipmap.turn_right;
                break;
            case 32:
                resId = R.mipmap.turn_u;
                break;
            // Codes without their own image, such as 8 or 16, fall back to the straight arrow, so
            // an image is always returned.
            default:
                resId = R.mipmap.turn_s;
                break;
        }
        return resId;
    }


    public static String getTurnText(int direction) {
        String text;
        switch (direction) {
            case 1:
                text = "直行";
                break;
            case 2:
                text = "左转";
                break;
            case 4:
                text = "右转";
                break;
            case 8:
                text = "左前转";
                break;
            case 16:
                text = "右前转";
                break;
            case 32:
                text = "掉头";
                break;
            case 64:
                text = "错位直行";
                break;
            case 128:
                text = "转向禁止";
                break;
            case 256:
                text = "反向掉头";
                break;
            // Any unlisted code, including combinations such as 3, returns null. Callers must
            // check for null before using the result.
            default:
                text = null;
                break;
        }
        return text;
    }
}
