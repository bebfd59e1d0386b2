/*
 * Checks that a token-expiry message on LiveDataBus makes a resumed WebActivity launch the
 * manifest's launcher activity exactly once, even after repeated pause and resume. Launches are
 * counted before the activity exists and again after the second message, so screens left over from
 * earlier tests are subtracted out. Every launched intent must point at the launcher.
 */
package com.soltanor.lib.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.base.utils.LiveDataBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** Posts what HeaderInterceptor posts on an HTTP 401; gives the activities it launched. */
    private static List<Intent> expireToken(Application app) {
        LiveDataBus.get().getChannel("TOKEN_ENABLE").postValue("token_enable");
        // The main looper is idled after posting so that observers receive the value before
        // launches are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> launched = new ArrayList<>();
        // This drains every intent the application has recorded, so the next call counts only new
        // launches.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            launched.add(i);
        }
        return launched;
    }

    @Test
    public void expiredTokenRelaunchesLoginOnce_afterSeveralResumes() {
        Application app = RuntimeEnvironment.getApplication();
        // screens of earlier tests in this JVM are never paused, so they launch too
        int others = expireToken(app).size();

        Intent intent = new Intent(app, WebActivity.class);
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // There are two pause and resume cycles, yet the count below still allows only one extra
        // launch.
        controller.pause().resume().pause().resume();

        List<Intent> launched = expireToken(app);
        // The expected count is the baseline plus one launch from this WebActivity.
        assertEquals(others + 1, launched.size());
        // the manifest's launcher activity
        ComponentName login = new ComponentName("com.soltanor.android.otk", "com.soltanor.android.SplashActivity");
        for (Intent i : launched) {
            assertEquals(login, i.getComponent());
        }
    }
}
