/*
 * Lists the user's trucks, lets the user choose one, then opens navigation. onResume and
 * pull-to-refresh ask the view model for the list. parseBean receives each status-tagged TruckBean
 * through LiveData and updates the loading dialog, the stateful layout and the adapter. Choosing a
 * truck stores its id in SwitchTruck and its number in AppCache, deletes all stored tasks, and
 * usually calls openMapActivity. openMapActivity checks that a vehicle number and a checked row
 * exist, shows a loading dialog for one second, starts GPS unless simulated locations are used,
 * and replaces this screen with NavigationActivity.
 */
package com.soltanor.android.trucklist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.github.pelletra.x.ui.StatefulLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.databinding.ActivityTruckListLayoutBinding;
import com.soltanor.android.navigation.ui.NavigationActivity;
import com.soltanor.android.trucklist.addtruck.AddTruckActivity;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.data.bean.TruckBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.gps.GPSLocationManager;
import com.soltanor.lib.task.ui.activity.violation.LocalDriverStateFullCreator;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;

import java.util.List;
import java.util.Objects;

public class TruckListActivity extends BaseActivity<ActivityTruckListLayoutBinding, TruckListViewModel>
        implements SwipeRefreshLayout.OnRefreshListener {
    private TruckListAdapter mTruckListAdapter;
    private CustomLoadingShowDialog customLoadingShowDialog;

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_truck_list_layout;
    }

    @Override
    public TruckListViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(TruckListViewModel.class);
    }

    @Override
    public void initObservable() {
        viewModel.truckListLiveData.observe(this, this::parseBean);
    }

    @Override
    public void initView() {
        // Pads the title bar container by the status bar height so its content is not drawn under
        // the status bar.
        addPaddingTop(binding.rlTitleBarContainer, BarUtils.getStatusBarHeight());
        // 添加自定义状态布局
        binding.statefulLayout.setStateViewCreator(new LocalDriverStateFullCreator());
        // Starts with no data; rows appear when parseBean receives status 1.
        mTruckListAdapter = new TruckListAdapter(null);
        binding.truckList.setAdapter(mTruckListAdapter);
        // Clicks on the change-number and add cards open AddTruckActivity with that item's ptId. A
        // checkbox click only selects the truck. A row click selects it and then goes on to
        // navigation.
        mTruckListAdapter.setOnItemChildClickListener((adapter, position, viewId) -> {
            if (viewId == R.id.changeTruckNOCardView || viewId == R.id.addTruckCardView) {
                final TruckBean.TruckItem bean = adapter.getItem(position);
                AddTruckActivity.openActivity(this, bean.ptId);
            } else {
                boolean isSelectedTruck = viewId == R.id.selectedTruck;
                // 选择要执行任务的车辆
                switchTruck(adapter, position, isSelectedTruck);
            }
        });
        binding.refreshData.setOnRefreshListener(this);
        // The back button and system back both go through openMapActivity, so leaving this screen
        // needs a chosen truck.
        binding.backLayout.setOnClickListener(view -> openMapActivity());
        binding.btnExitApp.setOnClickListener(view -> AppUtils.exitApp());
    }

    @Override
    public void onBackPressed() {
        openMapActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a truck added in AddTruckActivity shows up on return.
        viewModel.getTruckList();
    }

    /**
     * Matches rows by ptId, not position, and clears truckIsChecked on every other row. Once
     * truckId is set to something other than -1, the adapter reads checkbox state from
     * truckIsChecked instead of the server flag. The stored tasks are deleted on every selection,
     * even when the same truck is chosen again.
     */
    private void switchTruck(TruckListAdapter adapter, int position, boolean isSelectedTruck) {
        List<TruckBean.TruckItem> data = adapter.getData();
        TruckBean.TruckItem currentClickTruckBean = data.get(position);
        for (TruckBean.TruckItem truckBean : data) {
            if (Objects.equals(currentClickTruckBean.ptId, truckBean.ptId)) {
                truckBean.truckIsChecked = true;
                SwitchTruck.getInstance().truckId = truckBean.ptId;
                AppCache.setVehicleNo(currentClickTruckBean.truckNo);
                AppCache.setSubmitPhoneNoAndTruckNo(true);
            } else {
                truckBean.truckIsChecked = false;
            }
        }
        // Re-sets the data and notifies so every checkbox is redrawn from the updated flags.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        DatabaseManager.deleteTaskAll();
        if (!isSelectedTruck) {
            // 仅勾选时，不进入导航
            openMapActivity();
        }
    }

    /**
     * There are two guards before navigating: a cached vehicle number, and, when the adapter
     * exists, at least one row with truckIsChecked. Each guard shows a toast and returns if it
     * fails.
     */
    private void openMapActivity() {
        if (TextUtils.isEmpty(AppCache.getVehicleNo())) {
            ToastHelper.getInstance().show("请先选择或添加车辆");
            return;
        } else {
            if (mTruckListAdapter != null) {
                int checkCount = 0;
                final List<TruckBean.TruckItem> data = mTruckListAdapter.getData();
                for (final TruckBean.TruckItem truckItem : data) {
                    if (truckItem.truckIsChecked) {
                        checkCount++;
                    }
                }
                if (checkCount == 0) {
                    ToastHelper.getInstance().show("请先选中要做任务的车辆");
                    return;
                }
            }
        }
        // 开始加载地图
        customLoadingShowDialog = DialogHelper.showLoadingIrrevocable(this, "地图初始化中");
        customLoadingShowDialog.show();
        // The 1000 ms delay is posted to a view, so it runs on the main thread while the loading
        // dialog is up.
        binding.backLayout.postDelayed(() -> {
            // 启动GPS
            if (!AppCache.isUseSimulatorLocation()) {
                GPSLocationManager.getInstances().start();
            }
            if (customLoadingShowDialog != null) {
                customLoadingShowDialog.dismiss();
            }
            startActivity(new Intent(TruckListActivity.this, NavigationActivity.class));
            // Finishing removes this list from the back stack once navigation starts.
            finish();
        }, 1000L);
    }

    /**
     * requestStatus comes from the view model: 0 means started, 1 loaded, 2 server failure and 3
     * error. Status 0 opens a loading dialog showing msg; any other status dismisses the current
     * one.
     */
    private void parseBean(TruckBean result) {
        binding.refreshData.setRefreshing(false);
        if (result != null) {
            if (result.requestStatus == 0) {
                // Each status 0 creates a new dialog, and the field keeps only the most recent
                // one.
                customLoadingShowDialog = DialogHelper.showLoadingIrrevocable(this, result.msg);
                customLoadingShowDialog.show();
            } else if (result.requestStatus != 0) {
                if (customLoadingShowDialog != null) {
                    customLoadingShowDialog.dismiss();
                }
            }
        }
        // Status 0 matches no case and leaves the layout as it is. Status 1 shows the rows.
        // Statuses 2 and 3 switch to the error state and show msg in a toast.
        switch (result.requestStatus) {
            case 1:
                binding.statefulLayout.switchState(StatefulLayout.State.CONTENT);
                mTruckListAdapter.setNewData(result.resultData);
                mTruckListAdapter.notifyDataSetChanged();
                break;
            case 3:
            case 2:
                // 请求失败
                if (customLoadingShowDialog != null) {
                    customLoadingShowDialog.dismiss();
                }
                binding.statefulLayout.switchState(StatefulLayout.State.ERROR);
                ToastHelper.getInstance().show(result.msg);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same request as onResume; its spinner stops in parseBean.
        if (viewModel != null) {
            viewModel.getTruckList();
        }
    }
}
