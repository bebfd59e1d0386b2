/*
 * Runs the screen for adding or updating a vehicle plate number: a tap on the plate field opens a
 * custom plate keyboard popup, and the confirm button sends the plate, the cached mobile number
 * and the ptId extra to AddTruckViewModel. The view model reports progress through addCarLiveData,
 * and parseResult turns each report into a loading dialog, a toast or closing the screen. While
 * the keyboard is open, the confirm button's bottom margin is raised so it stays above the popup,
 * and it is put back to 50 when the popup is dismissed.
 */
package com.soltanor.android.trucklist.addtruck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.databinding.ActivityAddTruckLayoutBinding;
import com.soltanor.android.popup.VehicleNoPopup;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.utils.PlateNumber;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;

/**
 * 添加车辆
 */
public class AddTruckActivity extends BaseActivity<ActivityAddTruckLayoutBinding, AddTruckViewModel> {

    /**
     * Holds the plate keyboard popup; each tap on the field dismisses any open one and builds a
     * new one, so at most one stays referenced here.
     */
    private VehicleNoPopup customKeyboard;
    /**
     * Set when a status-0 report arrives and dismissed by any later report, so it lives only while
     * a request is running.
     */
    private CustomLoadingShowDialog customLoadingShowDialog;

    /**
     * The ptId is read back in the confirm handler with -1 as its default, and the view model
     * takes -1 to mean adding a new vehicle rather than updating one.
     */
    public static void openActivity(Context context, Long ptId) {
        Intent intent = new Intent(context, AddTruckActivity.class);
        intent.putExtra("ptId", ptId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_truck_layout;
    }

    @Override
    public AddTruckViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(AddTruckViewModel.class);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void initObservable() {
        // Reports from the view model arrive on the main thread, which is where parseResult
        // touches the dialog and the views.
        viewModel.addCarLiveData.observe(this, this::parseResult);
    }

    private void parseResult(AddTruckViewModel.CallData callData) {
        // Status 0 means the request has started; every other status ends the request, so the
        // loading dialog is closed before its own case runs.
        if (callData.status == 0) {
            customLoadingShowDialog = DialogHelper.showLoadingIrrevocable(this, callData.msg);
            customLoadingShowDialog.show();
        } else {
            if (customLoadingShowDialog != null) {
                customLoadingShowDialog.dismiss();
            }
        }
        switch (callData.status) {
            case 1:
                // Finishing is delayed by one second so the success toast is shown before the
                // screen closes.
                binding.inputTruckNo.postDelayed(() -> finish(),1000);
                ToastHelper.getInstance().show(callData.msg);
                break;
            case 2:
            case 3:
                if (customLoadingShowDialog != null) {
                    customLoadingShowDialog.dismiss();
                }
                ToastHelper.getInstance().show(callData.msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        addPaddingTop(binding.rlTitleBarContainer, BarUtils.getStatusBarHeight());

        binding.inputTruckNo.setOnClickListener(v -> {
            // The field starts with prompt text that is cleared on first tap, so the keyboard
            // never edits the prompt itself.
            if (binding.inputTruckNo.getText().toString().equals("请输入")) {
                binding.inputTruckNo.setText("");
            }
            showCustomKeyboard(binding.inputTruckNo);
        });

        binding.sure.setOnClickListener(v -> {
            String plateNumber = binding.inputTruckNo.getText().toString();
            // An empty field or one still showing the prompt is rejected before any request is
            // made.
            if ("请输入".equals(plateNumber) || "".equals(plateNumber)) {
                ToastHelper.getInstance().show("请输入正确车牌号" + plateNumber);
                return;
            }
            // A plate that fails the format check only produces a toast; execution continues and
            // the request is still sent.
            if (!PlateNumber.isVehicleNumber(plateNumber)) {
                ToastHelper.getInstance().show("您输入的车牌号为" + plateNumber);
            }

            // A missing extra gives -1, which selects the add path in the view model.
            long ptId = getIntent().getLongExtra("ptId", -1);
            // 添加车牌号码
            viewModel.appLoginAddCar(AppCache.getMobile(), plateNumber, ptId);
        });

        // 返回键监听
        binding.backLayout.setOnClickListener(v -> {
            finish();
        });
    }

    private void showCustomKeyboard(TextView v) {
        KeyboardUtils.hideSoftInput(v);
        // The old popup is dismissed before the new one is built, so a repeated tap does not stack
        // popups.
        if (customKeyboard != null) {
            customKeyboard.dismiss();
            customKeyboard = null;
        }
        customKeyboard = new VehicleNoPopup(this);

        // 获取输入框的顶部Y坐标
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Screen Y of the field's lower edge, used below to find how much room is left under it.
        int bottom = location[1] + v.getHeight();

        Log.d("YangKL", "输入框的Y坐标：" + location[1]);
        Log.d("YangKL", "输入框的高度：" + v.getHeight());
        Log.d("YangKL", "输入框的最低Y坐标：" + (v.getHeight() + location[1]));

        // 获取屏幕高度
        int screenHeight = UIUtils.getScreenHeight();

        // 计算输入框底部距离屏幕底部的高度
        int spaceFromBottom = screenHeight - bottom;
        // 软键盘的高度
        int keyboardHeight = customKeyboard.getContentViewHeight();
        Log.d("YangKL", "软键盘的高度：" + keyboardHeight);

        int btnMarginBottom = 50;
        // Example: a 2000-pixel screen, a field ending at 1500 and a 700-pixel keyboard leave 500
        // pixels of space, so the margin here becomes 200; the margin set at the end of this
        // method then replaces it with 750.
        if (keyboardHeight > spaceFromBottom) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.sure.getLayoutParams();

            layoutParams.bottomMargin = keyboardHeight - spaceFromBottom;

            binding.sure.setLayoutParams(layoutParams);
        }

        customKeyboard.showAtLocation(binding.sure, Gravity.BOTTOM, 0, 0);
        // Dismissing the popup returns the button to the same 50-pixel margin held in
        // btnMarginBottom.
        customKeyboard.setOnDismissListener(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.sure.getLayoutParams();

            layoutParams.bottomMargin = 50;

            binding.sure.setLayoutParams(layoutParams);
        });

        // The popup starts from the field's current trimmed text, and each change it reports is
        // written straight back into the field.
        customKeyboard.initVehicleNo(v.getText().toString().trim());
        customKeyboard.initListener(carNo -> {
            v.setText(carNo);
        });

        // The final margin is the keyboard height plus 50, so the button sits 50 pixels above the
        // popup whatever the earlier check decided.
        keyboardHeight += btnMarginBottom;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.sure.getLayoutParams();

        layoutParams.bottomMargin = keyboardHeight;

        binding.sure.setLayoutParams(layoutParams);
    }


}
