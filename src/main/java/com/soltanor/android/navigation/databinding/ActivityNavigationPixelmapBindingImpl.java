/*
 * Concrete binding for activity_navigation_pixelmap: it picks the root and card_navi views out of
 * mapBindings' result, stores handler and viewModel, and tracks pending work in mDirtyFlags, which
 * executeBindings only clears since no view reads either variable.
 */
package com.soltanor.android.navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.soltanor.android.navigation.BR;
import com.soltanor.android.navigation.R;
import com.soltanor.android.navigation.ui.NavigationActivity;
import com.soltanor.android.navigation.ui.NavigationViewModel;

public class ActivityNavigationPixelmapBindingImpl extends ActivityNavigationPixelmapBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // card_navi goes to slot 1; slot 0 holds the root, which becomes rlRootLayout, hence the size
    // of 2 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_navi, 1);
  }

  public ActivityNavigationPixelmapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityNavigationPixelmapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the root's layout tag once the lookup is done and stores this binding on the root
    // through setRootTag.
    this.rlRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id, such as BR.viewData, returns false so the caller knows this layout has no such
    // variable.
    if (BR.handler == variableId) {
      setHandler((NavigationActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((NavigationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only; no flag is set and no rebind is requested.
   */
  public void setHandler(@Nullable NavigationActivity Handler) {
    this.mHandler = Handler;
  }
  public void setViewModel(@Nullable NavigationViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
