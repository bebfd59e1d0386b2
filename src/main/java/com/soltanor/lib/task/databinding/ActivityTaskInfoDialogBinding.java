/*
 * Declares three bindable variables for the task-info layout, namely two task entities and a
 * TaskInfoDialogActivity, with their getters and abstract setters. It also provides static
 * factories to inflate or bind R.layout.activity_task_info_dialog. It exposes no view fields, so
 * the constructor only forwards to ViewDataBinding. Each field holds whatever the subclass setter
 * last stored and is null before that.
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
 * Typed view references for R.layout.activity_task_info_dialog. No screen inflates this layout (TaskInfoDialogActivity uses activity_task_info_dialog1); its variables are only stored.
 */
public abstract class ActivityTaskInfoDialogBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getFirstTask; null until setFirstTask runs.
   */
  @Bindable
  protected com.soltanor.lib.data.db.entity.TaskEntity mFirstTask;

  /**
   * Named handle, not handler, so its id is BR.handle; the subclass's setVariable returns false
   * for BR.handler and does not store the value.
   */
  @Bindable
  protected com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity mHandle;

  @Bindable
  protected com.soltanor.lib.data.db.entity.TaskEntity mSecondTask;

  /**
   * With no typed views to pass on, only the component, root and local field count go up.
   */
  protected ActivityTaskInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass setter stores the entity without marking it dirty or requesting a rebind.
   */
  public abstract void setFirstTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity firstTask);

  @Nullable
  public com.soltanor.lib.data.db.entity.TaskEntity getFirstTask() {
    return mFirstTask;
  }

  public abstract void setHandle(@Nullable com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity handle);

  @Nullable
  public com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity getHandle() {
    return mHandle;
  }

  public abstract void setSecondTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity secondTask);

  @Nullable
  public com.soltanor.lib.data.db.entity.TaskEntity getSecondTask() {
    return mSecondTask;
  }

  /**
   * Uses the default component. With attachToRoot true the views are added to root.
   */
  @NonNull
  public static ActivityTaskInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil, which returns the matching
    // binding subclass.
    return ViewDataBinding.<ActivityTaskInfoDialogBinding>inflateInternal(inflater, R.layout.activity_task_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskInfoDialogBinding>inflateInternal(inflater, R.layout.activity_task_info_dialog, null, false, component);
  }

  @NonNull
  public static ActivityTaskInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_task_info_dialog.
    return (ActivityTaskInfoDialogBinding)bind(component, view, R.layout.activity_task_info_dialog);
  }
}
