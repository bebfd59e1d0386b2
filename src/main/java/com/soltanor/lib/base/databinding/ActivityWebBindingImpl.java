/*
 * Concrete binding for the portrait activity_web layout. The constructor maps the layout's views
 * into a five-slot array, passes four of them to ActivityWebBinding and marks the bindings dirty.
 * setHandler stores the WebActivity, sets a dirty bit and requests a rebind. executeBindings takes
 * and resets the dirty bits under this object's lock, then sets the back button's click listener
 * to handler.onViewClick, or removes it when the handler is null.
 */
package com.soltanor.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.base.BR;
import com.soltanor.lib.base.R;
import com.soltanor.lib.base.WebActivity;

/**
 * Binding for the layout/activity_web variant: img_title_back (binding_1) is bound to
 * handler.onViewClick, the other views are found by ID.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound back button, so the IDs take slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_web_container, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mHandlerOnViewClickAndroidViewViewOnClickListener;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills five slots: the tagged root and back button,
        // plus the views with the IDs listed above. The private constructor casts these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Once the views are mapped, their data-binding tags are cleared.
        this.imgTitleBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first executeBindings apply the listener step even before any handler
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. 0x2 & 0x3 is
                // non-zero, so the next bind still reapplies everything.
                mDirtyFlags = 0x2L;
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
        // Only BR.handler is accepted; any other id returns false so the caller knows it was not
        // set. A value that is not a WebActivity throws ClassCastException here.
        if (BR.handler == variableId) {
            setHandler((WebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable WebActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 marks the handler as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset inside the lock, so a setter that runs during the
            // bind sets new bits for a later pass instead of losing them.
            mDirtyFlags = 0;
        }
        WebActivity handler = mHandler;
        android.view.View.OnClickListener handlerOnViewClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the handler flag and the invalidate-all flag; either one reapplies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // handler::onViewClick
                    handlerOnViewClickAndroidViewViewOnClickListener = (((mHandlerOnViewClickAndroidViewViewOnClickListener == null) ? (mHandlerOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnViewClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the value stays null, which removes the back button's click
            // listener.
            this.imgTitleBack.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WebActivity value;
        public OnClickListenerImpl setValue(WebActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener with the same
            // expression. The one listener object is reused across rebinds and only its target
            // changes.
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
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
