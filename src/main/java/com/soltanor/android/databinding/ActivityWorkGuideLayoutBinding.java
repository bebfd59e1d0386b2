/*
 * Gives typed access to the views of the work guide screen, which holds a WebView with a
 * ProgressBar, a title bar and a finish button. The six view fields are filled once by the
 * constructor and stay fixed for the binding's life. Callers get an instance in one of two ways:
 * inflate builds R.layout.activity_work_guide_layout, and bind attaches to an existing tree. The
 * shorter overloads forward with the default component.
 */
package com.soltanor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.android.R;

public abstract class ActivityWorkGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final TextView btnFinished;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTitleBarContainer;

  @NonNull
  public final RelativeLayout rlWebContainer;

  @NonNull
  public final WebView webView;

  /**
   * The views are stored in the order the subclass passes them, without checks; the two
   * RelativeLayout arguments share a type, so swapping them would compile and put each container
   * in the other's field.
   */
  protected ActivityWorkGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backLayout, TextView btnFinished, ProgressBar progressBar,
      RelativeLayout rlTitleBarContainer, RelativeLayout rlWebContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.btnFinished = btnFinished;
    this.progressBar = progressBar;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.rlWebContainer = rlWebContainer;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWorkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used for all overloads, so every path yields a binding over the same
    // view set.
    return ViewDataBinding.<ActivityWorkGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_work_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added to a view hierarchy
    // by the caller.
    return ViewDataBinding.<ActivityWorkGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_work_guide_layout, null, false, component);
  }

  @NonNull
  public static ActivityWorkGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkGuideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the existing view tree instead of inflating, for cases where the layout was already
    // created elsewhere.
    return (ActivityWorkGuideLayoutBinding)bind(component, view, R.layout.activity_work_guide_layout);
  }
}
