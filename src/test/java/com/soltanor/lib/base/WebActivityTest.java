/*
 * Tests WebActivity opened through its static openActivity helper. The helper's intent is taken
 * from a bare starter activity and used to build the screen. Checks cover the title, the URL
 * loaded into the WebView added at runtime, and the requested orientation, which is portrait
 * unless isPad is set and landscape when it is. The title's back button must finish the screen.
 */
package com.soltanor.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltanor.android.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    private WebActivity open(WebInfo info, boolean isPad) {
        // A bare Activity serves as the starter, so the intent openActivity sends can be read from
        // its shadow, carrying the WebInfo and the isPad flag.
        Activity starter = Robolectric.setupActivity(Activity.class);
        WebActivity.openActivity(starter, info, isPad);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent);
        return controller.setup().get();
    }

    /** The WebView that shows the page: the one in rl_web_container that the layout did not bring. */
    private static WebView pageView(ViewGroup group, WebView layoutWebView) {
        // Children are checked in order: a WebView other than the layout's is returned at once,
        // before any nested group is searched.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView && child != layoutWebView) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup) {
                WebView found = pageView((ViewGroup) child, layoutWebView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensWithWebInfo_showsTitleAndLoadsUrl() {
        WebActivity activity = open(new WebInfo("用户协议", "http://127.0.0.1:8089/outside/iecsApp/user-agreement"), false);

        // binding is read directly, which is possible because the test shares WebActivity's
        // package.
        assertEquals("用户协议", activity.binding.tvTitle.getText().toString());
        WebView page = pageView(activity.binding.rlWebContainer, activity.binding.webView);
        assertNotNull(page);
        assertEquals("http://127.0.0.1:8089/outside/iecsApp/user-agreement", shadowOf(page).getLastLoadedUrl());
        // With isPad false, portrait is requested.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void padOpensLandscape_andTitleBackFinishes() {
        // Here isPad is true, and the device qualifier is landscape.
        WebActivity activity = open(new WebInfo("恢复定位", "http://127.0.0.1:8089/outside/static/recovery-positioning/index.html"), true);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // R here is this package's own resource class, since none is imported.
        activity.findViewById(R.id.img_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
