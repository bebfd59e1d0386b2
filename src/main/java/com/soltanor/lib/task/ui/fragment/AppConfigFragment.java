/*
 * Runs the app settings screen: clearing the vehicle number, toggling simulated location and auto
 * interaction, and checking permissions. initView paints each switch icon from AppCache so the
 * screen reflects the stored settings. onViewClick flips the stored flag and its icon together by
 * view id. The authorization button counts granted permissions. When any is missing, it walks the
 * list and shows an explanation dialog that either requests the permissions again or sends the
 * user to the system settings page, depending on whether the first missing one is refused for
 * good.
 */
package com.soltanor.lib.task.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.gps.GPSLocationManager;
import com.soltanor.lib.data.mqtt.MqttManager;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.FragmentAppConfigBinding;
import com.soltanor.lib.task.utils.PermissionUtils;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.listener.OnDialogClickListener;

public class AppConfigFragment extends BaseFragment<FragmentAppConfigBinding, AppConfigViewModel> {

    private static final String TAG = "AppConfigFragment";

    /**
     * 应用设置回调消息
     */
    private final int REQ_CODE_OPEN_SETTINGS = 200;

    /**
     * 定位开关回调标识
     */
    private final int REQ_CODE_OPEN_LOCATION = 300;

    public AppConfigFragment() {

    }

    public static AppConfigFragment newInstance() {
        return new AppConfigFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_app_config;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        binding.setHandler(this);
        // The icons are read from AppCache whenever initView runs, so they match the stored flags
        // when the screen is entered.
        if (AppCache.isUseSimulatorLocation()) {
            binding.swSimulationCarLocation.setImageResource(R.drawable.ic_trans_switch_on);
        } else {
            binding.swSimulationCarLocation.setImageResource(R.drawable.ic_trans_switch_off);
        }
        if (AppCache.isAutoInteract()) {
            binding.ivAutoInteract.setImageResource(R.drawable.ic_trans_switch_on);
        } else {
            binding.ivAutoInteract.setImageResource(R.drawable.ic_trans_switch_off);
        }
        // The simulated vehicle run row is hidden on this screen.
        binding.rySimulationVehicleRun.setVisibility(View.GONE);
    }

    @Override
    public void initObservable() {

    }

    @Override
    public AppConfigViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(AppConfigViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_remove_mach_no) {
            // Only a dialog result of 1 runs the clear-out; any other result leaves everything
            // untouched.
            DialogHelper.showConfirm(getContext(), "清除车辆编号会清空终端中所有任务!是否确定？", (OnDialogClickListener) id -> {
                if (id == 1) {
                    // Unsubscribes while the MQTT connection is still open, then disconnects,
                    // before wiping every task row and routing to the main activity.
                    MqttManager.get().unsubscribe();
                    MqttManager.get().disConnect();
                    DatabaseManager.getInstance().getDatabase().taskDao().deleteAll();
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                }
            }).show();
        } else if (view.getId() == R.id.sw_simulation_car_location) {
            // Switching simulation off restarts real GPS updates. Switching it on only stores the
            // flag; this code does not stop GPSLocationManager.
            if (AppCache.isUseSimulatorLocation()) {
                binding.swSimulationCarLocation.setImageResource(R.drawable.ic_trans_switch_off);
                AppCache.setUseSimulatorLocation(false);
                GPSLocationManager.getInstances().start();
            } else {
                binding.swSimulationCarLocation.setImageResource(R.drawable.ic_trans_switch_on);
                AppCache.setUseSimulatorLocation(true);
            }
        } else if (view.getId() == R.id.iv_auto_interact) {
            // Auto interaction only toggles the stored flag and its icon; nothing else is started
            // or stopped here.
            if (AppCache.isAutoInteract()) {
                binding.ivAutoInteract.setImageResource(R.drawable.ic_trans_switch_off);
                AppCache.setAutoInteract(false);
            } else {
                binding.ivAutoInteract.setImageResource(R.drawable.ic_trans_switch_on);
                AppCache.setAutoInteract(true);
            }
        } else if (view.getId() == R.id.authorization) {
            // When everything is granted, only a toast is shown and the GPS switch check is not
            // run.
            if (checkAppPermission()) {
                ToastHelper.getInstance().show("权限已开启");
            } else {
                appStartCheck();
            }
        }
    }

    // 定位+内存卡读写权限
    protected final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Request code passed with PERMISSIONS when asking the system again.
     */
    private final int REQ_CODE_PERMISSION = 100;

    /**
     * 检测app 是否有定位和内存读写权限
     *
     * @return true 表示允许权限
     */
    private boolean checkAppPermission() {
        // Counts granted permissions and compares the count with the array length. For example,
        // with three of four granted, 3 != 4 and the method returns false.
        int successPermissionCount = 0;
        for (String permission : PERMISSIONS) {
            if (PermissionUtils.isGranted(permission)) {
                successPermissionCount += 1;
            }
        }
        return successPermissionCount == PERMISSIONS.length;
    }

    /**
     * app 启动检查权限
     */
    private void appStartCheck() {
        // Stops at the first permission not granted: its refuse-forever state alone chooses the
        // dialog, and the remaining permissions are not inspected.
        for (String permission : PERMISSIONS) {
            if (PermissionUtils.isGranted(permission)) {
                continue;
            }
            if (PermissionUtils.isRefuseForever(getActivity(), permission)) {
                onPermissionCheckFailed(true);
            } else {
                onPermissionCheckFailed(false);
            }
            // The return keeps checkLocationSwitch from running unless every permission was
            // granted.
            return;
        }
        checkLocationSwitch();
    }

    /**
     * 权限检测失败
     *
     * @param refuseForever 是否TA已经拒绝不再提醒
     */
    private void onPermissionCheckFailed(boolean refuseForever) {
        // For a permanently refused permission, the dialog opens this app's details page in system
        // settings instead of requesting again.
        if (refuseForever) {
            DialogHelper.showConfirm(getActivity()
                    , "授权说明"
                    , "为了您和无人集卡的行车安全，请您您授权\n\"定位权限\"和\"SD卡读写权限\""
                    , "确定"
                    , "暂不授权"
                    , which -> {
                        if (1 == which) {
                            // 系统设置
                            Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            startActivityForResult(intent, REQ_CODE_OPEN_SETTINGS);
                        }
                    });
        } else {
            DialogHelper.showConfirm(getActivity()
                    , "授权说明"
                    , "为了您和无人集卡的行车安全，请您您授权\n\"定位权限\"和\"SD卡读写权限\""
                    , "确定"
                    , "暂不授权"
                    , which -> {
                        if (1 == which) {
                            // Requests the full PERMISSIONS array again, including those already
                            // granted.
                            PermissionUtils.requestPermission(getActivity(), PERMISSIONS, REQ_CODE_PERMISSION);
                        }
                    });
        }
    }

    /**
     * 检测定位开关是否打开
     */
    private void checkLocationSwitch() {
        // Prompts only when GPS is off; choice 1 asks GPSLocationManager to open it with
        // REQ_CODE_OPEN_LOCATION.
        if (!GPSLocationManager.getInstances().isGpsEnabled()) {
            DialogHelper.showConfirm(getActivity(), "检测到定位没有打开，请先打开定位"
                    , which -> {
                        if (1 == which) {
                            GPSLocationManager.getInstances().openGPS(getActivity(), REQ_CODE_OPEN_LOCATION);
                        }
                    });
        }
    }
}
