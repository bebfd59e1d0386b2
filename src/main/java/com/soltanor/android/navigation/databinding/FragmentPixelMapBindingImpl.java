/*
 * Connects the pixel-map fragment layout to one ViewData object. It resolves the layout's views
 * into a 52-slot array, keeps the views that show data as fields, and copies the object's text and
 * visibility values into them. setViewData and invalidateAll raise bits in mDirtyFlags and request
 * a rebind. The framework later calls executeBindings, which snapshots and clears the bits and, if
 * either of the two low bits was set, reads every getter and writes all fourteen targets. A
 * whole-object change notification from the registered ViewData also sets a bit, but a change to a
 * single property does not.
 */
package com.soltanor.android.navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltanor.android.navigation.BR;
import com.soltanor.android.navigation.R;

public class FragmentPixelMapBindingImpl extends FragmentPixelMapBinding {

    /**
     * There are no included layouts, so mapBindings resolves no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 15 to 51 are views found by id,
        // and slots 0 to 14 are the root and the views the layout marks for binding. The highest
        // slot, 51, is why the public constructor passes an array size of 52.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index the private constructor casts. For example, R.id.map
        // at slot 15 is read back as the MapView from bindings[15].
        sViewsWithIds.put(R.id.map, 15);
        sViewsWithIds.put(R.id.ry_title, 16);
        sViewsWithIds.put(R.id.img_title_vehicle_icon, 17);
        sViewsWithIds.put(R.id.tv_vehicle_no, 18);
        sViewsWithIds.put(R.id.serverPhoneNumber, 19);
        sViewsWithIds.put(R.id.tv_off_server, 20);
        sViewsWithIds.put(R.id.ry_map, 21);
        sViewsWithIds.put(R.id.ry_speed_area, 22);
        sViewsWithIds.put(R.id.cd_map_model, 23);
        sViewsWithIds.put(R.id.ivMapMode, 24);
        sViewsWithIds.put(R.id.locationIcon, 25);
        sViewsWithIds.put(R.id.ivLocationMode, 26);
        sViewsWithIds.put(R.id.tv_mandate_hint, 27);
        sViewsWithIds.put(R.id.miniMap, 28);
        sViewsWithIds.put(R.id.mini_pixel_map_layout, 29);
        sViewsWithIds.put(R.id.centerPoint, 30);
        sViewsWithIds.put(R.id.toUnfoldMinoMap, 31);
        sViewsWithIds.put(R.id.cv_curr_road_name, 32);
        sViewsWithIds.put(R.id.tv_circle_rate, 33);
        sViewsWithIds.put(R.id.ll_task_msg, 34);
        sViewsWithIds.put(R.id.rl_navigation_panel, 35);
        sViewsWithIds.put(R.id.rl_portrait_flag, 36);
        sViewsWithIds.put(R.id.ivTurn, 37);
        sViewsWithIds.put(R.id.ll_portrait_dis, 38);
        sViewsWithIds.put(R.id.ry_portrait_surplus_distance, 39);
        sViewsWithIds.put(R.id.tv_title_portrait_surplus_distance, 40);
        sViewsWithIds.put(R.id.deviceInfo, 41);
        sViewsWithIds.put(R.id.imgDemandTime, 42);
        sViewsWithIds.put(R.id.tips, 43);
        sViewsWithIds.put(R.id.tvDownUpTextSwitcher, 44);
        sViewsWithIds.put(R.id.rl_voice_container, 45);
        sViewsWithIds.put(R.id.img_loudspeaker, 46);
        sViewsWithIds.put(R.id.resetLocation, 47);
        sViewsWithIds.put(R.id.tv_prompt_tips, 48);
        sViewsWithIds.put(R.id.ll_interact_container, 49);
        sViewsWithIds.put(R.id.tv_interact_text, 50);
        sViewsWithIds.put(R.id.iv_interact_direction, 51);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Like mboundView10 above, each of these holds the view at the slot its name ends with, e.g.
     * mboundView11 comes from bindings[11]. The LinearLayouts 7, 9 and 11 only get their
     * visibility set, while the TextViews get text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * This is the inflation entry point. mapBindings walks root once and fills a 52-element array,
     * by tag and by the id table, and the private constructor then casts the slots.
     */
    public FragmentPixelMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observable local fields, and slot 0 belongs to
     * viewData. Each cast below must agree with the view type in the layout, or a
     * ClassCastException is thrown here.
     */
    private FragmentPixelMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[25]
            , (ovh.plrapps.mapview.MapView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (com.velvelin.pixelmap.views.MiniPixelMapLayout) bindings[29]
            , (android.widget.Button) bindings[47]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.soltanor.lib.base.utils.CustomTextSwitcher) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (com.github.pelletra.marquee_text_view.MarqueeTextView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then ties this binding to root so it can be looked up from the view.
        this.clMap.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFrontRoadName.setTag(null);
        this.tvHint.setTag(null);
        this.tvPortraitSurplusDistance.setTag(null);
        this.tvRoadName.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTaskEndTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views get values even before setViewData is called.
        // With no ViewData they get null text and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so it replaces the all-ones start value. Bit
                // 0x2 alone still passes the 0x3 test in executeBindings, which forces every view
                // to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewData variable is known here, and any other id returns false. A value of the
        // wrong class for viewData throws ClassCastException in the cast.
        if (BR.viewData == variableId) {
            setViewData((com.soltanor.lib.task.ui.bean.ViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.soltanor.lib.task.ui.bean.ViewData ViewData) {
        // Moves the change listener from the old object to this one under local field 0, so later
        // notifications from it reach onFieldChange. Passing null only drops the old registration.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            // OR keeps any pending 0x2 bit. requestRebind then schedules executeBindings rather
            // than running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only slot registered, by setViewData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((com.soltanor.lib.task.ui.bean.ViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(com.soltanor.lib.task.ui.bean.ViewData ViewData, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the binding dirty. A notification
            // naming a single property returns false and causes no rebind, so views refresh only
            // when the object reports that everything changed or when setViewData is called again.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A change that arrives during the rest
            // of this method then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataFrontRoadDistance = null;
        int viewDataIsShowQueueInfo = 0;
        java.lang.String viewDataQueueNo = null;
        java.lang.String viewDataQueueWaitTime = null;
        java.lang.String viewDataFrontRoadName = null;
        java.lang.String viewDataWaitTime = null;
        int viewDataShowPredictTime = 0;
        java.lang.String viewDataTrimMoveLogic = null;
        java.lang.String viewDataRemainDistance = null;
        java.lang.String viewDataTaskEndTime = null;
        java.lang.String viewDataPredictTime = null;
        int viewDataShowWaitTime = 0;
        java.lang.String viewDataSpeed = null;
        com.soltanor.lib.task.ui.bean.ViewData viewData = mViewData;
        java.lang.String viewDataRoadName = null;

        // The mask 0x3 covers both flags, so a new viewData and a full invalidation each re-read
        // every field. There is no per-property path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewData the locals keep their defaults, so every text view is set
                // to null and every visibility int stays 0.
                if (viewData != null) {
                    // read viewData.frontRoadDistance
                    viewDataFrontRoadDistance = viewData.getFrontRoadDistance();
                    // read viewData.queueNo
                    viewDataQueueNo = viewData.getQueueNo();
                    // read viewData.queueWaitTime
                    viewDataQueueWaitTime = viewData.getQueueWaitTime();
                    // read viewData.waitTime
                    viewDataWaitTime = viewData.getWaitTime();
                    // read viewData.showPredictTime
                    viewDataShowPredictTime = viewData.getShowPredictTime();
                    // read viewData.trimMoveLogic
                    viewDataTrimMoveLogic = viewData.getTrimMoveLogic();
                    // read viewData.remainDistance
                    viewDataRemainDistance = viewData.getRemainDistance();
                    // read viewData.taskEndTime
                    viewDataTaskEndTime = viewData.getTaskEndTime();
                    // read viewData.frontRoadName
                    viewDataFrontRoadName = viewData.getFrontRoadName();
                    // read viewData.predictTime
                    viewDataPredictTime = viewData.getPredictTime();
                    // read viewData.speed
                    viewDataSpeed = viewData.getSpeed();
                    // read viewData.showWaitTime
                    viewDataShowWaitTime = viewData.getShowWaitTime();
                    // read viewData.isShowQueueInfo
                    viewDataIsShowQueueInfo = viewData.isShowQueueInfo();
                    // read viewData.roadName
                    viewDataRoadName = viewData.getRoadName();
                }
        }
        // The int getters go straight to setVisibility, so they must hold View constants: 0 shows,
        // 4 hides but keeps the space, and 8 removes. For example, isShowQueueInfo returning 8
        // collapses mboundView11, while mboundView12 and mboundView13 still receive queueNo and
        // queueWaitTime.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset views whose text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewDataWaitTime);
            this.mboundView11.setVisibility(viewDataIsShowQueueInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewDataQueueNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewDataQueueWaitTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataFrontRoadDistance);
            this.mboundView7.setVisibility(viewDataShowPredictTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewDataPredictTime);
            this.mboundView9.setVisibility(viewDataShowWaitTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrontRoadName, viewDataFrontRoadName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewDataTrimMoveLogic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortraitSurplusDistance, viewDataRemainDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadName, viewDataRoadName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, viewDataSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskEndTime, viewDataTaskEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
