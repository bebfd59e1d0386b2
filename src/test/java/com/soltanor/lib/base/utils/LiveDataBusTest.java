package com.soltanor.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataBusTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void valuePostedOnChannelReachesThatChannelsObserver() {
        List<String> token = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        Owner owner = new Owner();
        LiveDataBus.get().getChannel("TOKEN_ENABLE", String.class).observe(owner, token::add);
        LiveDataBus.get().getChannel("map_traffic_light", Object.class).observe(owner, other::add);

        // Posted untyped from a worker thread, as HeaderInterceptor does, observed typed.
        new Thread(() -> LiveDataBus.get().getChannel("TOKEN_ENABLE").postValue("token_enable")).start();
        long end = System.currentTimeMillis() + 5000;
        while (token.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, token.size());
        assertEquals("token_enable", token.get(0));
        assertEquals(0, other.size());
    }

    @Test
    public void observerAddedLaterDoesNotGetTheEarlierValue() {
        // BaseActivity observes TOKEN_ENABLE in every onResume: a replayed old value would
        // relaunch the app on each resume after one 401.
        LiveDataBus.get().getChannel("clear_map_box", String.class).postValue("ALL");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> seen = new ArrayList<>();
        LiveDataBus.get().getChannel("clear_map_box", String.class).observe(new Owner(), seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, seen.size());

        LiveDataBus.get().getChannel("clear_map_box", String.class).postValue("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals("1", seen.get(0));
    }
}
