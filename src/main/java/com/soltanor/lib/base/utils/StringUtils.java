/*
 * String helpers: an emptiness test that also counts the text null, in any letter case, as empty,
 * and a formatter that fills a pattern with a fixed digit string.
 */
package com.soltanor.lib.base.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        boolean empty = TextUtils.isEmpty(str);
        // 内容为"null"字符串时也视为空
        return !empty && "null".equalsIgnoreCase(str) ? true : empty;
    }

    public static String stringFormat(String str){
        MobileUtils.getInstance();
        return String.format(str, "12345678900");
    }

}
