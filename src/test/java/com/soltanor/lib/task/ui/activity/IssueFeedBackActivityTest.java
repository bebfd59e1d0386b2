package com.soltanor.lib.task.ui.activity;

import static com.soltanor.android.AppTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.soltanor.android.AppTestSupport;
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

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Issue feedback: the screen posts the driver's fields to the issue_feed_back_url setting, here
 * the API stand-in's feedback page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IssueFeedBackActivityTest.ShadowPostWebView.class)
public class IssueFeedBackActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** Robolectric's WebView loads nothing; this one posts the form as a browser would. */
    @Implements(WebView.class)
    public static class ShadowPostWebView extends ShadowWebView {
        @Implementation
        protected void postUrl(String url, byte[] postData) throws IOException {
            // Opens a connection to the URL the screen built. Setting setDoOutput makes
            // HttpURLConnection send a POST once the body is written.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postData);
            }
            // Reading the response code makes the request complete. If the reply is not 200, the
            // assertion throws from inside the activity's setup, and the test fails there.
            assertEquals(200, connection.getResponseCode());
        }
    }

    @Test
    public void postsTheDriversFieldsToTheFeedbackPage() {
        // Set before the screen opens, because the screen reads it into the nickname field when it
        // posts.
        AppCache.setVehicleNo("沪A00001");
        Activity from = Robolectric.setupActivity(Activity.class);
        // Launches the screen the same way the app does; Robolectric only queues the intent, and
        // it is picked up on the next line.
        IssueFeedBackActivity.openActivity(from);
        // Creating the screen from the captured intent runs its setup, which posts the form
        // through the shadow.
        Robolectric.buildActivity(IssueFeedBackActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        Map<String, String> form = api.feedbacks().get(api.feedbacks().size() - 1);
        assertEquals("沪A00001", form.get("nickname"));
    }
}
