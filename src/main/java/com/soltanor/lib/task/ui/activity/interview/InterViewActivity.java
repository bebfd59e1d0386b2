/*
 * Shows one of two lists of phone numbers in a single RecyclerView, and two title tabs choose
 * which one: system logins or truck use. A tab click, and every onResume, asks InterViewViewModel
 * to load a list. The view model reports back through truckListLiveData with an ItemBean, and its
 * requestStatus drives parseData: 0 opens a loading dialog, 1 fills the adapter or shows the empty
 * state, and 2 or 3 shows the error state with a toast. switchTitle recolours the tabs so that the
 * tapped one is yellow and the rest are white.
 */
package com.soltanor.lib.task.ui.activity.interview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.pelletra.x.ui.StatefulLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityInterviewLayoutBinding;
import com.soltanor.lib.task.ui.activity.violation.LocalDriverStateFullCreator;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;

import java.util.ArrayList;

/**
 * @DESC :面谈界面
 **/
public class InterViewActivity extends BaseActivity<ActivityInterviewLayoutBinding, InterViewViewModel> {


    /**
     * Created once in initView and reused; parseData replaces its data on each successful load.
     */
    private InterviewListAdapter mInterviewListAdapter;
    /**
     * Kept so that a later status can close the dialog opened on status 0; a new dialog replaces
     * it each time a request starts.
     */
    private CustomLoadingShowDialog customLoadingShowDialog;

    @Override
    public InterViewViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(InterViewViewModel.class);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interview_layout;
    }

    @Override
    public void initView() {
        // Moves the title bar down by the status-bar height so it sits below the status bar.
        int statusBarHeight = UIUtils.getStatusBarHeight();
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) binding.rlTitleBarContainer.getLayoutParams();
        linearLayoutParams.topMargin = statusBarHeight;
        binding.rlTitleBarContainer.setLayoutParams(linearLayoutParams);
        binding.statefulLayout.setStateViewCreator(new LocalDriverStateFullCreator());
        // The system-login tab starts highlighted to match onResume, which loads that list.
        binding.systemLogin.setTextColor(Color.parseColor("#FFEB00"));
        binding.systemLogin.setOnClickListener((view) -> {
            viewModel.getSystemLoginList();
            // The truck-number column header is shown only for the truck-use list, because
            // system-login items never carry a truckNo.
            binding.truckNoTitle.setVisibility(View.GONE);
            switchTitle(view);
        });

        binding.truckUse.setOnClickListener((view) -> {
            viewModel.getTruckLUseList();
            binding.truckNoTitle.setVisibility(View.VISIBLE);
            switchTitle(view);
        });

        binding.backLayout.setOnClickListener((view) -> {
            finish();
        });

        mInterviewListAdapter = new InterviewListAdapter(R.layout.interview_list_item_layout);
        binding.list.setAdapter(mInterviewListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the system-login list every time the screen comes to the front, including the
        // first start.
        viewModel.getSystemLoginList();
    }

    @Override
    public void initObservable() {
        viewModel.truckListLiveData.observe(this, (dataBean) -> {
            parseData(dataBean);
        });
    }

    private void parseData(ItemBean data) {
        if (data != null) {
            // Status 0 opens a fresh dialog; any other status closes the most recent one.
            if (data.requestStatus == 0) {
                customLoadingShowDialog = DialogHelper.showLoadingIrrevocable(this, data.msg);
                customLoadingShowDialog.show();
            } else if (customLoadingShowDialog != null) {
                customLoadingShowDialog.dismiss();
            }
        }
        switch (data.requestStatus) {
            case 1:
                ArrayList<ItemBean.Item> itemList = data.resultData;
                // The view model leaves resultData null when the server list is empty, so null and
                // empty both lead to the empty state.
                if (itemList == null || itemList.isEmpty()) {
                    binding.statefulLayout.switchState(StatefulLayout.State.EMPTY);
                    return;
                }
                binding.statefulLayout.switchState(StatefulLayout.State.CONTENT);
                mInterviewListAdapter.setNewData(itemList);
                mInterviewListAdapter.notifyDataSetChanged();
                break;
            // Failure and error are handled alike; msg holds either the server's result message or
            // the exception message.
            case 2:
            case 3:
                if (customLoadingShowDialog != null) {
                    customLoadingShowDialog.dismiss();
                }
                binding.statefulLayout.switchState(StatefulLayout.State.ERROR);
                ToastHelper.getInstance().show(data.msg);
                break;
        }
    }


    /**
     * Treats every child of switchTitleLayout as a TextView and matches the tapped tab by view id.
     */
    private void switchTitle(View view) {
        int count = binding.switchTitleLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView child = (TextView) binding.switchTitleLayout.getChildAt(i);
            if (view.getId() == child.getId()) {
                child.setTextColor(Color.parseColor("#FFEB00"));
            } else {
                child.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
}
