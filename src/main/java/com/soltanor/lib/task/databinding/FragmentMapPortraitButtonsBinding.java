/*
 * Declares the btnMore reference and two variables, handler and naviData, for
 * fragment_map_portrait_buttons. Each variable has an abstract setter for subclasses and a getter
 * that returns the stored field, null until set. The static inflate and bind overloads funnel into
 * inflateInternal or the library's bind with R.layout.fragment_map_portrait_buttons. When no
 * component is given, they default it from DataBindingUtil.getDefaultComponent().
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
 * Typed view references for R.layout.fragment_map_portrait_buttons. The menu button calls handler.onViewClick; naviData is only stored.
 */
public abstract class FragmentMapPortraitButtonsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnMore;

  @Bindable
  protected com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment mHandler;

  @Bindable
  protected com.soltanor.lib.task.ui.bean.ViewData mNaviData;

  /**
   * Stores only btnMore; FragmentMapPortraitButtonsBindingImpl passes 0 observed fields.
   */
  protected FragmentMapPortraitButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
  }

  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment handler);

  @Nullable
  public com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment getHandler() {
    return mHandler;
  }

  /**
   * Subclasses decide what a new value triggers; FragmentMapPortraitButtonsBindingImpl sets no
   * dirty bit for it.
   */
  public abstract void setNaviData(@Nullable com.soltanor.lib.task.ui.bean.ViewData naviData);

  @Nullable
  public com.soltanor.lib.task.ui.bean.ViewData getNaviData() {
    return mNaviData;
  }

  @NonNull
  public static FragmentMapPortraitButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPortraitButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPortraitButtonsBinding>inflateInternal(inflater, R.layout.fragment_map_portrait_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapPortraitButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params on the XML root are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPortraitButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPortraitButtonsBinding>inflateInternal(inflater, R.layout.fragment_map_portrait_buttons, null, false, component);
  }

  @NonNull
  public static FragmentMapPortraitButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPortraitButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_map_portrait_buttons tree for the cast to succeed.
    return (FragmentMapPortraitButtonsBinding)bind(component, view, R.layout.fragment_map_portrait_buttons);
  }
}
