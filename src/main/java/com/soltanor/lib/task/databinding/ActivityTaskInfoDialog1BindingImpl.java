/*
 * Drives two bindings of the task-info dialog: a TaskInfoDialogActivity handler whose onViewClick
 * becomes the click listener of both task rows, and a title string shown in the header TextView.
 * The setters and invalidateAll set bits in mDirtyFlags (handler 0x1, title 0x2, everything 0x4)
 * and request a rebind. executeBindings snapshots and clears those bits under the lock and touches
 * only the views whose masks match. The constructor maps seven slots, hands the typed views to the
 * superclass and invalidates everything, so the first pass applies both values.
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
 * Binds the views of layout/activity_task_info_dialog1.xml (root tag "layout/activity_task_info_dialog1_0").
 */
public class ActivityTaskInfoDialog1BindingImpl extends ActivityTaskInfoDialog1Binding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no bound expression, each with its slot in the bindings array.
        // Slot 0 is the root; the tagged views "binding_N" take the slots before these.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to the tagged title text and the two rows, so the id-only views take
        // slots 4 to 6.
        sViewsWithIds.put(R.id.tv_forepart_task_status, 4);
        sViewsWithIds.put(R.id.tv_back_end_task_status, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlerOnViewClickAndroidViewViewOnClickListener;

    public ActivityTaskInfoDialog1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, title text, two rows, two status texts and the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTaskInfoDialog1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The front row is slot 2 and the back-end row is
        // slot 3, but the superclass takes lyBackEndTask first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header TextView is kept private as mboundView1; its text is reached only through
        // setTitleText.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.lyForepartTask.setTag(null);
        this.lyBackEndTask.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x4, so both branches of the first bind pass
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Two variables are known, and each id goes to its typed setter. A value of the wrong type
        // fails at the cast.
        if (BR.handler == variableId) {
            setHandler((com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity) variable);
        }
        else if (BR.title_text == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so the next pass updates the header text and leaves the listeners alone.
     */
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title_text);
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
        com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity handler = mHandler;
        android.view.View.OnClickListener handlerOnViewClickAndroidViewViewOnClickListener = null;

        // 0x5 is handler or invalidate-all. Example: setTitleText alone leaves the flags at 0x2;
        // 0x2 & 0x5 is 0, so the rows keep their listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    // read handler::onViewClick
                    handlerOnViewClickAndroidViewViewOnClickListener = (((mHandlerOnViewClickAndroidViewViewOnClickListener == null) ? (mHandlerOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnViewClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener instance goes on both rows; onViewClick receives the clicked row
            // as its argument.
            this.lyForepartTask.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
            this.lyBackEndTask.setOnClickListener(handlerOnViewClickAndroidViewViewOnClickListener);
        }
        java.lang.String titleText = mTitleText;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is title or invalidate-all. With flags 0x2, 0x2 & 0x6 is nonzero and the text is
            // applied. The adapter leaves the view alone when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }
    /**
     * Created lazily and reused for every pass. setValue returns null for a null target, so both
     * rows then lose their listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity value;
        public OnClickListenerImpl setValue(com.soltanor.lib.task.ui.activity.TaskInfoDialogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked row to the handler.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): title_text
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
