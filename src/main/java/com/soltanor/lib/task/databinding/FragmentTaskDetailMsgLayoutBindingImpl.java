/*
 * Concrete binding for the task detail message layout: the constructor locates the views through a
 * 12-slot array, keeps the root ScrollView and ten TextViews, and schedules a first full bind.
 * setTask stores the task, sets its dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits and passes the task to ten TaskDetailMsgViewModel adapters, one per
 * TextView. mDirtyFlags is the state the setters and executeBindings share, and all of them read
 * and write it under a lock on this.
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
 * Binds the views of layout/fragment_task_detail_msg_layout.xml (root tag "layout/fragment_task_detail_msg_layout_0").
 */
public class FragmentTaskDetailMsgLayoutBindingImpl extends FragmentTaskDetailMsgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no bound expression, each with its slot in the bindings array.
        // Slot 0 is the root; the tagged views "binding_N" take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is handed to the superclass as lyRearBoxTask; slots 1 to 10 hold the TextViews
        // that the adapters fill.
        sViewsWithIds.put(R.id.ly_rear_box_task, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public FragmentTaskDetailMsgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, ten TextViews at 1 to 10 and the id-only view at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTaskDetailMsgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable object is watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view, so only the root keeps a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and requests a rebind, so the TextViews are filled once
        // even if setTask is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it, which drops other pending bits;
                // executeBindings tests 0x6, so 0x4 alone still refreshes every TextView.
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
        // Routes by BR id; a value of the wrong type for handler or task throws
        // ClassCastException, and an unknown id returns false with nothing changed.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment) variable);
        }
        else if (BR.task == variableId) {
            setTask((com.soltanor.lib.data.db.entity.TaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment Handler) {
        // Sets no dirty bit and requests no rebind, so the screen changes only on a later setTask
        // or invalidateAll.
        this.mHandler = Handler;
    }
    public void setTask(@Nullable com.soltanor.lib.data.db.entity.TaskEntity Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.task);
        // The rebind is only scheduled here, so several setTask calls made before it runs collapse
        // into one pass that uses the last task.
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
            // Taking and clearing the flags under the lock means a setTask that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // task may be null, as when the first full bind runs before any setTask; it reaches each
        // adapter unchanged.
        com.soltanor.lib.data.db.entity.TaskEntity task = mTask;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the task bit 0x2 plus the full-invalidate bit 0x4, so the handler bit 0x1
            // alone never enters this block: after construction the flags are 0x4, and 0x4 & 0x6 =
            // 4, so all ten rows are bound.
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showTaskState(this.mboundView1, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showTaskTypeTaskId(this.mboundView2, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showContainerNo(this.mboundView3, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showForepartBoxLocation(this.mboundView4, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showForepartBoxBay(this.mboundView5, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showTargetPos(this.mboundView6, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showContainerSize(this.mboundView7, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showContainerType(this.mboundView8, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showReceiveTime(this.mboundView9, task);
            com.soltanor.lib.task.ui.fragment.TaskDetailMsgViewModel.showSecondContainerNo(this.mboundView10, task);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): task
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
