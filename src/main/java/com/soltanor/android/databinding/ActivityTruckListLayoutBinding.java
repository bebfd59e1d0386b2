/*
 * Gives typed access to the views of the truck list screen and ways to create or attach its
 * binding. Each public field holds one view from the layout, set once by the constructor and never
 * reassigned. The inflate overloads build a new view tree from
 * R.layout.activity_truck_list_layout, while bind wraps a view tree that already exists. The
 * overloads without a component argument pass the library's default component on to the deprecated
 * ones.
 */
package com.soltanor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pelletra.x.ui.StatefulLayout;
import com.soltanor.android.R;

public abstract class ActivityTruckListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final TextView btnExitApp;

  @NonNull
  public final SwipeRefreshLayout refreshData;

  @NonNull
  public final RelativeLayout rlTitleBarContainer;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final RecyclerView truckList;

  /**
   * Called by the concrete binding after it has located each view; _localFieldCount is the number
   * of observable fields the subclass watches and goes straight to ViewDataBinding.
   */
  protected ActivityTruckListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backLayout, TextView btnExitApp, SwipeRefreshLayout refreshData,
      RelativeLayout rlTitleBarContainer, StatefulLayout statefulLayout, RecyclerView truckList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.btnExitApp = btnExitApp;
    this.refreshData = refreshData;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.statefulLayout = statefulLayout;
    this.truckList = truckList;
  }

  @NonNull
  public static ActivityTruckListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the inflated tree is not added to root, which then only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruckListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTruckListLayoutBinding>inflateInternal(inflater, R.layout.activity_truck_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTruckListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruckListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityTruckListLayoutBinding>inflateInternal(inflater, R.layout.activity_truck_list_layout, null, false, component);
  }

  @NonNull
  public static ActivityTruckListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruckListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view built from this layout and casts it to this type.
    return (ActivityTruckListLayoutBinding)bind(component, view, R.layout.activity_truck_list_layout);
  }
}
