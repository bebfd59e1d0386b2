package com.soltanor.lib.task.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltanor.lib.data.http.HttpManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/**
 * The API stand-in for the task screens' tests, and a wait that lets the main looper run the
 * HTTP callbacks.
 */
public final class StandIn {
    private StandIn() {
    }

    /**
     * Starts a stand-in and points the app's API host at it. HttpManager keeps the Retrofit service
     * it built first (for an earlier test's host), so that is dropped here.
     */
    public static ApiStandIn start() {
        ApiStandIn api = ApiStandIn.start(0);
        System.setProperty("api_host", api.baseUrl());
        try {
            Field f = HttpManager.class.getDeclaredField("apiService");
            f.setAccessible(true);
            f.set(HttpManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return api;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }
}
