/*
 * Runs the account-deletion screen for the mobile number held in AppCache. Tapping the code button
 * starts a 60-second countdown that disables the button, driven by mHandler and the shared time
 * field, and asks the view model to send an SMS code. After the user types the code and confirms
 * in a dialog, the view model's logout is called. Two LiveData streams from the view model drive
 * one loading dialog, toasts and countdown resets. After a successful deletion the cached token,
 * mobile and vehicle number are cleared and another app is launched by package name.
 */
package com.soltanor.lib.task.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.data.RequestResponseStatus;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.FragmentLogoutAppLayoutBinding;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;

public class LogoutAppFragment extends BaseFragment<FragmentLogoutAppLayoutBinding, LogoutAppViewModel> {

    /**
     * Seconds left on the verification-code countdown; countDownStop puts it back to 60 for the
     * next run.
     */
    private int time = 60;

    /**
     * Set by each status 0 in showLoginWaitingDialog and dismissed by the status 1, 2 and 3
     * branches; it stays null until the first status 0, hence the null checks.
     */
    private CustomLoadingShowDialog waitingDialog;

    // Ticks once per second while the verification code button is disabled
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Decrement comes first, so the first tick after countDownStart shows 59S. At zero no
            // new tick is queued, which ends the loop.
            time -= 1;
            if (time <= 0) {
                time = 0;
                countDownStop();
                return;
            }
            // Clearing before re-sending keeps a single tick pending, so the count cannot run
            // faster than one step per second.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, DateUtils.SECOND_IN_MILLIS);
            // Pads single digits, e.g. time 9 gives "09S" and time 12 gives "12S".
            String showTime = time < 10 ? "0" + time + "S" : time + "S";
            binding.tvVerificationCodeTitle.setText("获取验证码" + showTime);
        }
    };

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        // The countdown starts before the request is sent, so the button is disabled at once and
        // extra taps cannot send duplicate code requests; an empty cached mobile only shows a
        // toast.
        binding.llVerificationCode.setOnClickListener(v -> {
            String mobile = AppCache.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                countDownStart();
                viewModel.requestVerificationCode(mobile);
            } else {
                ToastHelper.getInstance().show("当前手机号码空");
            }
        });
        binding.sure.setOnClickListener(v -> showLogoutDialog());
    }

    private void showLogoutDialog() {
        String code = binding.editVerificationCode.getText().toString();
        // An empty code shows a toast and no dialog; a non-empty code still needs confirmation
        // before anything is sent.
        if (!TextUtils.isEmpty(code)){
            DialogHelper.showCancelAlert(getActivity(), "温馨提示", "您当前正在进行账号注销\n您的信息及记录不可恢复，请您确认",
                    "注销", which -> {
                        // Only which == 1 calls logout; any other result closes the dialog without
                        // a request.
                        if (which == 1){
                            viewModel.logout(code);
                        }
                    });
        }else {
            ToastHelper.getInstance().show("验证码不能为空");
        }
    }

    /**
     * Resets time to 60 and cancels any pending tick before restoring the enabled look, so a stale
     * tick cannot disable the button again after the reset.
     */
    private void countDownStop() {
        time = 60;
        mHandler.removeMessages(0);
        binding.llVerificationCode.setEnabled(true);
        binding.llVerificationCode.setBackgroundColor(Color.parseColor("#F48400"));
        binding.tvVerificationCodeTitle.setText("获取验证码");
    }

    private void countDownStart() {
        binding.llVerificationCode.setEnabled(false);
        binding.tvVerificationCodeTitle.setText("获取验证码60S");
        binding.llVerificationCode.setBackgroundColor(Color.parseColor("#7287A3"));
        // Drops any tick still queued from an earlier run, so a restart begins a fresh 60-second
        // count.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, DateUtils.SECOND_IN_MILLIS);
    }
    @Override
    public void initObservable() {
        viewModel.smsLiveData.observe(this, this::handleSmsResult);
        viewModel.logoutLiveData.observe(this, this::handleLogout);
    }

    private void handleLogout(RequestResponseStatus requestResponseStatus) {
        // Status codes come from LogoutAppViewModel.logout: 0 request started, 1 response received
        // (success tells the outcome), 2 failure result, 3 thrown error.
        switch (requestResponseStatus.requestStatus) {
            case 0:
                showLoginWaitingDialog(requestResponseStatus.msg);
                break;
            case 1:
                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                }
                if (requestResponseStatus.success) {
                    // Waits 500 ms, shows the message, clears the cached session values, then
                    // posts the launch to run after that block has finished.
                    binding.sure.postDelayed(() -> {
                        ToastHelper.getInstance().show(requestResponseStatus.msg);
                        AppCache.setToken("");
                        AppCache.setMobile("");
                        AppCache.setVehicleNo("");
                        binding.sure.postDelayed(() -> {
                            AppUtils.launchApp("com.soltanor.android.otk");
                        },0);
                    },500);
                } else {
                    ToastHelper.getInstance().show(requestResponseStatus.msg);
                }
                break;
            case 2:
            case 3:
                // Failure or error also ends the countdown, so the user can request a new code at
                // once.
                getActivity().runOnUiThread(() -> {
                    countDownStop();
                });
                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                }
                ToastHelper.getInstance().show(requestResponseStatus.msg);
                break;
        }
    }

    private void handleSmsResult(RequestResponseStatus requestResponseStatus) {
        // Statuses from requestVerificationCode: 0 on start, 1 when the server answered, and 2 or
        // 3 when the request failed; status 1 leaves the countdown running.
        switch (requestResponseStatus.requestStatus) {
            case 0:
                showLoginWaitingDialog(requestResponseStatus.msg);
                break;
            case 1:
                getActivity().runOnUiThread(() -> {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    ToastHelper.getInstance().show(requestResponseStatus.msg);
                });
                break;
            case 2:
            // onComplete posts status 3 after a failure or error, so the button is re-enabled and
            // the countdown reset once such a code request finishes.
            case 3:
                getActivity().runOnUiThread(() -> {
                    countDownStop();
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    ToastHelper.getInstance().show(requestResponseStatus.msg);
                });
                break;
        }
    }

    private void showLoginWaitingDialog(String content) {
        // Replaces the field with a new dialog, so later dismissals act only on the most recent
        // one.
        waitingDialog = DialogHelper.showLoadingIrrevocable(getContext(), content);
        waitingDialog.show();
    }

    public static LogoutAppFragment newInstance() {
        return new LogoutAppFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_logout_app_layout;
    }

    @Override
    public LogoutAppViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(LogoutAppViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all pending ticks so none runs after the fragment is destroyed and touches its
        // views.
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
    }
}
