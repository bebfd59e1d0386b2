package com.soltanor.lib.base.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveDataBus 的通道
 * observe() is not sticky: an observer added after a value was set gets only the values set
 * after it was added. observeForever (MediatorLiveData.addSource) keeps LiveData's behaviour.
 */
public class BusMutableLiveData<T> extends MutableLiveData<T> {
    /**
     * Count of values set so far (setValue runs on the main thread, postValue ends there too).
     */
    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer, version));
    }

    private class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;
        private int lastVersion;

        ObserverWrapper(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.lastVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            // Skips the value that was already there when this observer was added.
            if (lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged(t);
        }
    }
}
