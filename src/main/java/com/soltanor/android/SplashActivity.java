/*
 * Runs the app's startup flow. On first launch it waits for the user agreement, then checks for a
 * new version, which may lead to an APK download and verification. It then either reuses a cached,
 * unexpired token or collects a phone number and SMS code to log in, and ends by showing the
 * statement dialog or opening the permission or truck list screen. SplashViewModel drives each
 * step by posting status values to LiveData, which the observers here turn into dialogs. Download
 * progress arrives as Handler messages through InnerHandler. The flow shares plateNumber, source
 * and three dialog references across these callbacks.
 */
package com.soltanor.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.databinding.ActivityMainBinding;
import com.soltanor.android.dialog.StatementInfoDialog;
import com.soltanor.android.dialog.UpgradeDialog;
import com.soltanor.android.dialog.UserAgreementDialog;
import com.soltanor.android.dialog.VerificationCodeDialog;
import com.soltanor.android.permission.PermissionActivity;
import com.soltanor.android.trucklist.TruckListActivity;
import com.soltanor.android.work_guide.WorkGuideActivity;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.BlurTransformation;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.data.bean.EIRBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.DownLoadApkFileUtils;
import com.soltanor.lib.data.common.MarketTools;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.data.http.resp.StatementInfo;
import com.soltanor.lib.task.utils.AppUtils;
import com.soltanor.lib.task.utils.PermissionHelper;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;
import com.jz.dialog.dialog.listener.OnDialogClickListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity<ActivityMainBinding, SplashViewModel> {

    /**
     * Only the source-recording callbacks log under this tag; the other log lines use the literal
     * "SplashActivity".
     */
    private static final String TAG = "MainActivity";
    /**
     * When a permission result arrives with this request code, the startup version check runs
     * again.
     */
    private static final int REQ_CODE_PERMISSION = 100;
    /**
     * When a result arrives for this request code, the startup version check runs again, as for
     * the permission code.
     */
    private static final int REQ_CODE_OPEN_SETTINGS = 200;
    /**
     * Rebuilt by showSmsCodeDialog whenever a login is needed; bindVerificationCodeObserver
     * switches its verification status while an SMS code is being requested.
     */
    private VerificationCodeDialog smsCodeDialog;
    /**
     * Shared by the version check and the login request; showLoginWaitingDialog overwrites the
     * reference, so only the latest loading dialog can be dismissed through it.
     */
    private CustomLoadingShowDialog waitingDialog;
    /**
     * Created in beforeSetContentView; onCreate passes it to the downloader, so it has to exist by
     * then.
     */
    private InnerHandler innerHandler = null;
    //版本更新
    private UpgradeDialog upgradeDialog;
    /**
     * Posts its START, DOWNING, SUCCESS and FAILED stages to innerHandler, which routes them to
     * parseDownLoadData.
     */
    private DownLoadApkFileUtils mDownLoadApkFileUtils;


    /**
     * Defaults to the cached vehicle number and is replaced by the args_plate_number extra when
     * present; sent with the statement request.
     */
    private String plateNumber;
    /**
     * Stays 0 for a normal start and becomes 1 when the intent carries a plate number; it is
     * reported to the server only after a successful login.
     */
    private int source = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Hides the navigation bar so the splash screen fills the display.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        innerHandler = new InnerHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        plateNumber = AppCache.getVehicleNo();
        if (extras != null) {
            if (extras.containsKey("args_plate_number")) {
                plateNumber = extras.getString("args_plate_number");
                // launched by another app that passed a plate number
                source = 1;
            }
        }
        // Built with the handler, so download stages come back on the main thread through
        // InnerHandler.
        mDownLoadApkFileUtils = new DownLoadApkFileUtils(this, innerHandler);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Resets both values first, so a plate number or source left from an earlier external
        // launch is not reused.
        plateNumber = AppCache.getVehicleNo();
        source = 0;
        if (bundle != null) {
            if (bundle.containsKey("args_plate_number")) {
                plateNumber = bundle.getString("args_plate_number");
                source = 1;
            }
        }
        // While the upgrade dialog is showing, a new intent only updates plate and source and does
        // not restart the login flow.
        if (upgradeDialog != null && upgradeDialog.isVisible()) {
            return;
        }
        Log.e("SplashActivity", "onNewIntent");
        // On a first launch the agreement dialog is still pending, and that dialog's accept path
        // starts the flow instead.
        if (!AppCache.isFirstLaunch()) {
            showSmsCodeDialog();
        }
    }

    @Override
    public void initView() {
        // Blurs the background image with a radius of 15 before showing it.
        Glide.with(this)
                .load(R.mipmap.main_bg)
                .transform(new BlurTransformation(this, 15))
                .into(binding.ivMainBg);
        binding.tvVersionName.setText(AppUtils.getVersionName(ContextUtils.application));
        plateNumber = AppCache.getVehicleNo();
        if (AppCache.isFirstLaunch()) {
            // Both links are built from the API base URL. Accepting clears the first-launch flag,
            // runs the version check and starts services; declining closes the app.
            UserAgreementDialog
                    .init(ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/user-agreement",
                            ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/privacy-policy")
                    .setOnClickListener(new UserAgreementDialog.OnClickListener() {
                        @Override
                        public void onUserAgreementDialogDismiss(boolean isAgreement) {
                            if (isAgreement) {
                                AppCache.setFirstLaunch(false);
                                appStartCheck();
                                LocalApplication.startServices();
                            } else {
                                finish();
                            }
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            appStartCheck();
        }
    }

    @Override
    public SplashViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(SplashViewModel.class);
    }

    @Override
    public void initObservable() {
        viewModel.checkVersionLiveData.observe(this, this::handleCheckVersion);
        // START shows the "logging in" loading dialog; FINISH hands the result to
        // userSmsLoginFinish.
        viewModel.userSmsLoginLiveData.observe(this, status -> {
            if (SplashViewModel.REQ_BIND_PLATE_NUMBER_START == status) {
                showLoginWaitingDialog("正在登录");
            } else if (SplashViewModel.REQ_BIND_PLATE_NUMBER_FINISH == status) {
                userSmsLoginFinish();
            }
        });
        viewModel.statementInfoLiveData.observe(this, status -> {
            if (SplashViewModel.REQ_STATEMENT_INFO_START == status) {

            } else if (SplashViewModel.REQ_STATEMENT_INFO_FINISH == status) {
                // Server text is preferred. If the response is null, cached text is used, and if
                // that is empty too, only a toast appears and the flow stops here.
                StatementInfo statementInfo = viewModel.mStatementInfo;
                // The dialog's go button leads on to openTruckListActivity.
                StatementInfoDialog dialog = StatementInfoDialog.init().setGoNoButtonClickListener(this::openTruckListActivity);
                if (statementInfo != null) {
                    dialog.showDialog(getSupportFragmentManager(), statementInfo.getResultData());
                } else {
                    String statement = AppCache.getStatementInfo();
                    if (TextUtils.isEmpty(statement)) {
                        ToastHelper.getInstance().show("申明文案获取失败");
                    } else {
                        dialog.showDialog(getSupportFragmentManager(), statement);
                    }
                }
            }
        });
        viewModel.bindVerificationCodeLiveData.observe(this, bindVerificationCodeObserver);
    }

    /**
     * Sets verification status to false when a code request starts and when it succeeds, and to
     * true when viewModel.verificationError holds a message, which is also shown as a toast.
     */
    private final Observer<Integer> bindVerificationCodeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            if (SplashViewModel.REQ_BIND_VERIFICATION_CODE_START == status) {
                if (smsCodeDialog != null) {
                    smsCodeDialog.setVerificationStatus(false);
                }
            } else if (SplashViewModel.REQ_BIND_VERIFICATION_CODE_FINISH == status) {
                String result = viewModel.verificationError;
                if (StringUtils.isEmpty(result)) {
                    ToastHelper.getInstance().show("获取验证码成功");
                    if (smsCodeDialog != null) {
                        smsCodeDialog.setVerificationStatus(false);
                    }
                } else {
                    ToastHelper.getInstance().show(result);
                    smsCodeDialog.setVerificationStatus(true);
                }
            }
        }
    };

    /**
     * A requestStatus of 0 means the check is in progress; any other value closes the loading
     * dialog and moves on to onCheckVersionFinish.
     */
    private void handleCheckVersion(SplashViewModel.CheckResponseBean status) {
        if (status.requestStatus == 0) {
            showLoginWaitingDialog("校验版本");
        } else {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
            onCheckVersionFinish(status);
        }
    }

    //版本校验
    private void appStartCheck() {
        // initAfterAgreed runs before anything else. With no network the version check is skipped
        // and the flow goes straight to login.
        LocalApplication.getInstance().initAfterAgreed();
        if (NetworkUtils.isConnected()) {
            viewModel.checkNewVersion();
        } else {
            showSmsCodeDialog();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CODE_PERMISSION) {
            appStartCheck();
        }
    }


    /**
     * The upgrade dialog appears only when the result says to upgrade and carries a non-empty APK
     * URL; in every other case, including a null result, the flow goes to login.
     */
    private void onCheckVersionFinish(SplashViewModel.CheckResponseBean checkVersionResult) {
        CheckVersionResp.ResultData data = checkVersionResult.checkVersionResult;
        if (data != null && data.isUpgrade() && !StringUtils.isEmpty(data.getApkUrl())) {
            upgradeDialog = UpgradeDialog.newInstance("发现新版本", data.getRemark(), data.isForceFlag(), new UpgradeDialog.OnEventListener() {
                @Override
                public void onButtonClick(BaseNiceDialog dialog, boolean isUpGrade) {
                    if (isUpGrade) {
                        // The app store is tried only when the server asks for it, the device
                        // brand is known to MarketTools and the build is production; if the store
                        // can't be opened, the APK is downloaded directly.
                        boolean result = MarketTools.getTools().deviceBrandExist();

                        if (data.isConfigFromMarket() && result && ContextUtils.application.getAppBridge().isProduce()) {
                            String packageName = MarketTools.getTools().getMarketPackageName();
                            boolean isMarketExist = MarketTools.getTools().openMarket(SplashActivity.this, com.blankj.utilcode.util.AppUtils.getAppPackageName(), packageName);
                            if (!isMarketExist) {
                                startDownload(data);
                            }
                        } else {
                            startDownload(data);
                        }
                    } else {
                        // Declining the upgrade closes the dialog and continues to login, while
                        // onForceExit closes the whole activity.
                        dialog.dismiss();
                        showSmsCodeDialog();
                    }
                }

                @Override
                public void onForceExit() {
                    finish();
                }
            });
            upgradeDialog.show(getSupportFragmentManager());
        } else {
            showSmsCodeDialog();
        }
    }

    /**
     * If the statement is already marked as read, the truck list opens directly; otherwise the
     * text is fetched and statementInfoLiveData shows it.
     */
    private void showShenMingDialog() {
        if (AppCache.isReadStatementInfo()) {
            openTruckListActivity();
        } else {
            viewModel.requestStatementInfo(plateNumber);
        }
    }

    /**
     * A token counts as valid when it is non-empty and its expiry time is still in the future. For
     * example, with an expiry of 1000 ms, a current time of 999 skips login, while 1000 or later
     * shows the SMS dialog.
     */
    private void showSmsCodeDialog() {
        Log.e("SplashActivity", "showSmsCodeDialog");
        String token = AppCache.getToken();
        Long tokenExceedTime = AppCache.getTokenExceedTime();
        long currentTime = System.currentTimeMillis();
        if (!StringUtils.isEmpty(token) && currentTime < tokenExceedTime) {
            showShenMingDialog();
        } else {
            // The old dialog is dismissed before it is replaced, so at most one SMS dialog is
            // tracked.
            if (smsCodeDialog != null) {
                smsCodeDialog.dismiss();
                smsCodeDialog = null;
            }
            smsCodeDialog = VerificationCodeDialog.init();
            smsCodeDialog.setEventListener(new VerificationCodeDialog.EventListener() {
                @Override
                public void getVerificationCode(String phoneNumber) {
                    // Requesting a code checks only that the number has 11 characters; the
                    // stricter digit check happens on submit.
                    if (StringUtils.isEmpty(phoneNumber)) {
                        ToastHelper.getInstance().show("请输入手机号");
                    } else if (phoneNumber.length() == 11) {
                        viewModel.requestVerificationCode(phoneNumber);
                    } else {
                        ToastHelper.getInstance().show("请输入11位手机号,再获取验证码");
                    }
                }

                @Override
                public void onClickPositive(VerificationCodeDialog view, String phoneNumber, String verificationCode) {
                    // The number must be exactly 11 digits starting with 1 and the code exactly 6
                    // digits. For example, 13800000000 passes and 23800000000 is rejected.
                    String phoneNum = "1\\d{10}";
                    Pattern pattern1 = Pattern.compile(phoneNum);
                    Matcher matcher1 = pattern1.matcher(phoneNumber);

                    String phoneCode = "\\d{6}";
                    Pattern pattern2 = Pattern.compile(phoneCode);
                    Matcher matcher2 = pattern2.matcher(verificationCode);

                    if (StringUtils.isEmpty(phoneNumber) || !matcher1.matches()) {
                        ToastHelper.getInstance().show("请输入正确手机号码");
                    } else {
                        if (StringUtils.isEmpty(verificationCode)) {
                            ToastHelper.getInstance().show("请输入验证码");
                        } else if (!matcher2.matches()) {
                            ToastHelper.getInstance().show("请输入六位验证码");
                        } else {
                            // The credentials are stored on the view model so that userLogin, and
                            // a later retry, can read them without the dialog.
                            viewModel.phoneNumber = phoneNumber;
                            viewModel.verificationCode = verificationCode;
                            loginAfterCheckWorkInstruction();
                        }
                    }
                }
            });
            smsCodeDialog.show(getSupportFragmentManager());
        }
    }

    private void showLoginWaitingDialog(String txt) {
        // The loading dialog cannot be cancelled by the user; it is closed when the check or login
        // finishes.
        waitingDialog = DialogHelper.showLoadingIrrevocable(this, txt);
        waitingDialog.show();
    }

    /**
     * 车牌绑定短信发送结果
     */
    private void userSmsLoginFinish() {
        // Dismissed but not cleared, so a later dismiss may act on a dialog that is already
        // closed.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (!viewModel.bindPlateNumberResult) {
            // Error code A0210 shows an alert and then reopens the SMS dialog, unless the current
            // one exists and is not hidden.
            if ("A0210".equals(viewModel.bindPlateNumberErrorCode)) {
                DialogHelper.showAlert(this, "温馨提示", "验证码错误，请重新输入", new OnDialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (smsCodeDialog != null && !smsCodeDialog.isHidden()) {
                            return;
                        }
                        showSmsCodeDialog();
                    }
                }).show();
            } else {
                // Choice 1 retries the login with the stored phone number and code. The other
                // choice carries on to the statement path without logging in, and
                // openTruckListActivity then falls back to the SMS dialog if no token exists.
                DialogHelper.showConfirm(this, "登录", viewModel.bindPlateNumberErrorMsg, "重试", "我知道了",
                        i -> {
                            if (i == 1) {
                                loginAfterCheckWorkInstruction();
                            } else {
                                showShenMingDialog();
                            }
                        });
                // Only failures other than A0210 are counted as a login_failure analytics event.
                MobclickAgent.onEvent(this, "login_failure");
            }
        } else {
            //记录来源
            HttpManager.getInstance().recordEIROpenApp(source, new HttpCallback<EIRBean>() {
                @Override
                public void onSuccess(EIRBean data, String requestUrl, String requestParams) {
                    Log.i(TAG, "onSuccess: 上传成功");
                }

                @Override
                public void onFailure(BaseResp resp) {
                    Log.i(TAG, "onFailure: ");
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "onFailure: " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart(Disposable d) {

                }
            });
            showShenMingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (innerHandler != null) {
            // Clears pending download messages and the delayed MD5 check, so neither runs after
            // the activity is destroyed.
            innerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both routes close the splash screen. Without every permission granted, the user goes to the
     * permission screen instead of the truck list.
     */
    private void openTruckListActivity() {
        if (!StringUtils.isEmpty(AppCache.getToken())) {
            if (!PermissionHelper.isAllPermissionGranted()) {
                Intent intent = new Intent(this, PermissionActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            Intent intentNew = new Intent(this, TruckListActivity.class);
            startActivity(intentNew);
            finish();
        } else {
            showSmsCodeDialog();
        }

    }

    private void startDownload(CheckVersionResp.ResultData data) {
        if (mDownLoadApkFileUtils != null) {
            // The upgrade flag and the APK URL are passed to the downloader as they are.
            mDownLoadApkFileUtils.startDownLoad(data.isUpgrade(), data.getApkUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQ_CODE_OPEN_SETTINGS == requestCode) {
            appStartCheck();
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. The result code is ignored, and login runs only if the guide
     * is now marked as read.
     */
    private final ActivityResultLauncher<Intent> workGuideLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (AppCache.isReadWorkInstruction()) {
                    viewModel.userLogin();
                }
            });

    private void loginAfterCheckWorkInstruction() {
        // Users who have not read the work instruction must go through the guide before the login
        // request is sent.
        if (AppCache.isReadWorkInstruction()) {
            viewModel.userLogin();
        } else {
            Intent intent = new Intent(this, WorkGuideActivity.class);
            workGuideLauncher.launch(intent);
        }
    }

    /**
     * The meaning of message depends on the stage: it is progress text during DOWNING and the
     * downloaded file path on SUCCESS.
     */
    private void parseDownLoadData(DownLoadApkFileUtils.DownLoadData data) {
        switch (data.mMessageWhat) {
            case START:
                if (upgradeDialog != null) {
                    upgradeDialog.setUpgradeBtnEnable(false);
                    upgradeDialog.setUpgradeBtnText("正在准备下载新版本");
                }
                break;
            case DOWNING:
                if (upgradeDialog != null) {
                    upgradeDialog.setUpgradeBtnText(data.message);
                }
                break;
            case SUCCESS:
                // After a 500 ms delay, the file's MD5 is compared with the expected value, taken
                // only when the stored check status is 2 or 4. An empty expected value skips the
                // comparison and installs the file.
                innerHandler.postDelayed(() -> {
                    SplashViewModel.CheckResponseBean bean = viewModel.checkVersionLiveData.getValue();
                    String md5Code = "";
                    if (bean != null && (bean.requestStatus == 2 || bean.requestStatus == 4)) {
                        md5Code = bean.checkVersionResult.getMd5Code();
                    }

                    String fileMD5ToString = FileUtils.getFileMD5ToString(data.message);
                    // The case of hex digits can differ between the two hashes, so they are
                    // compared without case. On a mismatch the file is deleted and the button is
                    // re-enabled for a retry.
                    if (!TextUtils.isEmpty(md5Code) && !md5Code.equalsIgnoreCase(fileMD5ToString)) {
                        if (upgradeDialog != null) {
                            FileUtils.delete(data.message);
                            upgradeDialog.setUpgradeBtnText("下载安装包不完整，点击重试");
                            upgradeDialog.setUpgradeBtnEnable(true);
                        }
                    } else {
                        AppUtils.installApk(this, data.message);
                        if (upgradeDialog != null) {
                            upgradeDialog.setUpgradeBtnEnable(true);
                            upgradeDialog.setUpgradeBtnText("更新");
                        }
                    }
                }, 500);
                break;
            case FAILED:
                if (upgradeDialog != null) {
                    upgradeDialog.setUpgradeBtnText("下载安装包失败，点击重试");
                    upgradeDialog.setUpgradeBtnEnable(true);
                }
                break;
        }
    }

    /**
     * Static, and holds the activity through a weak reference, so queued download messages do not
     * keep a destroyed activity alive. It is bound to the main looper, so dialog updates run on
     * the UI thread.
     */
    private static class InnerHandler extends Handler {
        private final WeakReference<SplashActivity> weakReference;

        public InnerHandler(SplashActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = weakReference.get();
            if (activity != null) {
                // Each message's obj is expected to be a DownLoadData; messages with a null obj,
                // or arriving after the activity is collected, are dropped.
                DownLoadApkFileUtils.DownLoadData downLoadData = (DownLoadApkFileUtils.DownLoadData) msg.obj;
                if (downLoadData != null) {
                    activity.parseDownLoadData(downLoadData);
                }
            }
        }
    }
}
