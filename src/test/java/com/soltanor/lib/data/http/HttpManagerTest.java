package com.soltanor.lib.data.http;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.LogoutBean;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.http.base.BaseResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

/**
 * A call through HttpManager reaches the API stand-in and comes back through HttpCallback on the
 * main thread, in the order HttpCallback states.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /** Records each callback with its reply, and whether it ran on the main thread. */
    static class Recorder<T extends BaseResp> extends HttpCallback<T> {
        /**
         * A thread-safe list, since a callback may be recorded from another thread than the one
         * reading it.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile boolean offMain;

        private void add(String e) {
            // Any single callback off the main looper sets offMain for good; it is never reset.
            if (Looper.myLooper() != Looper.getMainLooper()) offMain = true;
            events.add(e);
        }

        @Override public void onStart(Disposable disposable) { add("start"); }
        @Override public void onSuccess(T baseBean, String requestUrl, String requestParams) {
            add("success " + requestUrl + " " + requestParams);
        }
        @Override public void onFailure(BaseResp response) { add("failure " + response.getResultCode()); }
        @Override public void onError(Throwable throwable) { add("error"); }
        @Override public void onComplete() { add("complete"); }

        /**
         * complete is taken as the last callback, so the tests wait on it.
         */
        boolean done() { return events.contains("complete"); }
    }

    @Test
    public void okReplyGoesToOnSuccessWithTheRequest() {
        Recorder<BaseResp> cb = new Recorder<>();
        HttpManager.getInstance().requestVerificationCode("13800000011", cb);
        idleUntil(cb::done);

        assertNotNull("the stand-in got the mobile", api.smsCode("13800000011"));
        // Exactly three events, so no failure or error came in between.
        assertEquals(3, cb.events.size());
        assertEquals("start", cb.events.get(0));
        // The success event carries the full URL and the JSON body built from the mobile number.
        assertTrue(cb.events.get(1), cb.events.get(1).startsWith("success " + api.baseUrl() + "outside/iecsApp/getSmsCode {\"mobile\":\"13800000011\"}"));
        assertEquals("complete", cb.events.get(2));
        assertTrue("callbacks on the main thread", !cb.offMain);
        // The exchange is also queued in tb_log, found by a LIKE pattern on the path and the
        // mobile number.
        try (Cursor logged = DatabaseManager.getInstance().getDatabase().query(
                "SELECT * FROM tb_log WHERE log_content LIKE ?", new Object[]{"%getSmsCode%13800000011%"})) {
            assertTrue("the exchange is queued as a log", logged.moveToFirst());
        }
    }

    @Test
    public void failureReplyGoesToOnFailure() {
        Recorder<LogoutBean> cb = new Recorder<>();
        HttpManager.getInstance().logOffUserMobile("13800000012", "000000", cb);
        idleUntil(cb::done);

        // The failure event carries the reply's result code, A0210 here.
        assertEquals(List.of("start", "failure A0210", "complete"), cb.events);
    }

    @Test
    public void deadServerGoesToOnError() throws Exception {
        AppTestSupport.pointApiAt(AppTestSupport.DEAD_API);
        try {
            Recorder<BaseResp> cb = new Recorder<>();
            HttpManager.requestConnectServerState(cb);
            idleUntil(cb::done);

            assertEquals(List.of("start", "error", "complete"), cb.events);
            assertTrue(!cb.offMain);
            // postJsonSync gives null when the server cannot be reached.
            assertNull(HttpManager.postJsonSync("outside/iecsApp/taskResult", "{}"));
        } finally {
            AppTestSupport.pointApiAt(api.baseUrl());
        }
    }

    @Test
    public void syncRoutePlanningGivesNullOnAFailureReply() {
        // An empty roadPlanning list gives null, while a plan with two coordinates gives a reply
        // with result data.
        assertNull(HttpManager.getChangTaskRoutePlanning("{\"roadPlanning\":[]}"));
        assertNotNull(HttpManager.getChangTaskRoutePlanning(
                "{\"roadPlanning\":[{\"coordinate\":\"121.64,31.33\"},{\"coordinate\":\"121.65,31.34\"}]}").getResultData());
    }
}
