package com.soltanor.lib.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.soltanor.lib.data.DataTestApp;
import com.soltanor.lib.data.LogoutBean;
import com.soltanor.lib.data.db.dao.LogDaoHelper;
import com.soltanor.lib.data.db.entity.LogEntity;
import com.soltanor.lib.data.http.base.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import standin.ApiStandIn;

/**
 * A call through HttpManager reaches the API stand-in and comes back through HttpCallback on the
 * main thread, in the order HttpCallback states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataTestApp.class)
public class HttpManagerTest {
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = DataTestApp.reset();
    }

    @After
    public void tearDown() throws Exception {
        DataTestApp.reset();
    }

    /** Records each callback with its reply, and whether it ran on the main thread. */
    static class Recorder<T extends BaseResp> extends HttpCallback<T> {
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile boolean offMain;

        private void add(String e) {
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

        boolean done() { return events.contains("complete"); }
    }

    @Test
    public void okReplyGoesToOnSuccessWithTheRequest() {
        Recorder<BaseResp> cb = new Recorder<>();
        HttpManager.getInstance().requestVerificationCode("13800000001", cb);
        DataTestApp.idleUntil(cb::done);

        assertNotNull("the stand-in got the mobile", api.smsCode("13800000001"));
        assertEquals(3, cb.events.size());
        assertEquals("start", cb.events.get(0));
        assertTrue(cb.events.get(1), cb.events.get(1).startsWith("success " + api.baseUrl() + "outside/iecsApp/getSmsCode {\"mobile\":\"13800000001\"}"));
        assertEquals("complete", cb.events.get(2));
        assertTrue("callbacks on the main thread", !cb.offMain);
        LogEntity logged = LogDaoHelper.queryFirstLog();
        assertTrue("the exchange is queued as a log", logged != null && logged.getContent().contains("getSmsCode"));
    }

    @Test
    public void failureReplyGoesToOnFailure() {
        Recorder<LogoutBean> cb = new Recorder<>();
        HttpManager.getInstance().logOffUserMobile("13800000002", "000000", cb);
        DataTestApp.idleUntil(cb::done);

        assertEquals(List.of("start", "failure A0210", "complete"), cb.events);
    }

    @Test
    public void deadServerGoesToOnError() throws Exception {
        System.setProperty("api_host", "http://127.0.0.1:1/");
        DataTestApp.resetClient();
        Recorder<BaseResp> cb = new Recorder<>();
        HttpManager.requestConnectServerState(cb);
        DataTestApp.idleUntil(cb::done);

        assertEquals(List.of("start", "error", "complete"), cb.events);
        assertTrue(!cb.offMain);
        assertNull(HttpManager.postJsonSync("outside/iecsApp/taskResult", "{}"));
    }

    @Test
    public void syncRoutePlanningGivesNullOnAFailureReply() {
        assertNull(HttpManager.getChangTaskRoutePlanning("{\"roadPlanning\":[]}"));
        assertNotNull(HttpManager.getChangTaskRoutePlanning(
                "{\"roadPlanning\":[{\"coordinate\":\"121.64,31.33\"},{\"coordinate\":\"121.65,31.34\"}]}").getResultData());
    }
}
