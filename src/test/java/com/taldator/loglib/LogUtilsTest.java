/*
 * Checks that LogUtils uploads a row stored in its own loglib.db through the callback it is given.
 * A loopback server first answers with resultCode "500", so the row must stay in the store. The
 * test then points the callback's host URL at the api server from AppTestSupport, which answers
 * "200", and waits for the row to be deleted. Finally it checks the number of host URL requests,
 * the body fields and the Authorization header sent with each post.
 */
package com.taldator.loglib;

import static com.soltanor.android.AppTestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltanor.android.AppTestSupport;
import com.sun.net.httpserver.HttpServer;
import com.taldator.loglib.db.dao.LogDaoHelper;
import com.taldator.loglib.lib_interface.DynamicParameterPropertiesCallBack;
import com.taldator.loglib.logservice.LogUploadService;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    /**
     * Runs once for the class. It starts the servers whose api.logs() and api.baseUrl() the test
     * reads.
     */
    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** The callback as LocalApplication gives it: body fields, headers and a host URL. */
    private static class Callback implements DynamicParameterPropertiesCallBack<Object> {
        /**
         * Volatile because the test thread changes it at the switch below while the upload side
         * reads it in getHostUrl.
         */
        volatile String hostUrl;
        /**
         * Gets one entry per getHostUrl call. The test expects two: one for the refused post and
         * one for the resend.
         */
        final List<String> hostsAsked = new CopyOnWriteArrayList<>();

        @Override
        public boolean isShowLog() {
            return true;
        }

        @Override
        public synchronized String getHostUrl() {
            hostsAsked.add(hostUrl);
            return hostUrl;
        }

        @Override
        public JSONObject getParams() {
            JSONObject params = new JSONObject();
            try {
                params.put("appTaskId", "0");
                params.put("machNo", "沪A12345");
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
            return params;
        }

        @Override
        public ParseResult parseResp(Object r) {
            return null;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "token-1");
            headers.put("Content-Type", "application/json; charset=utf-8");
            return headers;
        }
    }

    /**
     * Only sleeps in 50 ms steps and never idles the main looper, so the awaited state has to
     * change on some other thread.
     */
    private static void waitFor(java.util.function.BooleanSupplier cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /**
     * A stored row goes to the callback's host URL with the callback's fields and headers. A reply
     * other than resultCode "200" keeps it, so it is sent again (here to the API stand-in, which
     * says "200") and then deleted; the host URL is asked for each post.
     */
    @Test
    public void storedLog_isPostedToTheHostUrl_keptOnFailure_deletedOn200() throws Exception {
        List<String> refusedAuth = new CopyOnWriteArrayList<>();
        // Port 0 takes a free loopback port. Each request records its Authorization header and
        // gets HTTP 200 with resultCode "500", so the refusal is carried in the body, not the
        // status.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", ex -> {
            refusedAuth.add(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] reply = "{\"resultCode\":\"500\",\"resultMsg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        refusing.start();
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // a row in the library's own store (LogDaoHelper creates it; nothing in the app writes it)
            assertNull(LogDaoHelper.queryFirstLog());
            SQLiteDatabase store = app.openOrCreateDatabase("loglib.db", 0, null);
            ContentValues row = new ContentValues();
            row.put("log_content", "到达目的地");
            row.put("create_time", System.currentTimeMillis());
            store.insert("tb_log", null, row);
            store.close();
            // Remembers how many logs the api server already holds, so the check below looks only
            // at posts made by this test.
            int before = api.logs().size();

            Callback callback = new Callback();
            callback.hostUrl = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/outside/iecsApp/insertIecsAppLog";
            LogUtils.getInstance().init(app, callback);

            Intent started;
            // Skips any other services the app started. If none of them is LogUploadService,
            // started ends as null and the assertion fails.
            do {
                started = shadowOf(app).getNextStartedService();
            } while (started != null && !LogUploadService.class.getName().equals(started.getComponent().getClassName()));
            assertNotNull(started);
            // Robolectric does not run a started service by itself. This creates it and delivers
            // the intent with flags 0 and startId 1.
            Robolectric.buildService(LogUploadService.class, started).create().startCommand(0, 1);

            waitFor(() -> refusedAuth.size() == 1, 10_000);
            assertEquals("token-1", refusedAuth.get(0));
            // The host is switched only after the first refused post, so the row's second attempt
            // goes to the api server.
            callback.hostUrl = api.baseUrl() + "outside/iecsApp/insertIecsAppLog";

            // The service waits 10 s after the refused post, then sends the kept row again.
            waitFor(() -> LogDaoHelper.queryFirstLog() == null, 30_000);
            // Two requests for the host URL: one before the refused post and one before the
            // resend.
            assertEquals(2, callback.hostsAsked.size());
            List<JsonObject> sent = new ArrayList<>();
            // Filters by content because the api server may also receive other logs during the
            // test.
            for (String log : api.logs().subList(before, api.logs().size())) {
                JsonObject body = JsonParser.parseString(log).getAsJsonObject();
                if ("到达目的地".equals(body.get("appContent").getAsString())) sent.add(body);
            }
            assertEquals(1, sent.size());
            assertEquals("沪A12345", sent.get(0).get("machNo").getAsString());
            assertEquals("0", sent.get(0).get("appTaskId").getAsString());
            // The refusing server saw one post, so the retry went only to the new host.
            assertEquals(1, refusedAuth.size());
        } finally {
            // Stops immediately, even when an assertion has failed.
            refusing.stop(0);
        }
    }
}
