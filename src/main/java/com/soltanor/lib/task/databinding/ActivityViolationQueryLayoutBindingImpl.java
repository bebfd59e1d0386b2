/*
 * Maps the violation-query layout, whose views are found only by id, into six slots and passes
 * them to the superclass. With no variables there is nothing to observe or apply. invalidateAll
 * sets the single flag 0x1, and executeBindings only takes and clears it under the lock.
 * hasPendingBindings stays true from construction until the first bind pass has run.
 */
package com.soltanor.lib.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanor.lib.task.R;

/**
 * Binds the views of layout/activity_violation_query_layout.xml (root tag "layout/activity_violation_query_layout_0").
 */
public class ActivityViolationQueryLayoutBindingImpl extends ActivityViolationQueryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no bound expression, each with its slot in the bindings array.
        // Slot 0 is the root; the tagged views "binding_N" take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // No view carries a binding tag, so the id-only views fill slots 1 to 5 right after the
        // root.
        sViewsWithIds.put(R.id.ry_title, 1);
        sViewsWithIds.put(R.id.img_title_back, 2);
        sViewsWithIds.put(R.id.swiper_refresh_layout, 3);
        sViewsWithIds.put(R.id.stateful_layout, 4);
        sViewsWithIds.put(R.id.violation_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViolationQueryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityViolationQueryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.pelletra.x.ui.StatefulLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    /**
     * Always false, because no observable field is registered; the constructor passed a local
     * field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
