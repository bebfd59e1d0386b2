/*
 * Full-screen dialog that collects a phone number and a verification code and passes them to an
 * EventListener. convertView binds the views and wires the code-request, confirm, document, phone
 * and exit buttons, plus a back key that exits the app on a quick double press.
 * setVerificationStatus switches the code-request button between ready and counting down. A
 * Handler-driven Runnable ticks once per second until the button is enabled again, and
 * onDestroyView stops it. For one channel code, an agreement checkbox must be ticked before either
 * main button reaches the listener.
 */
package com.soltanor.android.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.popup.VehicleNoPopup;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.MobileUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.Objects;

public class VerificationCodeDialog extends NiceDialog {
    private LinearLayout llRootLayout;
    private CardView cvRootDialogLayout;
    /**
     * Time in milliseconds of the last back press that did not exit; 0 until the first press.
     */
    private long clickBackKeyTime = 0;
    private CardView cdVerificationCode;
    private TextView tvVerificationCodeTitle;
    private TextView tvVerificationTimeTitle;
    private LinearLayout llVerificationCode;
    private LinearLayout llAgreementAndPrivacyContainer;
    private CheckBox ckAgree;

    private VehicleNoPopup customKeyboard;
    private EventListener eventListener;

    public VerificationCodeDialog() {
        setGravity(Gravity.CENTER).setOutCancel(false);
    }

    public static VerificationCodeDialog init() {
        VerificationCodeDialog dialog = new VerificationCodeDialog();
        Bundle bundle = new Bundle();
        // An empty bundle, so getArguments is non-null even though no values are passed.
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_verification_code_input_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws if no dialog exists yet. Setting MATCH_PARENT in both directions
        // after super.onStart makes the window fill the screen, replacing any size set earlier.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar is hidden again whenever the dialog comes
        // back to the foreground.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so the runnable does not update views from a destroyed view
        // hierarchy.
        countDown.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        llRootLayout = holder.getView(R.id.rlRootView);
        cvRootDialogLayout = holder.getView(R.id.cvRootDialogLayout);
        EditText editPhoneNumber = holder.getView(R.id.edit_phone_number);
        EditText editVerificationCode = holder.getView(R.id.edit_verification_code);
        tvVerificationCodeTitle = holder.getView(R.id.tv_verification_code_title);
        tvVerificationTimeTitle = holder.getView(R.id.tv_verification_time_title);
        cdVerificationCode = holder.getView(R.id.cd_verification_code);
        llVerificationCode = holder.getView(R.id.ll_verification_code);
        llAgreementAndPrivacyContainer = holder.getView(R.id.ll_agreement_and_privacy_container);
        ckAgree = holder.getView(R.id.ck_agree);

        // Only this channel shows the agreement container; checkIsAgreed uses the same test, so
        // other channels skip the checkbox.
        if ("yingyongbao".equalsIgnoreCase(ContextUtils.application.getAppBridge().getChannelCode())) {
            llAgreementAndPrivacyContainer.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(R.id.cd_verification_code, v -> {
            // The typed phone text is passed on unchecked; the countdown starts only when someone
            // calls setVerificationStatus(false).
            if (checkIsAgreed()) {
                if (this.eventListener != null) {
                    this.eventListener.getVerificationCode(editPhoneNumber.getText().toString());
                }

            } else {
                ToastUtils.showLong("请先同意用户协议和隐私政策");
            }
        });
        holder.setOnClickListener(R.id.btn_dialog_positive, v -> {
            if (checkIsAgreed()) {
                if (this.eventListener != null) {
                    this.eventListener.onClickPositive(
                            this,
                            editPhoneNumber.getText().toString(),
                            editVerificationCode.getText().toString()
                    );
                }
            } else {
                ToastUtils.showLong("请先同意用户协议和隐私政策");
            }
        });

        holder.setOnClickListener(R.id.btn_open_agreement_url, v -> {
            // The address is the app's API base URL with a fixed path appended, opened by whatever
            // app handles the view action.
            Uri uri = Uri.parse(ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/user-agreement");
            startActivity(new Intent("android.intent.action.VIEW", uri));
        });

        holder.setOnClickListener(R.id.btn_open_privacy_url, v -> {
            Uri uri = Uri.parse(ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/privacy-policy");
            startActivity(new Intent("android.intent.action.VIEW", uri));
        });

        // Back pressed twice within one second exits the app
        Objects.requireNonNull(this.getDialog()).setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - clickBackKeyTime > 1000) {
                    clickBackKeyTime = System.currentTimeMillis();
                    ToastHelper.getInstance().show("再按一次退出程序!");
                } else {
                    AppUtils.exitApp();
                }
                return true;
            }

            return false;
        });
        TextView serverMobileNumber = holder.getView(R.id.serverMobileNumber);
        serverMobileNumber.setText(StringUtils.stringFormat(this.getString(R.string.server_phone)));
        holder.setOnClickListener(R.id.serverMobileNumber, v -> {
            MobileUtils.getInstance().openPhone(this.requireContext());
        });

        holder.setOnClickListener(R.id.btn_close_app, v -> {
            AppUtils.exitApp();
        });
    }

    /**
     * Bound to the looper of the thread that constructs the dialog, where ticks and view updates
     * then run.
     */
    private Handler countDown = new Handler();
    /**
     * Seconds left; it is reset to 60 only on reaching zero, so a countdown restarted early
     * resumes from the remaining value.
     */
    private int countDownTime = 60;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: after setVerificationStatus(false), the first tick 1 s later shows (59); the
            // sixtieth tick reaches 0, resets to 60 and re-enables the button, about 60 s in all.
            countDownTime--;
            if (countDownTime <= 0) {
                countDownTime = 60;
                setVerificationStatus(true);
            } else {
                tvVerificationTimeTitle.setText("(" + countDownTime + ")");
                countDown.postDelayed(runnable, 1000);
            }
        }
    };

    public void setVerificationStatus(Boolean status) {
        // Returns without effect if called before convertView has bound the views.
        if (tvVerificationCodeTitle == null || tvVerificationTimeTitle == null) {
            return;
        }
        // Removing pending ticks first keeps repeated calls from stacking two runnables that would
        // count down twice per second.
        countDown.removeCallbacks(runnable);

        if (status) {
            cdVerificationCode.setEnabled(true);
            tvVerificationCodeTitle.setText("获取验证码");
            llVerificationCode.setBackgroundColor(Color.parseColor("#F48400"));
            tvVerificationTimeTitle.setVisibility(View.GONE);
        } else {
            // Disabling the card blocks further code requests until the countdown ends.
            cdVerificationCode.setEnabled(false);
            llVerificationCode.setBackgroundColor(Color.parseColor("#7287A3"));
            tvVerificationCodeTitle.setText("重新获取");
            tvVerificationTimeTitle.setVisibility(View.VISIBLE);
            countDown.postDelayed(runnable, 1000);
        }

    }

    private boolean checkIsAgreed() {
        // For this channel the checkbox must be ticked; every other channel passes.
        if ("yingyongbao".equalsIgnoreCase(ContextUtils.application.getAppBridge().getChannelCode())) {
            return ckAgree.isChecked();
        }

        return true;
    }

    /**
     * onClickPositive gets this dialog so the listener can dismiss or update it;
     * getVerificationCode gets only the typed phone number.
     */
    public interface EventListener {
        void onClickPositive(VerificationCodeDialog dialog,  String phoneNumber, String verificationCode);
        void getVerificationCode(String phoneNumber);
    }

    /**
     * Returns this for chaining after init; the listener is not saved in the arguments.
     */
    public VerificationCodeDialog setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

}
