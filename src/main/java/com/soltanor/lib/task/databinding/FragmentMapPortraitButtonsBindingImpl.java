/*
 * Binds the portrait map buttons layout to a MapButtonsFragment handler. The constructor maps two
 * slots, the root and the tagged btnMore, and marks all bindings dirty. setHandler sets flag bit 0
 * and requests a rebind, while setNaviData only stores its value. executeBindings takes and clears
 * the flags under the lock. If the handler or invalidate bit is set, it puts a shared
 * OnClickListenerImpl on btnMore, or null when no handler is set, so clicks forward the button to
 * the handler's onViewClick.
 */
package com.soltanor.lib.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.task.BR;
import com.soltanor.lib.task.R;

/**
 * Binds the views of layout/fragment_map_portrait_buttons.xml (root tag "layout/fragment_map_portrait_buttons_0").
 */
public class FragmentMapPortraitButtonsBindingImpl extends FragmentMapPortraitButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because btnMore has a binding tag, so mapBindings needs no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnViewClickAndroidViewViewOnClickListener;

    public FragmentMapPortraitButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and btnMore at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMapPortraitButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnMore.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to bit 2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is invalidate-all here because bit 1 belongs to naviData, so the mask in
                // executeBindings is 0x5 rather than 0x3.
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
        // Handles both declared variables; another id returns false and a value of the wrong type
        // throws ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment) variable);
        }
        else if (BR.naviData == variableId) {
            setNaviData((com.soltanor.lib.task.ui.bean.ViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setNaviData(@Nullable com.soltanor.lib.task.ui.bean.ViewData NaviData) {
        // No dirty bit, property notice or rebind follows, so a new naviData alone leaves the
        // views unchanged.
        this.mNaviData = NaviData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so a setHandler arriving mid-pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnViewClickAndroidViewViewOnClickListener = null;

        // Example: after setHandler the flags are 0x1, and 0x1 & 0x5 = 1, so the listener is
        // rebuilt; with a null handler btnMore gets null and stops reacting to clicks.
        if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    // read handler::onViewClick
                    handlerOnViewClickAndroidViewViewOnClickListener = (((mHandlerOnViewClickAndroidViewViewOnClickListener == null) ? (mHandlerOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnViewClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnMore.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment value;
        public OnClickListenerImpl setValue(com.soltanor.lib.task.ui.fragment.portrait.MapButtonsFragment value) {
            this.value = value;
            // Returning null for a null handler lets btnMore carry no listener instead of one that
            // would fail in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): naviData
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
