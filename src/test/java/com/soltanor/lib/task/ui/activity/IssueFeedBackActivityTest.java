package com.soltanor.lib.task.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/**
 * Issue feedback: the page comes from the issue_feed_back_url setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IssueFeedBackActivityTest.ShadowPostWebView.class)
public class IssueFeedBackActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** Robolectric's WebView keeps no record of postUrl; this one does. */
    @Implements(WebView.class)
    public static class ShadowPostWebView extends ShadowWebView {
        String postedUrl;
        String postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData, StandardCharsets.UTF_8);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("issue_feed_back_url");
    }

    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                WebView found = webView((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensTheFeedbackPageFromTheSetting() {
        System.setProperty("issue_feed_back_url", "http://127.0.0.1:8089/feedback");
        AppCache.setVehicleNo("沪A00001");
        IssueFeedBackActivity activity = Robolectric.setupActivity(IssueFeedBackActivity.class);

        ViewGroup parent = activity.findViewById(R.id.linear_layout);
        WebView page = webView(parent);
        ShadowPostWebView shadow = Shadow.extract(page);
        assertEquals("http://127.0.0.1:8089/feedback", shadow.postedUrl);
        assertTrue(shadow.postedData.startsWith("nickname=沪A00001&"));
    }
}
