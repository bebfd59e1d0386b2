/*
 * Backs the task-info layout, whose only mapped view is its root LinearLayout. The three setters
 * store their values in the superclass fields and do nothing else: they set no dirty bit, send no
 * property notice and request no rebind. invalidateAll uses bit 0x8, and executeBindings only
 * takes and clears the flags. hasPendingBindings therefore reports true until one bind pass has
 * run.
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
 * Binds the views of layout/activity_task_info_dialog.xml (root tag "layout/activity_task_info_dialog_0").
 */
public class ActivityTaskInfoDialogBindingImpl extends ActivityTaskInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id to map, so mapBindings gets no id map and fills only the root slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaskInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityTaskInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 and schedules a pass whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Each of the three ids goes to its setter; any other id, including BR.handler, returns
        // false.
        boolean variableSet = true;
        if (BR.firstTask == variableId) {
            setFirstTask((com.soltanor.lib.data.db.entity.TaskEntity) variable);
        }
        else if (BR.handle == variableId) {
            setHandle((com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity) variable);
        }
        else if (BR.secondTask == variableId) {
            setSecondTask((com.soltanor.lib.data.db.entity.TaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Because no dirty bit is set, a later change does not cause a bind
     * pass.
     */
    public void setFirstTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity FirstTask) {
        this.mFirstTask = FirstTask;
    }
    public void setHandle(@Nullable com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity Handle) {
        this.mHandle = Handle;
    }
    public void setSecondTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity SecondTask) {
        this.mSecondTask = SecondTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; with no bound expression there is nothing to apply
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstTask
        flag 1 (0x2L): handle
        flag 2 (0x4L): secondTask
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
