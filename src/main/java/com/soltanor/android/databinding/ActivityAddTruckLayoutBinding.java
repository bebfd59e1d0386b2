/*
 * Gives typed access to the four views of the activity_add_truck_layout layout, plus static ways
 * to obtain a binding. Each public inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding's inflateInternal or bind, and the library then builds the concrete binding
 * registered for that layout.
 */
package com.soltanor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.android.R;

public abstract class ActivityAddTruckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final TextView inputTruckNo;

  @NonNull
  public final RelativeLayout rlTitleBarContainer;

  @NonNull
  public final Button sure;

  /**
   * Receives views the subclass has already looked up, in this parameter order, and stores them
   * unchanged; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAddTruckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backLayout, TextView inputTruckNo, RelativeLayout rlTitleBarContainer,
      Button sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.inputTruckNo = inputTruckNo;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.sure = sure;
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityAddTruckLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAddTruckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTruckLayoutBinding>inflateInternal(inflater, R.layout.activity_add_truck_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTruckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAddTruckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the inflated view comes
    // back detached.
    return ViewDataBinding.<ActivityAddTruckLayoutBinding>inflateInternal(inflater, R.layout.activity_add_truck_layout, null, false, component);
  }

  @NonNull
  public static ActivityAddTruckLayoutBinding bind(@NonNull View view) {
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
  public static ActivityAddTruckLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // activity_add_truck_layout.
    return (ActivityAddTruckLayoutBinding)bind(component, view, R.layout.activity_add_truck_layout);
  }
}
