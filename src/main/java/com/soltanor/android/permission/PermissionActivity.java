/*
 * Builds one status row per entry in mItems, showing whether that permission is granted and
 * offering either an in-app request or a jump to the system settings page. Both the
 * runtime-request callback and the return from settings re-bind every row through refresh(). Each
 * then moves on to TruckListActivity, finishing this screen, once PermissionHelper reports
 * everything granted. The rows come from mItems, while requests and the all-granted check use
 * PermissionHelper's own permission list.
 */
package com.soltanor.android.permission;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.databinding.ActivityPermissionLayoutBinding;
import com.soltanor.android.trucklist.TruckListActivity;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.task.utils.PermissionHelper;
import com.soltanor.lib.task.utils.PermissionUtils;
import com.jz.dialog.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请页；若已全部授权则直接进入车辆清单。
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionLayoutBinding, BaseViewModel> {

    @Override
    public void initView() {
        super.initView();
        // The title bar is padded by the status bar height so that its content sits below the
        // status bar.
        addPaddingTop(binding.rlTitleBarContainer, BarUtils.getStatusBarHeight());

        // 返回退出
        binding.backLayout.setOnClickListener(v -> showExitAppDialog());

        // Rows are added to the container in mItems order, and refresh() depends on that order
        // matching child indices.
        mItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限"));

        LinearLayout container = findViewById(R.id.permission_container);
        for (PermissionItem item : mItems) {
            View row = getLayoutInflater().inflate(R.layout.item_permission, container, false);
            bindRow(row, item);
            container.addView(row);
        }

        findViewById(R.id.btn_grant_all).setOnClickListener(v -> {
            if (PermissionHelper.isAllPermissionGranted()) {
                enterTruckList();
            } else {
                ToastHelper.getInstance().show("请先授权");
            }
        });

        // This check runs after the rows and listeners are built. When everything is already
        // granted, the user goes straight on and this activity finishes.
        if (PermissionHelper.isAllPermissionGranted()) {
            enterTruckList();
        }
    }


    private void showExitAppDialog(){
        // Only a result of 1 exits the app. Any other result just closes the dialog.
        DialogHelper.showConfirm(this, "提示", "确定要退出应用吗?", "确认", "取消", result -> {
            if (result == 1) {

                AppUtils.exitApp();
            }
        });
    }

    private final List<PermissionItem> mItems = new ArrayList<>();

    /**
     * The two request codes separate the runtime permission callback from the return from the
     * settings screen.
     */
    private static final int REQ_CODE_PERMISSION = 100;
    private static final int REQ_CODE_OPEN_SETTINGS = 200;

    private static class PermissionItem {
        final String permission;
        final String name;

        PermissionItem(String permission, String name) {
            this.permission = permission;
            this.name = name;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_permission_layout;
    }


    @Override
    protected void beforeSetContentView(@Nullable Bundle savedInstanceState) {
        // 隐藏导航栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Called both at build time and on each refresh, so it rewrites the text, colour, visibility
     * and click listener of the row every time.
     */
    private void bindRow(View row, PermissionItem item) {
        TextView name = row.findViewById(R.id.tv_permission_name);
        TextView status = row.findViewById(R.id.tv_permission_status);
        Button btn = row.findViewById(R.id.btn_grant);

        name.setText(item.name);

        boolean granted = PermissionUtils.isGranted(item.permission);
        status.setText(granted ? "已授权" : "未授权");
        status.setTextColor(Color.parseColor(granted ? "#2BA245" : "#E64340"));

        if (granted) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            // On Android, the rationale check returns false both before the first request and
            // after the user has chosen not to be asked again. In either case an ungranted row
            // offers "去设置" instead of an in-app request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, item.permission)) {
                // 无需说明时引导跳设置
                btn.setText("去设置");
                ToastHelper.getInstance().show("");
                btn.setOnClickListener(v -> openAppSettings());
            } else {
                btn.setText("授权");
                btn.setOnClickListener(v -> requestAll());
            }
        }
    }

    private void refresh() {
        LinearLayout container = findViewById(R.id.permission_container);
        // Assumes child i of the container is the row for mItems[i], so the container must hold
        // only these rows, in that order.
        for (int i = 0; i < mItems.size(); i++) {
            View row = container.getChildAt(i);
            bindRow(row, mItems.get(i));
        }
    }

    private void requestAll() {
        // Requests the whole PermissionHelper.PERMISSIONS set at once. The answer arrives in
        // onRequestPermissionsResult.
        PermissionUtils.requestPermission(this, PermissionHelper.PERMISSIONS, REQ_CODE_PERMISSION);
    }

    private void openAppSettings() {
        // Opens this app's system details page. Returning from it triggers onActivityResult with
        // REQ_CODE_OPEN_SETTINGS.
        Uri uri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivityForResult(intent, REQ_CODE_OPEN_SETTINGS);
    }

    private void enterTruckList() {
        Intent intent = new Intent(this, TruckListActivity.class);
        startActivity(intent);
        // finish() removes this screen so that Back from the truck list does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes only go to the superclass.
        if (requestCode == REQ_CODE_PERMISSION) {
            refresh();
            if (PermissionHelper.isAllPermissionGranted()) {
                enterTruckList();
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Grants changed on the settings page only show up after returning, so the rows are
        // re-bound here.
        if (requestCode == REQ_CODE_OPEN_SETTINGS) {
            refresh();
            if (PermissionHelper.isAllPermissionGranted()) {
                enterTruckList();
            }
        }
    }


}
