/*
 * Declares typed references to the setting screen's frame, back arrow, title bar and title text,
 * plus the bindable SettingActivity handler. setHandler is abstract: the layout/ and layout-land/
 * subclasses store the handler in mHandler and schedule the pass that wires the back arrow.
 * getHandler just returns that field. The static inflate and bind methods resolve
 * R.layout.activity_setting through the data binding library and return the binding typed as this
 * class.
 */
package com.soltanor.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.task.R;

/**
 * Typed view references for R.layout.activity_setting. The back arrow calls handler.onViewClick; the page fragments go into frame_layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.ImageView imgTitleBack;

  @NonNull
  public final android.widget.RelativeLayout ryTitle;

  @NonNull
  public final android.widget.TextView tvTitleText;

  @Bindable
  protected com.soltanor.lib.task.ui.activity.SettingActivity mHandler;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.ImageView imgTitleBack,
      android.widget.RelativeLayout ryTitle,
      android.widget.TextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imgTitleBack = imgTitleBack;
    this.ryTitle = ryTitle;
    this.tvTitleText = tvTitleText;
  }

  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.activity.SettingActivity handler);

  @Nullable
  public com.soltanor.lib.task.ui.activity.SettingActivity getHandler() {
    // Returns null until a handler has been set, and again after setHandler(null).
    return mHandler;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding library
    // created for it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the binding made for this layout id to extend this class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
