/*
 * Hosts the pixel-map fragment as the navigation screen. On creation it hides the navigation bar,
 * passes the fragment's action callback to the view model, and starts a one-second clock that
 * writes the current time into the shared ViewData. Each resume resets a current task whose id is
 * no longer in the database. It then walks the location checks (permission dialog, GPS dialog, or
 * starting GPS) and starts the business service. Route-planning events arriving in
 * onReceiveRoadPathResult drive a loading dialog and a retryable error dialog, and two back
 * presses within two seconds exit the app.
 */
package com.soltanor.android.navigation.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.navigation.R;
import com.soltanor.android.navigation.databinding.ActivityNavigationPixelmapBinding;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.DTUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.gps.GPSLocationManager;
import com.soltanor.lib.task.BusinessService;
import com.soltanor.lib.task.model.constant.RequestPathEventType;
import com.soltanor.lib.task.model.electronicfence.ElectronicFenceModel;
import com.soltanor.lib.task.model.task.TaskDatabase;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.PermissionHelper;
import com.soltanor.lib.task.utils.PermissionUtils;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomConfirmDialog;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;
import com.jz.dialog.dialog.listener.OnDialogClickListener;
import com.velvelin.pixelmap.fragment.PixelMapFragment;

import java.util.Objects;

public class NavigationActivity extends BaseActivity<ActivityNavigationPixelmapBinding, NavigationViewModel> {
    private static final String TAG = "NavigationActivity";
    /**
     * Request codes: 100 is passed to the runtime permission request, 200 to the app settings
     * screen, and 300 to the GPS settings screen.
     */
    private static final int REQ_CODE_PERMISSION = 100;
    private static final int REQ_CODE_OPEN_SETTINGS = 200;
    private static final int REQ_CODE_OPEN_LOCATION = 300;
    /**
     * Bound to the main looper, so the clock runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private long exitTime = 0;
    PixelMapFragment pixelMapFragment;
    /**
     * Message of the last error dialog, compared in showErrorDialog to tell a repeated error from
     * a new one.
     */
    private String lastErrorText;
    private CustomLoadingDismissDialog loadingDialog;
    private CustomConfirmDialog roadPathErrorDialog;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navigation_pixelmap;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Hides the system navigation bar before the content view is set, and turns off the border
        // lines LogUtils draws around log output.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        LogUtils.getConfig().setBorderSwitch(false);
    }

    @Override
    public void initView() {
        binding.setHandler(this);
        // Top padding equal to the status bar height keeps the content out from under it.
        binding.rlRootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        //请求联网数据
        ElectronicFenceModel.getInstance().requestElctronicFenceData();
        // The fragment is found by tag, so it must already be attached under pixel_map_fragment
        // before this call, because the next line uses it directly.
        pixelMapFragment = (PixelMapFragment) getSupportFragmentManager().findFragmentByTag("pixel_map_fragment");

        viewModel.setAction(pixelMapFragment.getActionCallback());
        viewModel.performLogic.observe(this, s -> {
        });
        // Starts the clock; the runnable then reschedules itself every second until onDestroy
        // removes it.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public NavigationViewModel initViewModel() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes. Setting it on the binding lets the layout reach it.
        NavigationViewModel model = new ViewModelProvider(this, getDefaultFactory()).get(NavigationViewModel.class);
        binding.setViewModel(model);
        return model;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "Activity:onResume");

        // A current task whose id is missing from the database is treated as stale. The executor
        // is reset and the drawn path is cleared before the location checks run.
        TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
        if (currTask != null) {
            if (DatabaseManager.queryTask(currTask.getTaskId()) == null) {
                TaskExecutor.getInstance().reset();
                MapData.getInstance().clearPath();
            }
        }

        // Runs on every resume, so coming back from the settings or GPS screens runs the checks
        // again.
        checkAppPermission();
        BusinessService.startService();
    }


    private void checkAppPermission() {
        // The permission dialog is shown only while the AppCache flag is unset. Once shown, later
        // calls go to the GPS check even if location permission is still off.
        if (!PermissionHelper.locationIsOpen() && !AppCache.isPermissionDialogShowed()) {
            showPermissionDialog(PermissionHelper.isRefusedForever(this));
        } else {
            if (!GPSLocationManager.getInstances().isGpsEnabled()) {
                DialogHelper.showConfirm(this, "检测到定位没有打开，请先打开GPS定位", new OnDialogClickListener() {
                    @Override
                    public void onClick(int id) {
                        // Button id 1 is the confirm choice; any other id does nothing here.
                        if (1 == id) {
                            //跳转GSP设置界面
                            GPSLocationManager.getInstances().openGPS(NavigationActivity.this, REQ_CODE_OPEN_LOCATION);
                        }
                    }
                });
            } else {
                GPSLocationManager.getInstances().start();
            }
        }
    }


    private void showPermissionDialog(final boolean isRefuseForever) {
        // The flag is set before the dialog appears, so a resume or a permission result while it
        // is open does not show a second one.
        AppCache.setPermissionDialogShowed(true);
        // When isRefusedForever is true, confirm opens this app's details page in Settings with
        // code 200. Otherwise confirm requests PermissionHelper.PERMISSIONS with code 100.
        if (isRefuseForever) {
            DialogHelper.showConfirm(
                    this,
                    "温馨提示",
                    "为了您和无人集卡的行车安全，请您授权\n\"定位权限\"",
                    "确定",
                    "暂不授权",
                    new OnDialogClickListener() {
                        @Override
                        public void onClick(int id) {
                            if (1 == id) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivityForResult(intent, REQ_CODE_OPEN_SETTINGS);
                            }
                        }
                    });
        } else {
            DialogHelper.showConfirm(
                    this,
                    "温馨提示",
                    "为了您和无人集卡的行车安全，请您授权\n\"定位权限\"",
                    "确定",
                    "暂不授权",
                    new OnDialogClickListener() {
                        @Override
                        public void onClick(int id) {
                            if (1 == id) {
                                PermissionUtils.requestPermission(NavigationActivity.this, PermissionHelper.PERMISSIONS, REQ_CODE_PERMISSION);
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks again after the request so a grant moves on to the GPS check, unless the activity
        // is not yet resumed, in which case onResume runs the check. The flag is already set, so
        // the dialog will not reappear.
        if (requestCode == REQ_CODE_PERMISSION
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            checkAppPermission();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 9000, a press at 10000 is 1000 ms later, so the app exits. A
            // press at 12000 is 3000 ms later, so it shows the toast and sets exitTime to 12000.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastHelper.getInstance().show("再按一次退出程序!");
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
            // Returning true consumes the back key, so the default handler never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onViewClick(View view) {
        view.getId();
    }

    @Override
    public void initObservable() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the clock loop, so it does not keep posting after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    private void showLoadingDialog() {
        // Dismisses any earlier loading dialog first, so two START events in a row leave only one
        // dialog held.
        hideLoadingDialog();
        loadingDialog = DialogHelper.showLoadingCancel(this, "正在路径规划...");
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showErrorDialog(String msg) {
        // For the same message as last time, a new dialog is built only if the previous one is
        // closed, so repeated identical errors do not replace an open dialog. A different message
        // always replaces the dialog and becomes lastErrorText.
        if (msg.equals(lastErrorText)) {
            boolean isShowing = roadPathErrorDialog != null && roadPathErrorDialog.isShowing();
            if (!isShowing) {
                hideErrorDialog();
                roadPathErrorDialog = DialogHelper.showConfirm(this, "路径规划", msg, "重试", "我知道了", new OnDialogClickListener() {
                    @Override
                    public void onClick(int id) {
                        // Retry sets the current task's status to 3, saves it, and restarts the
                        // executor. With no current task it only shows a toast.
                        if (id == 1) {
                            TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
                            if (currTask != null) {
                                currTask.setTaskStatus(3);
                                TaskDatabase.updateTask(currTask);
                                TaskExecutor.getInstance().startWork();
                            } else {
                                ToastHelper.getInstance().show("当前暂无任务");
                            }
                        }
                    }
                });
            }
        } else {
            lastErrorText = msg;
            hideErrorDialog();
            roadPathErrorDialog = DialogHelper.showConfirm(this, "路径规划", msg, "重试", "我知道了", new OnDialogClickListener() {
                @Override
                public void onClick(int id) {
                    if (id == 1) {
                        TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
                        if (currTask != null) {
                            currTask.setTaskStatus(3);
                            TaskDatabase.updateTask(currTask);
                            TaskExecutor.getInstance().startWork();
                        } else {
                            ToastHelper.getInstance().show("当前暂无任务");
                        }
                    }
                }
            });
        }
    }

    private void hideErrorDialog() {
        if (roadPathErrorDialog != null) {
            roadPathErrorDialog.dismiss();
            roadPathErrorDialog = null;
        }
    }

    @Override
    protected void onReceiveRoadPathResult(int type, String msg) {
        // If fromInteger yields null, requireNonNull throws NullPointerException. Any constant
        // other than START, SUCCESS or ERROR falls through with no effect.
        switch (Objects.requireNonNull(RequestPathEventType.fromInteger(type))) {
            // START clears any old error and shows a fresh loading dialog, SUCCESS closes both
            // dialogs, and ERROR swaps the loading dialog for the error dialog.
            case START:
                hideErrorDialog();
                showLoadingDialog();
                break;
            case SUCCESS:
                hideErrorDialog();
                hideLoadingDialog();
                break;
            case ERROR:
                hideLoadingDialog();
                showErrorDialog(msg);
                break;
        }
    }

    // Updates the displayed present time once per second
    private final Runnable runnable = new Runnable() {
        // Posting itself again after each update makes the interval one second plus the time the
        // update takes. The self-reference works because the field is assigned at construction,
        // before initView first posts it.
        public void run() {
            ViewData.getInstance().setPresentTime(DTUtils.getStringSSTime(System.currentTimeMillis()));
            handler.postDelayed(runnable, 1000);
        }
    };
}
