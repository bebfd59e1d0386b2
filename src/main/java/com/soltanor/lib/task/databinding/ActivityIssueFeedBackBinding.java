/*
 * Holds the feedback screen's three views that have ids and a bindable handler field. getHandler
 * reads that field, while the concrete binding must implement setHandler. Every inflate overload
 * ends in inflateInternal with the activity_issue_feed_back resource and uses the default
 * component when none is given; bind casts the binding found for an existing view.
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
 * Typed view references for R.layout.activity_issue_feed_back. The back arrow calls handler.onViewClick; linear_layout is the parent of the feedback web view.
 */
public abstract class ActivityIssueFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgTitleBack;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.RelativeLayout ryTitle;

  /**
   * Starts null, so getHandler returns null until a handler is supplied.
   */
  @Bindable
  protected com.soltanor.lib.task.ui.activity.IssueFeedBackActivity mHandler;

  protected ActivityIssueFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgTitleBack,
      android.widget.LinearLayout linearLayout,
      android.widget.RelativeLayout ryTitle) {
    // _localFieldCount is the subclass's count of observed fields, passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.linearLayout = linearLayout;
    this.ryTitle = ryTitle;
  }

  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.activity.IssueFeedBackActivity handler);

  @Nullable
  public com.soltanor.lib.task.ui.activity.IssueFeedBackActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityIssueFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; root and attachToRoot follow
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIssueFeedBackBinding>inflateInternal(inflater, R.layout.activity_issue_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIssueFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityIssueFeedBackBinding>inflateInternal(inflater, R.layout.activity_issue_feed_back, null, false, component);
  }

  @NonNull
  public static ActivityIssueFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for the root view of activity_issue_feed_back.
    return (ActivityIssueFeedBackBinding)bind(component, view, R.layout.activity_issue_feed_back);
  }
}
