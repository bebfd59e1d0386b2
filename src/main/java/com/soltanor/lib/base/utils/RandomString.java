/*
 * Builds random strings from 62 letters and digits.
 */
package com.soltanor.lib.base.utils;

import java.util.Random;

/**
 * 随机字符串 (letters and digits), e.g. the MQTT client id.
 */
public class RandomString {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    private RandomString() {
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 in CHARS; length 0 gives "".
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
