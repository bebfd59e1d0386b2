package com.soltanor.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.soltanor.lib.base.utils.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseTestApplication.class)
public class BaseActivityTest {

    @Test
    public void expiredTokenRelaunchesLoginOnce_afterSeveralResumes() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName login = new ComponentName("com.soltanor.android.otk", "com.soltanor.android.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(login);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(login, launcher);

        Intent intent = new Intent(app, WebActivity.class);
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        controller.pause().resume().pause().resume();

        // What HeaderInterceptor posts on an HTTP 401.
        LiveDataBus.get().getChannel("TOKEN_ENABLE").postValue("token_enable");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowApplication shadowApp = shadowOf(app);
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(login, started.getComponent());
        assertNull(shadowApp.getNextStartedActivity());
    }
}
