package com.soltanor.lib.task.ui.activity.interview;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Login history: the stand-in's login records of the mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class InterViewActivityTest {
    /**
     * Used only by this class, so records left by other tests do not add rows to this list.
     */
    private static final String MOBILE = "13900000012";

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() throws IOException {
        for (int i = 0; i < 2; i++) {
            post("outside/iecsApp/getSmsCode", "{\"mobile\":\"" + MOBILE + "\"}");
            post("oauth/oauth/token?userName=" + MOBILE + "&password=" + api.smsCode(MOBILE), "");
        }
    }

    private void post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Getting the response code waits for the reply, so each record exists before the next
        // request is sent.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void listsTheLoginRecords() {
        AppCache.setMobile(MOBILE);
        InterViewActivity activity = Robolectric.setupActivity(InterViewActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        // The list fills in after the reply arrives; waiting on the item count avoids reading an
        // empty adapter.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // Nothing lays out views here, and RecyclerView creates rows only on layout. Measuring and
        // laying it out by hand gives getChildAt real rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(MOBILE, ((TextView) list.getChildAt(0).findViewById(R.id.mobile)).getText().toString());
        // The second row's order field reads "2"; the value is compared as text.
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.order)).getText().toString());
    }
}
