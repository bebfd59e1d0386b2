package com.soltanor.android;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;

/**
 * The manifest's LocalApplication as Robolectric hosts it (robolectric.properties). Android creates
 * the manifest's content providers before Application.onCreate; Robolectric doesn't, so this does
 * it for the one the app relies on (blankj's UtilsFileProvider, which initialises Utils on the main
 * thread), then runs LocalApplication.onCreate unchanged.
 */
public class HostApplication extends LocalApplication {
    @Override
    public void onCreate() {
        try {
            Robolectric.buildContentProvider(UtilsFileProvider.class).create(getPackageManager().getProviderInfo(
                    new ComponentName(this, UtilsFileProvider.class), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
