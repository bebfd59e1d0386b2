/*
 * Binds the landscape app config layout to an AppConfigFragment handler, with the same six slots,
 * tags and flag bits as FragmentAppConfigBindingImpl. setHandler stores the handler, sets bit 0
 * and requests a rebind; invalidateAll sets bit 1 alone. executeBindings swaps out the flags under
 * the lock. If either bit was set, it gives swSimulationCarLocation, ivAutoInteract,
 * tvRemoveMachNo and authorization one shared OnClickListenerImpl, or null when the handler is
 * null. Each click reaches the handler's onViewClick with the view that was tapped.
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
 * Binds the views of layout-land/fragment_app_config.xml (root tag "layout-land/fragment_app_config_0").
 */
public class FragmentAppConfigBindingLandImpl extends FragmentAppConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no bound expression, each with its slot in the bindings array.
        // Slot 0 is the root; the tagged views "binding_N" take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // The simulation run row has an id but no binding tag, so mapBindings places it at slot 5
        // through this entry.
        sViewsWithIds.put(R.id.ry_simulation_vehicle_run, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnViewClickAndroidViewViewOnClickListener;

    public FragmentAppConfigBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must exceed every slot index used: root 0, tagged views 1 to 4 and this table's 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppConfigBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 4 authorization, 2 ivAutoInteract, 5 rySimulationVehicleRun, 1
        // swSimulationCarLocation, 3 tvRemoveMachNo, listed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the four click targets now that fields hold them; the
        // untagged row needs no clearing.
        this.swSimulationCarLocation.setTag(null);
        this.ivAutoInteract.setTag(null);
        this.tvRemoveMachNo.setTag(null);
        this.authorization.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with the invalidate bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set rather than ORed: a full invalidate replaces any pending handler bit, since
                // the 0x3 mask rebinds everything either way.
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
        if (BR.handler == variableId) {
            // The cast fails with ClassCastException for another type; returning false for other
            // ids tells the caller this layout lacks them.
            setHandler((com.soltanor.lib.task.ui.fragment.AppConfigFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.AppConfigFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the handler property hear of the change now; the views update only when the
        // requested rebind runs.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHandler is read once, so all four views get a listener for the same handler even if it
        // changes during the pass.
        com.soltanor.lib.task.ui.fragment.AppConfigFragment handler = mHandler;
        android.view.View.OnClickListener handlerOnViewClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 = 2, so the listener is
        // rebuilt from the current handler.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // read handler::onViewClick
                    handlerOnViewClickAndroidViewViewOnClickListener = (((mHandlerOnViewClickAndroidViewViewOnClickListener == null) ? (mHandlerOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnViewClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.swSimulationCarLocation.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
            this.ivAutoInteract.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
            this.tvRemoveMachNo.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
            this.authorization.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soltanor.lib.task.ui.fragment.AppConfigFragment value;
        public OnClickListenerImpl setValue(com.soltanor.lib.task.ui.fragment.AppConfigFragment value) {
            this.value = value;
            // Returns this only for a non-null handler, so an installed listener always has a
            // value to call.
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
