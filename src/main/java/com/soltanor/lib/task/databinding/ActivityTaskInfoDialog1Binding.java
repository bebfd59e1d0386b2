/*
 * Declares the typed view fields and bindable variables of the task-info dialog layout, together
 * with static factories that inflate or bind that layout. The view fields are final and filled
 * once by the constructor from the subclass's mapped slots. The variables are protected fields
 * that the getters here read and that only the abstract setters write; the implementation of those
 * setters also schedules the rebind. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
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
 * Typed view references for R.layout.activity_task_info_dialog1. title_text fills the header; both tabs call handler.onViewClick.
 */
public abstract class ActivityTaskInfoDialog1Binding extends ViewDataBinding {
  /**
   * Container with an id but no bound expression; the subclass finds it through its id map during
   * mapping.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.LinearLayout lyBackEndTask;

  @NonNull
  public final android.widget.LinearLayout lyForepartTask;

  @NonNull
  public final android.widget.TextView tvBackEndTaskStatus;

  @NonNull
  public final android.widget.TextView tvForepartTaskStatus;

  /**
   * Written by the subclass's setHandler and read back by getHandler; null until set.
   */
  @Bindable
  protected com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity mHandler;

  /**
   * Null until setTitleText is called.
   */
  @Bindable
  protected java.lang.String mTitleText;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ActivityTaskInfoDialog1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.LinearLayout lyBackEndTask,
      android.widget.LinearLayout lyForepartTask,
      android.widget.TextView tvBackEndTaskStatus,
      android.widget.TextView tvForepartTaskStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.lyBackEndTask = lyBackEndTask;
    this.lyForepartTask = lyForepartTask;
    this.tvBackEndTaskStatus = tvBackEndTaskStatus;
    this.tvForepartTaskStatus = tvForepartTaskStatus;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Assigning mHandler
   * directly would skip the view update.
   */
  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity handler);

  @Nullable
  public com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity getHandler() {
    return mHandler;
  }

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  @Nullable
  public java.lang.String getTitleText() {
    return mTitleText;
  }

  /**
   * Uses the default component. With attachToRoot true the new views are added to root.
   */
  @NonNull
  public static ActivityTaskInfoDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil, which builds the matching
    // binding subclass.
    return ViewDataBinding.<ActivityTaskInfoDialog1Binding>inflateInternal(inflater, R.layout.activity_task_info_dialog1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskInfoDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view where it needs
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskInfoDialog1Binding>inflateInternal(inflater, R.layout.activity_task_info_dialog1, null, false, component);
  }

  @NonNull
  public static ActivityTaskInfoDialog1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialog1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only for a view of
    // activity_task_info_dialog1.
    return (ActivityTaskInfoDialog1Binding)bind(component, view, R.layout.activity_task_info_dialog1);
  }
}
