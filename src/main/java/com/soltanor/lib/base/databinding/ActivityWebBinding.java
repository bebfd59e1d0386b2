/*
 * Abstract data-binding class for R.layout.activity_web. It holds final references to the back
 * image, web container, title and WebView, plus the bound WebActivity handler. Every static
 * inflate and bind method hands R.layout.activity_web to ViewDataBinding, which returns a concrete
 * subclass that fills the fields. setHandler is left abstract for those subclasses.
 */
package com.soltanor.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.base.R;
import com.soltanor.lib.base.WebActivity;

/**
 * Typed view references for R.layout.activity_web (layout and layout-land hold the same views).
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final RelativeLayout rlWebContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Bindable backing field; subclasses write it in setHandler and getHandler reads it back.
   */
  @Bindable
  protected WebActivity mHandler;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitleBack, RelativeLayout rlWebContainer, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.rlWebContainer = rlWebContainer;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setHandler(@Nullable WebActivity handler);

  @Nullable
  public WebActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
    // deprecated twin.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
