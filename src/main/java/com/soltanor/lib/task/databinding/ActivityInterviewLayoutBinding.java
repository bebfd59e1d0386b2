/*
 * Holds the interview screen's eight views that have ids as final fields. Every inflate overload
 * ends in inflateInternal with the activity_interview_layout resource, and bind casts the binding
 * for an existing view of that layout. Overloads without a component pass DataBindingUtil's
 * default component, while the deprecated ones take a component explicitly.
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
 * Typed view references for R.layout.activity_interview_layout. The layout declares no variables: the activity sets its click listeners and list adapter itself.
 */
public abstract class ActivityInterviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBarContainer;

  @NonNull
  public final com.github.pelletra.x.ui.StatefulLayout statefulLayout;

  @NonNull
  public final android.widget.LinearLayout switchTitleLayout;

  @NonNull
  public final android.widget.TextView systemLogin;

  @NonNull
  public final android.widget.TextView truckNoTitle;

  @NonNull
  public final android.widget.TextView truckUse;

  /**
   * The subclass resolves each view from the layout and passes it here in this parameter order;
   * swapping two arguments of the same type, such as the three TextViews, would bind the wrong
   * views with no error.
   */
  protected ActivityInterviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backLayout,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.RelativeLayout rlTitleBarContainer,
      com.github.pelletra.x.ui.StatefulLayout statefulLayout,
      android.widget.LinearLayout switchTitleLayout,
      android.widget.TextView systemLogin,
      android.widget.TextView truckNoTitle,
      android.widget.TextView truckUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.list = list;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.statefulLayout = statefulLayout;
    this.switchTitleLayout = switchTitleLayout;
    this.systemLogin = systemLogin;
    this.truckNoTitle = truckNoTitle;
    this.truckUse = truckUse;
  }

  @NonNull
  public static ActivityInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterviewLayoutBinding>inflateInternal(inflater, R.layout.activity_interview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the root view gets no layout params from a parent, and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityInterviewLayoutBinding>inflateInternal(inflater, R.layout.activity_interview_layout, null, false, component);
  }

  @NonNull
  public static ActivityInterviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for the root view of activity_interview_layout.
    return (ActivityInterviewLayoutBinding)bind(component, view, R.layout.activity_interview_layout);
  }
}
