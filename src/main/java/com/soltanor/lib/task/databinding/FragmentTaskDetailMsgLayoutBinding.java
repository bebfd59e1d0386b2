/*
 * Declares the typed binding for the task detail message layout: the one view it exposes by id,
 * the bindable handler and task variables with their getters, and static factories that either
 * inflate the layout or attach to an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_task_detail_msg_layout. The
 * concrete subclass in this package implements the two abstract setters, and so decides which
 * changes lead to a rebind.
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
 * Typed view references for R.layout.fragment_task_detail_msg_layout. Each task row is filled by a TaskDetailMsgViewModel binding adapter from task; handler is only stored.
 */
public abstract class FragmentTaskDetailMsgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyRearBoxTask;

  @Bindable
  protected com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment mHandler;

  @Bindable
  protected com.soltanor.lib.data.db.entity.TaskEntity mTask;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may watch; the
   * concrete subclass in this package passes 0.
   */
  protected FragmentTaskDetailMsgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout lyRearBoxTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRearBoxTask = lyRearBoxTask;
  }

  /**
   * Implementations decide whether storing a new handler schedules a rebind; the one in this
   * package only assigns the field.
   */
  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment handler);

  @Nullable
  public com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment getHandler() {
    return mHandler;
  }

  public abstract void setTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity task);

  @Nullable
  public com.soltanor.lib.data.db.entity.TaskEntity getTask() {
    return mTask;
  }

  /**
   * Uses the default binding component, so callers need not hold one.
   */
  @NonNull
  public static FragmentTaskDetailMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailMsgLayoutBinding>inflateInternal(inflater, R.layout.fragment_task_detail_msg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskDetailMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentTaskDetailMsgLayoutBinding>inflateInternal(inflater, R.layout.fragment_task_detail_msg_layout, null, false, component);
  }

  @NonNull
  public static FragmentTaskDetailMsgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailMsgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTaskDetailMsgLayoutBinding)bind(component, view, R.layout.fragment_task_detail_msg_layout);
  }
}
