package com.soltanor.lib.task.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue feedback: the page comes from the issue_feed_back_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueFeedBackActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("issue_feed_back_url");
    }

    @Test
    public void opensTheFeedbackPageFromTheSetting() {
        System.setProperty("issue_feed_back_url", "http://127.0.0.1:8089/feedback");
        AppCache.setVehicleNo("沪A00001");
        IssueFeedBackActivity activity = Robolectric.setupActivity(IssueFeedBackActivity.class);

        ViewGroup parent = activity.findViewById(R.id.linear_layout);
        WebView page = (WebView) parent.getChildAt(0);
        assertEquals("http://127.0.0.1:8089/feedback", shadowOf(page).getLastLoadedUrl());
    }
}
