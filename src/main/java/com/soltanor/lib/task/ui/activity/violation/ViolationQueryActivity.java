/*
 * Displays the violation records for the vehicle number held in AppCache. The list loads when the
 * view is set up and again on each pull-to-refresh. ViolationQueryViewModel posts a start or
 * finish status on statementInfoLiveData and keeps the response in mViolationInfo. On start the
 * activity opens a blocking loading dialog. On finish it closes the dialog, stops the refresh
 * spinner and switches the stateful layout to content, empty or error depending on what
 * mViolationInfo holds.
 */
package com.soltanor.lib.task.ui.activity.violation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.pelletra.x.ui.StatefulLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.data.bean.ViolationBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityViolationQueryLayoutBinding;
import com.soltanor.lib.task.utils.AppUtils;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;

import java.util.List;

public class ViolationQueryActivity extends BaseActivity<ActivityViolationQueryLayoutBinding, ViolationQueryViewModel> {
    private CustomLoadingShowDialog mCustomLoadingShowDialog;
    private ViolationListAdapter mViolationListAdapter;

    /**
     * Passes no extras, because the vehicle number is read from AppCache when the list loads.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ViolationQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
        // Locks the orientation to the one the device is currently in, so the screen does not
        // rotate while it is open.
        if (AppUtils.isCurOriLand(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
        // A second ImmersionBar call that sets the status-bar colour and light font after the bar
        // flag above.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.grey).init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_violation_query_layout;
    }

    @Override
    public void initView() {
        // Moves the title bar down by the status-bar height so it sits below the status bar.
        int statusBarHeight = UIUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ryTitle.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.ryTitle.setLayoutParams(layoutParams);
        binding.swiperRefreshLayout.setColorSchemeColors(Color.parseColor("#ff0000"), Color.parseColor("#00ff00"));
        mViolationListAdapter = new ViolationListAdapter(R.layout.activity_violation_list_item_layout);
        binding.violationContent.setAdapter(mViolationListAdapter);
        binding.violationContent.setLayoutManager(new LinearLayoutManager(this));
        binding.statefulLayout.setStateViewCreator(new LocalDriverStateFullCreator());
        binding.imgTitleBack.setOnClickListener((view) -> {
            finish();
        });
        // First load. Its results arrive through LiveData, which keeps the latest value, so they
        // still reach the observer registered in initObservable.
        refreshContent();
    }

    @Override
    public void initObservable() {
        // Pull-to-refresh runs the same load as the first start.
        binding.swiperRefreshLayout.setOnRefreshListener(this::refreshContent);
        viewModel.statementInfoLiveData.observe(this, (integer) -> {
            handleRequestViolationList(integer);
        });
    }

    /**
     * START shows a blocking loading dialog. Any other value is treated as finished: it closes the
     * dialog, stops the swipe spinner and renders viewModel.mViolationInfo.
     */
    private void handleRequestViolationList(Integer status) {
        // The Integer is unboxed for this comparison, and any value other than START counts as
        // finished.
        if (status == ViolationQueryViewModel.REQ_STATEMENT_INFO_START) {
            mCustomLoadingShowDialog = DialogHelper.showLoadingIrrevocable(this, "正在获取违章数据...");
            mCustomLoadingShowDialog.show();
        } else {
            if (mCustomLoadingShowDialog != null) {
                mCustomLoadingShowDialog.dismiss();
                // Set to null because a successful request posts FINISH twice (on success and on
                // completion), and the second call must skip the dismiss.
                mCustomLoadingShowDialog = null;
            }
            binding.swiperRefreshLayout.setRefreshing(false);
            // mViolationInfo stays null when the request failed
            ViolationBean bean = viewModel.mViolationInfo == null ? null : viewModel.mViolationInfo.getResultData();
            // A failed request leaves mViolationInfo null, and a response without rows also ends
            // up in the error state.
            if (bean == null || bean.getRows() == null){
                binding.statefulLayout.switchState(StatefulLayout.State.ERROR);
                return;
            }
            if (bean.getRows().size() > 0) {
                binding.statefulLayout.switchState(StatefulLayout.State.CONTENT);
                List<ViolationBean.Rows> violationList = bean.getRows();
                // setNewData replaces the adapter's list with the new rows.
                mViolationListAdapter.setNewData(violationList);
            } else {
                binding.statefulLayout.switchState(StatefulLayout.State.EMPTY);
            }
        }

    }

    private void refreshContent() {
        Log.i("UUUU", "refreshContent: yyyy");
        // The vehicle number comes from AppCache on every refresh, so a changed vehicle shows up
        // on the next pull.
        String vehicleNo = AppCache.getVehicleNo();
        viewModel.getViolationList(vehicleNo);
    }

    @Override
    public ViolationQueryViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(ViolationQueryViewModel.class);
    }
}
