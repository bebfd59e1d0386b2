/*
 * An AndroidViewModel that is also a DefaultLifecycleObserver. Each owner callback drops its
 * LifecycleOwner argument and calls the matching empty no-argument hook, so subclasses override
 * onCreate(), onResume() and the rest without touching the owner. It holds a CompositeDisposable
 * that is cleared when the ViewModel is cleared, and a Lifecycle field that only setLifecycle
 * fills.
 */
package com.soltanor.lib.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVVM ViewModel基类
 * BaseActivity/BaseFragment add it as an observer of their lifecycle; each lifecycle event is
 * handed on to the matching no-argument hook, which subclasses override.
 */
public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /**
     * Null until setLifecycle is called; nothing in this class reads it.
     */
    protected Lifecycle lifecycle;
    /**
     * Holds the RxJava subscriptions of this ViewModel; they are disposed in onCleared.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Subclasses add their subscriptions here so that onCleared disposes them.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        onStart();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

    /**
     * The hooks are empty here, so an override needs no super call.
     */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container usable, whereas dispose
        // would reject later additions.
        compositeDisposable.clear();
    }
}
