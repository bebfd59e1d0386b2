package com.soltanor.lib.base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内事件总线
 * One channel per key: the same key always gives the same BusMutableLiveData, whatever type the
 * caller asks for, so a value posted untyped reaches the typed observers of that key.
 */
public class LiveDataBus {
    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    private static class SingletonHolder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    public static LiveDataBus get() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> getChannel(String key, Class<T> type) {
        BusMutableLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusMutableLiveData<>();
            bus.put(key, channel);
        }
        return (BusMutableLiveData<T>) channel;
    }

    public BusMutableLiveData<Object> getChannel(String key) {
        return getChannel(key, Object.class);
    }
}
