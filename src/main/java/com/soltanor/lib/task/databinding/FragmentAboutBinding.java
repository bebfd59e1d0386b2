/*
 * Declares the about screen's view references (two agreement rows and a version label), a bindable
 * AboutFragment handler, and the static factories that inflate or bind R.layout.fragment_about.
 * The constructor fills the three final view fields once. The handler field is read by getHandler
 * and written by the subclass's setHandler, which also schedules the listener update.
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
 * Typed view references for R.layout.fragment_about. Both agreement rows call handler.onViewClick.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final android.widget.RelativeLayout rlUserAgreement;

  /**
   * Has an id but no bound expression, so the binding never writes its text.
   */
  @NonNull
  public final android.widget.TextView tvAppVersion;

  /**
   * Null until setHandler runs; while it is null the rows get a null click listener.
   */
  @Bindable
  protected com.soltanor.lib.task.ui.fragment.AboutFragment mHandler;

  /**
   * The subclass passes slot 2 as rlPrivacyPolicy and slot 1 as rlUserAgreement.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlPrivacyPolicy,
      android.widget.RelativeLayout rlUserAgreement,
      android.widget.TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserAgreement = rlUserAgreement;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.AboutFragment handler);

  @Nullable
  public com.soltanor.lib.task.ui.fragment.AboutFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true the views are added to root.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil, which returns the matching
    // binding subclass.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view of fragment_about.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
