/*
 * Holds typed references to the views of the violation-query screen: the title bar with its back
 * arrow, a pull-to-refresh container, a StatefulLayout and the list. It also provides static
 * factories to inflate or bind that layout. All five references are final and set once by the
 * constructor from the subclass's mapped slots. Each factory without a component argument uses
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view references for R.layout.activity_violation_query_layout. The layout declares no variables: the activity wires the back arrow, refresh and list itself.
 */
public abstract class ActivityViolationQueryLayoutBinding extends ViewDataBinding {
  /**
   * Slot 2 in the subclass's map; the binding puts no listener on it.
   */
  @NonNull
  public final android.widget.ImageView imgTitleBack;

  @NonNull
  public final android.widget.RelativeLayout ryTitle;

  @NonNull
  public final com.github.pelletra.x.ui.StatefulLayout statefulLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView violationContent;

  /**
   * Arguments follow field order, not slot order; the subclass picks each view from its own slot.
   */
  protected ActivityViolationQueryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgTitleBack,
      android.widget.RelativeLayout ryTitle,
      com.github.pelletra.x.ui.StatefulLayout statefulLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperRefreshLayout,
      androidx.recyclerview.widget.RecyclerView violationContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.ryTitle = ryTitle;
    this.statefulLayout = statefulLayout;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.violationContent = violationContent;
  }

  /**
   * With attachToRoot true the views are added to root.
   */
  @NonNull
  public static ActivityViolationQueryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViolationQueryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil, which returns the matching
    // binding subclass.
    return ViewDataBinding.<ActivityViolationQueryLayoutBinding>inflateInternal(inflater, R.layout.activity_violation_query_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViolationQueryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViolationQueryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViolationQueryLayoutBinding>inflateInternal(inflater, R.layout.activity_violation_query_layout, null, false, component);
  }

  @NonNull
  public static ActivityViolationQueryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViolationQueryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view of activity_violation_query_layout.
    return (ActivityViolationQueryLayoutBinding)bind(component, view, R.layout.activity_violation_query_layout);
  }
}
