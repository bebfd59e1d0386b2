/*
 * Treats null, empty, and the text "null" in any letter case as empty, so "NULL" gives true.
 */
package com.taldator.loglib.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String str){
        boolean flag = TextUtils.isEmpty(str);
        return !flag && "null".equalsIgnoreCase(str) ? true : flag;
    }
}
