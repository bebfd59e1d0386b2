package com.soltanor.lib.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 客服电话
 */
public class MobileUtils {
    /**
     * 客服热线, the number StringUtils.stringFormat shows in R.string.server_phone.
     */
    private static final String SERVER_PHONE = "12345678900";

    private static final MobileUtils instance = new MobileUtils();

    private MobileUtils() {
    }

    public static MobileUtils getInstance() {
        return instance;
    }

    /**
     * Opens the dialer with the hot-line filled in; the user places the call.
     */
    public void openPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVER_PHONE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
