package com.soltanor.lib.task.ui.activity.interview;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.ui.StandIn;

import com.soltanor.lib.task.ui.TaskUiTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/**
 * Login history: the stand-in's login records of the mobile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaskUiTestApplication.class)
public class InterViewActivityTest {
    private static final String MOBILE = "13900000002";
    private ApiStandIn api;

    @Before
    public void setUp() throws IOException {
        api = StandIn.start();
        for (int i = 0; i < 2; i++) {
            post("outside/iecsApp/getSmsCode", "{\"mobile\":\"" + MOBILE + "\"}");
            post("oauth/oauth/token?userName=" + MOBILE + "&password=" + api.smsCode(MOBILE), "");
        }
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void listsTheLoginRecords() {
        AppCache.setMobile(MOBILE);
        InterViewActivity activity = Robolectric.setupActivity(InterViewActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        StandIn.waitUntil("login records", () -> list.getAdapter().getItemCount() == 2);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(MOBILE, ((TextView) list.getChildAt(0).findViewById(R.id.mobile)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.order)).getText().toString());
    }
}
