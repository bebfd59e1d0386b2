/*
 * Declares the typed binding for the portrait task info layout: eleven id-only views exposed as
 * final fields, the bindable handler and task variables with getters, and static factories that
 * inflate the layout or bind to an existing view. The constructor only stores the views it is
 * given. The concrete subclass decides which view lands in which field, and it also implements the
 * abstract setters.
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
 * Typed view references for R.layout.fragment_task_info_portrait. The task rows are filled by TaskDetailMsgViewModel binding adapters from task; handler is only stored (the fragment sets its own click listener).
 */
public abstract class FragmentTaskInfoPortraitBinding extends ViewDataBinding {
  /**
   * These eleven views carry ids but no bound expression, so executeBindings never writes to them;
   * any change to them is made by code holding the binding.
   */
  @NonNull
  public final android.widget.ImageView imgNullTask;

  @NonNull
  public final android.widget.ImageView imgTaskDetails;

  @NonNull
  public final android.widget.LinearLayout llTaskDetails;

  @NonNull
  public final android.widget.LinearLayout llTaskDetailsUnfold;

  @NonNull
  public final android.widget.LinearLayout lyBehindBox;

  @NonNull
  public final android.widget.LinearLayout lyBehindBox2;

  @NonNull
  public final android.widget.LinearLayout lyFrontBox;

  @NonNull
  public final android.widget.LinearLayout lyTaskMsg;

  @NonNull
  public final android.widget.LinearLayout twoTaskLayout;

  @NonNull
  public final android.view.View vTaskDivider;

  @NonNull
  public final android.view.View vTaskDivider2;

  @Bindable
  protected com.soltanor.lib.task.ui.fragment.portrait.MapTaskInfoFragment mHandler;

  /**
   * Read when the pending bind executes, not when setTask runs, so the views show whatever task is
   * stored at that moment.
   */
  @Bindable
  protected com.soltanor.lib.data.db.entity.TaskEntity mTask;

  /**
   * Parameters follow field order, not slot order; the subclass must pass each cast view in
   * exactly this position, since swapping two LinearLayouts would still compile but leave fields
   * pointing at the wrong views.
   */
  protected FragmentTaskInfoPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgNullTask,
      android.widget.ImageView imgTaskDetails,
      android.widget.LinearLayout llTaskDetails,
      android.widget.LinearLayout llTaskDetailsUnfold,
      android.widget.LinearLayout lyBehindBox,
      android.widget.LinearLayout lyBehindBox2,
      android.widget.LinearLayout lyFrontBox,
      android.widget.LinearLayout lyTaskMsg,
      android.widget.LinearLayout twoTaskLayout,
      android.view.View vTaskDivider,
      android.view.View vTaskDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNullTask = imgNullTask;
    this.imgTaskDetails = imgTaskDetails;
    this.llTaskDetails = llTaskDetails;
    this.llTaskDetailsUnfold = llTaskDetailsUnfold;
    this.lyBehindBox = lyBehindBox;
    this.lyBehindBox2 = lyBehindBox2;
    this.lyFrontBox = lyFrontBox;
    this.lyTaskMsg = lyTaskMsg;
    this.twoTaskLayout = twoTaskLayout;
    this.vTaskDivider = vTaskDivider;
    this.vTaskDivider2 = vTaskDivider2;
  }

  public abstract void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.portrait.MapTaskInfoFragment handler);

  @Nullable
  public com.soltanor.lib.task.ui.fragment.portrait.MapTaskInfoFragment getHandler() {
    return mHandler;
  }

  /**
   * The implementation in this package sets the task dirty bit and schedules a rebind.
   */
  public abstract void setTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity task);

  @Nullable
  public com.soltanor.lib.data.db.entity.TaskEntity getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentTaskInfoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the returned binding still
    // wraps the layout's own root.
    return ViewDataBinding.<FragmentTaskInfoPortraitBinding>inflateInternal(inflater, R.layout.fragment_task_info_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskInfoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentTaskInfoPortraitBinding>inflateInternal(inflater, R.layout.fragment_task_info_portrait, null, false, component);
  }

  @NonNull
  public static FragmentTaskInfoPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskInfoPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentTaskInfoPortraitBinding)bind(component, view, R.layout.fragment_task_info_portrait);
  }
}
