/*
 * Holds typed references to the seven views of the settings layout and creates bindings for it.
 * The inflate overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads. Those call inflateInternal with
 * R.layout.activity_myapp_setting_layout. bind does the same for a view that is already inflated.
 * No variables or bindable fields are declared, so after inflation the binding serves only as a
 * holder of view references.
 */
package com.soltanor.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.task.R;

/**
 * Typed view references for R.layout.activity_myapp_setting_layout. The layout declares no variables: the activity sets a click listener on each row.
 */
public abstract class ActivityMyappSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout about;

  @NonNull
  public final android.widget.RelativeLayout accessRecords;

  @NonNull
  public final android.widget.ImageView backLayout;

  @NonNull
  public final android.widget.RelativeLayout exitApp;

  @NonNull
  public final android.widget.RelativeLayout logout;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBarContainer;

  @NonNull
  public final android.widget.RelativeLayout rlViolationQuery;

  protected ActivityMyappSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout about,
      android.widget.RelativeLayout accessRecords,
      android.widget.ImageView backLayout,
      android.widget.RelativeLayout exitApp,
      android.widget.RelativeLayout logout,
      android.widget.RelativeLayout rlTitleBarContainer,
      android.widget.RelativeLayout rlViolationQuery) {
    // The view fields are final, so each one is fixed at construction to whatever view the
    // subclass found for it.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.accessRecords = accessRecords;
    this.backLayout = backLayout;
    this.exitApp = exitApp;
    this.logout = logout;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.rlViolationQuery = rlViolationQuery;
  }

  @NonNull
  public static ActivityMyappSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies the
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyappSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyappSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_myapp_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyappSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyappSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created without a parent and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMyappSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_myapp_setting_layout, null, false, component);
  }

  @NonNull
  public static ActivityMyappSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyappSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding found for this layout id extends this class.
    return (ActivityMyappSettingLayoutBinding)bind(component, view, R.layout.activity_myapp_setting_layout);
  }
}
