/*
 * Declares the typed view fields and the handler variable used by both bindings of
 * fragment_app_config. The constructor fixes the five views once, and the handler lives in
 * mHandler, written by each subclass's setHandler and read back with getHandler. The static
 * inflate and bind overloads all end at inflateInternal or the library's bind with
 * R.layout.fragment_app_config. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view references for R.layout.fragment_app_config. The two switches, the remove-vehicle row and the permission row call handler.onViewClick.
 */
public abstract class FragmentAppConfigBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView authorization;

  @NonNull
  public final android.widget.ImageView ivAutoInteract;

  /**
   * FragmentAppConfigBindingImpl and FragmentAppConfigBindingLandImpl give this row no click
   * listener; they find it by id, not by binding tag.
   */
  @NonNull
  public final android.widget.RelativeLayout rySimulationVehicleRun;

  @NonNull
  public final android.widget.ImageView swSimulationCarLocation;

  @NonNull
  public final android.widget.TextView tvRemoveMachNo;

  @Bindable
  protected com.soltanor.lib.task.ui.fragment.AppConfigFragment mHandler;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; both subclasses of
   * this class pass 0.
   */
  protected FragmentAppConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView authorization,
      android.widget.ImageView ivAutoInteract,
      android.widget.RelativeLayout rySimulationVehicleRun,
      android.widget.ImageView swSimulationCarLocation,
      android.widget.TextView tvRemoveMachNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorization = authorization;
    this.ivAutoInteract = ivAutoInteract;
    this.rySimulationVehicleRun = rySimulationVehicleRun;
    this.swSimulationCarLocation = swSimulationCarLocation;
    this.tvRemoveMachNo = tvRemoveMachNo;
  }

  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.AppConfigFragment handler);

  @Nullable
  public com.soltanor.lib.task.ui.fragment.AppConfigFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppConfigBinding>inflateInternal(inflater, R.layout.fragment_app_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params on the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppConfigBinding>inflateInternal(inflater, R.layout.fragment_app_config, null, false, component);
  }

  @NonNull
  public static FragmentAppConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_app_config tree for this cast to hold.
    return (FragmentAppConfigBinding)bind(component, view, R.layout.fragment_app_config);
  }
}
