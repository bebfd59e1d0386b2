package com.soltanor.android.work_guide;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltanor.android.AppTestSupport;
import com.soltanor.android.R;
import com.soltanor.lib.data.cache.AppCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkGuideActivityTest.RenderedWebView.class)
public class WorkGuideActivityTest {

    /** A web view whose page has rendered and fits on the screen, so it is read to its end. */
    @Implements(WebView.class)
    public static class RenderedWebView extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            // A fixed non-zero height of 400 is returned for every page, whatever was loaded.
            return 400;
        }
    }

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void opensGuidePageAndMarksItRead() {
        WorkGuideActivity activity = Robolectric.buildActivity(WorkGuideActivity.class).setup().get();
        // The page's WebView is the first one in the container whose id is not the layout's
        // web_view.
        WebView web = findWebView(activity.findViewById(R.id.rl_web_container));
        assertEquals(api.baseUrl() + "outside/iecsApp/work-guide", shadowOf(web).getLastLoadedUrl());

        View finished = activity.findViewById(R.id.btn_finished);
        // The test waits for full opacity before clicking, as the sign that the screen treats the
        // page as read to its end.
        idleUntil(() -> finished.getAlpha() == 1.0f);
        // The flag is false before the click, so the assertion after it shows that the click set
        // it.
        assertFalse(AppCache.isReadWorkInstruction());
        finished.performClick();

        assertTrue(AppCache.isReadWorkInstruction());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search that returns the first WebView not carrying the web_view id, or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView && v.getId() != R.id.web_view) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
