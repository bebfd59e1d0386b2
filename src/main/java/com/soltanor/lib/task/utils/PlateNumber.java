/*
 * Checks a plate string against two whole-string patterns, seven characters for an ordinary plate
 * and eight for a new-energy one; "沪A00009" passes the first as 沪, A, 0000 and 9.
 */
package com.soltanor.lib.task.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 车牌号校验
 */
public class PlateNumber {

    /**
     * Each character of this string becomes one allowed choice for the plate's first character in
     * both patterns.
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领";

    /**
     * 普通车牌：省份简称 + 发证机关字母 + 5 位字母数字（I、O 除外），末位可为挂/学/警/港/澳
     */
    private static final Pattern NORMAL = Pattern.compile(
            "[" + PROVINCES + "][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]");

    /**
     * 新能源车牌：省份简称 + 发证机关字母 + 6 位，其中首位或末位为 D/F
     */
    private static final Pattern NEW_ENERGY = Pattern.compile(
            "[" + PROVINCES + "][A-HJ-NP-Z](([DF][A-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))");

    public static boolean isVehicleNumber(String vehicleNumber) {
        if (TextUtils.isEmpty(vehicleNumber)) {
            return false;
        }
        return NORMAL.matcher(vehicleNumber).matches() || NEW_ENERGY.matcher(vehicleNumber).matches();
    }
}
