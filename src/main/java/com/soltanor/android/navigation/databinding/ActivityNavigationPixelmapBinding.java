/*
 * Declares the binding for the activity_navigation_pixelmap layout: two final view references, the
 * handler and viewModel variables, and static factories that inflate the layout or bind an
 * existing view. The subclass implements both setters; the getters here only return the protected
 * fields those setters write. Factories without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads.
 */
package com.soltanor.android.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.soltanor.android.navigation.R;
import com.soltanor.android.navigation.ui.NavigationActivity;
import com.soltanor.android.navigation.ui.NavigationViewModel;

public abstract class ActivityNavigationPixelmapBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cardNavi;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @Bindable
  protected NavigationActivity mHandler;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ActivityNavigationPixelmapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView cardNavi, RelativeLayout rlRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNavi = cardNavi;
    this.rlRootLayout = rlRootLayout;
  }

  public abstract void setHandler(@Nullable NavigationActivity handler);

  @Nullable
  public NavigationActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNavigationPixelmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationPixelmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding with this layout's id, so the result is the binding for the
    // inflated root; root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityNavigationPixelmapBinding>inflateInternal(inflater, R.layout.activity_navigation_pixelmap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationPixelmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationPixelmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything and the
    // caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityNavigationPixelmapBinding>inflateInternal(inflater, R.layout.activity_navigation_pixelmap, null, false, component);
  }

  @NonNull
  public static ActivityNavigationPixelmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationPixelmapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view's tag must be
    // "layout/activity_navigation_pixelmap_0" or the mapper throws; the cast holds because that
    // tag yields ActivityNavigationPixelmapBindingImpl.
    return (ActivityNavigationPixelmapBinding)bind(component, view, R.layout.activity_navigation_pixelmap);
  }
}
