/*
 * Gives typed access to the backLayout image, the grant-all text, the permission container and the
 * title bar of activity_permission_layout, plus static inflate and bind factories. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins that take it
 * as an Object. Those twins call ViewDataBinding with this layout id, and the library builds the
 * concrete binding registered for it.
 */
package com.soltanor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.android.R;

public abstract class ActivityPermissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final TextView btnGrantAll;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final RelativeLayout rlTitleBarContainer;

  /**
   * Views arrive from the subclass in this parameter order and are stored unchanged;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityPermissionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backLayout, TextView btnGrantAll,
      LinearLayout permissionContainer, RelativeLayout rlTitleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.btnGrantAll = btnGrantAll;
    this.permissionContainer = permissionContainer;
    this.rlTitleBarContainer = rlTitleBarContainer;
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionLayoutBinding>inflateInternal(inflater, R.layout.activity_permission_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPermissionLayoutBinding>inflateInternal(inflater, R.layout.activity_permission_layout, null, false, component);
  }

  @NonNull
  public static ActivityPermissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // activity_permission_layout; use bind(View) when the view was inflated elsewhere.
    return (ActivityPermissionLayoutBinding)bind(component, view, R.layout.activity_permission_layout);
  }
}
