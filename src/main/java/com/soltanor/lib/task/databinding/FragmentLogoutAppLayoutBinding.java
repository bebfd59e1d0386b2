/*
 * Holds typed references to the four views of fragment_logout_app_layout: editVerificationCode,
 * its row llVerificationCode, its title and the sure button. The layout declares no variables, so
 * there are no data setters or getters and callers work on the views directly. Every inflate and
 * bind overload ends at inflateInternal or the library's bind with
 * R.layout.fragment_logout_app_layout, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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
 * Typed view references for R.layout.fragment_logout_app_layout. The layout declares no variables: the fragment sets its click listeners itself.
 */
public abstract class FragmentLogoutAppLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editVerificationCode;

  @NonNull
  public final android.widget.LinearLayout llVerificationCode;

  @NonNull
  public final android.widget.Button sure;

  @NonNull
  public final android.widget.TextView tvVerificationCodeTitle;

  /**
   * Only stores the views it is given; FragmentLogoutAppLayoutBindingImpl finds all four by id and
   * passes 0 observed fields.
   */
  protected FragmentLogoutAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editVerificationCode,
      android.widget.LinearLayout llVerificationCode,
      android.widget.Button sure,
      android.widget.TextView tvVerificationCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editVerificationCode = editVerificationCode;
    this.llVerificationCode = llVerificationCode;
    this.sure = sure;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  @NonNull
  public static FragmentLogoutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params to the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutAppLayoutBinding>inflateInternal(inflater, R.layout.fragment_logout_app_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params on the XML root are ignored.
    return ViewDataBinding.<FragmentLogoutAppLayoutBinding>inflateInternal(inflater, R.layout.fragment_logout_app_layout, null, false, component);
  }

  @NonNull
  public static FragmentLogoutAppLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutAppLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_logout_app_layout tree for the cast to hold.
    return (FragmentLogoutAppLayoutBinding)bind(component, view, R.layout.fragment_logout_app_layout);
  }
}
