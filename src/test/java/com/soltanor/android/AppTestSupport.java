package com.soltanor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.mqtt.MqttManager;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;
import standin.MqttBroker;

/**
 * Shared by the app's tests: one API stand-in and one MQTT broker for the test JVM, with the
 * settings (api_host, host_url, issue_feed_back_url) pointing at them, and helpers to wait for the app's async work
 * and read what is on screen. Call {@link #startStandIns()} from @BeforeClass, before the
 * application is created.
 */
public final class AppTestSupport {
    public static ApiStandIn api;
    public static MqttBroker broker;
    /** An API address on this machine where no server listens. */
    public static final String DEAD_API = "http://127.0.0.1:" + freePort() + "/";

    private AppTestSupport() {
    }

    public static synchronized void startStandIns() {
        if (api == null) {
            api = ApiStandIn.start(0);
            broker = MqttBroker.start(0);
        }
        pointApiAt(api.baseUrl());
        System.setProperty("issue_feed_back_url", api.baseUrl() + "issueFeedBack");
        System.setProperty("host_url", broker.url());
        // MqttManager lives as long as the test JVM: have it connect again, to this broker, in
        // case another test class pointed it elsewhere
        if (MqttManager.get().isConnected()) {
            MqttManager.get().disConnect();
        }
    }

    /**
     * Sets the api_host setting and makes HttpManager, which lives as long as the test JVM, build
     * its client again on it.
     */
    public static void pointApiAt(String url) {
        System.setProperty("api_host", url);
        try {
            Field service = HttpManager.class.getDeclaredField("apiService");
            service.setAccessible(true);
            service.set(HttpManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (advancing its clock) while background threads work, until cond holds. */
    public static void idleUntil(BooleanSupplier cond) {
        idleUntil(10_000, cond);
    }

    /** As {@link #idleUntil(BooleanSupplier)}, waiting at most the given milliseconds. */
    public static void idleUntil(long millis, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown dialogs, newest last. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.add(d);
        }
        return out;
    }

    /** The visible texts of a view tree, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The visible texts of every shown dialog. */
    public static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : shownDialogs()) {
            if (d.getWindow() != null) sb.append(texts(d.getWindow().getDecorView())).append('\n');
        }
        return sb.toString();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
