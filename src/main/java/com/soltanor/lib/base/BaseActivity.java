/*
 * Base activity for data-bound screens. onCreate inflates the layout, builds an optional ViewModel
 * and registers it as a lifecycle observer, then calls initView and initObservable in that order.
 * While resumed, it listens for local broadcasts that show a tip dialog or deliver road path
 * results to a subclass hook. It also provides helpers for a loading dialog, window alpha,
 * fullscreen mode, padding and screen capture.
 */
package com.soltanor.lib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.AppUtils;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.StringUtils;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomAlertDialog;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;

/**
 * MVVM Activity基类 - 无侵入 * 项目中所有Activity都应该继承自它
 */
public abstract class BaseActivity<Binding extends ViewDataBinding, ViewModel extends BaseViewModel> extends AppCompatActivity {
    /**
     * Set in onCreate from getLayoutResId. It is still null inside beforeSetContentView.
     */
    protected Binding binding;
    protected ViewModel viewModel;
    /**
     * At most one loading dialog is tracked at a time. showWaitingDialog dismisses the previous
     * one before it creates a new one.
     */
    private CustomLoadingDismissDialog waitingDialog;
    private CustomAlertDialog autoDismissDialog;

    /**
     * BroadcastReceiver - 全局弹窗及压路结果回传
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BR_SHOW_AUTO_DISMISS_DIALOG".equals(intent.getAction())) {
                String content = intent.getStringExtra("CONTENT");
                // Empty or missing content is ignored. A new tip replaces the one on screen
                // instead of stacking on top of it.
                if (!StringUtils.isEmpty(content)) {
                    hideAutoDismissDialog();
                    showAutoDismissDialog(content);
                }
            } else if ("BR_SHOW_ROAD_PATH_RESULT".equals(intent.getAction())) {
                // type falls back to 0 when the extra is missing, and msg may be null. Both go
                // straight to onReceiveRoadPathResult.
                int type = intent.getIntExtra("type", 0);
                String msg = intent.getStringExtra("msg");
                onReceiveRoadPathResult(type, msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view exists, so subclasses can read intent extras or request an
        // orientation before inflation.
        beforeSetContentView(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        viewModel = initViewModel();
        // When a subclass returns null, the lifecycle wiring is skipped and viewModel stays null.
        if (viewModel != null) {
            viewModel.setLifecycle(getLifecycle());
            getLifecycle().addObserver(viewModel);
        }
        // initView runs after binding and viewModel are set and before initObservable. Subclasses
        // can therefore build views before they start observing data.
        initView();
        initObservable();
        // Observed once per activity: an observer added in every onResume would relaunch the app
        // once per resume so far on a single 401.
        // The observer is tied to this activity's lifecycle. No relaunch happens on
        // SplashActivity, which is matched by simple class name, or when the value is empty.
        LiveDataBus.get().getChannel("TOKEN_ENABLE", String.class).observe(this, s -> {
            //如果不在登录页面，token失效时，直接启动登录页面
            if (!"SplashActivity".equals(this.getClass().getSimpleName()) && !TextUtils.isEmpty(s)) {
                AppUtils.launchApp("com.soltanor.android.otk");
            } else {
                Log.i("YYYYY", "onReceive: 登录页面已经打开了");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BR_SHOW_AUTO_DISMISS_DIALOG");//展示tip
        intentFilter.addAction("BR_SHOW_ROAD_PATH_RESULT");//压路结果回传
        // Paired with the unregister call in onPause, so each resume registers the receiver
        // exactly once.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }


    /**
     * 放这里，是为了防止在Activity中重复创建
     */
    protected ViewModelProvider.Factory getDefaultFactory() {
        // Builds a new factory object on every call.
        return new ViewModelProvider.AndroidViewModelFactory(ContextUtils.application);
    }


    /**
     * 给view增加顶部padding
     *
     * @param view
     * @param height
     */
    protected void addPaddingTop(View view, int height) {
        // Adds to the existing top padding rather than replacing it. For example, a padding of 10
        // with a height of 24 gives 34, and a second call with 24 gives 58.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    protected abstract int getLayoutResId();


    /**
     * 界面跳转前的数据准备，
     *
     * @param savedInstanceState
     */
    protected void beforeSetContentView(Bundle savedInstanceState) {
    }

    //-------------视图属性给相关设置---------------------


    /**
     * 初始化视图
     */
    public void initView() {

    }

    /**
     * 初始化 viewModel
     *
     * @return ViewModel
     */
    public ViewModel initViewModel() {
        return null;
    }

    public void onViewClick(View view) {

    }

    /**
     * ViewModel的绑定
     */
    public void initObservable() {
    }


    public void setActivityAlpha(float alpha) {
        Window localWindow = this.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Alpha runs from 0 (transparent) to 1 (opaque). The edited params take effect only when
        // setAttributes is called with them.
        localLayoutParams.alpha = alpha;
        localWindow.setAttributes(localLayoutParams);
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void showWaitingDialog(String msg) {
        // Dismissing first means repeated calls leave only the newest dialog on screen.
        hideWaitingDialog();
        waitingDialog = DialogHelper.showLoadingCancel(this, msg);
    }

    public void hideWaitingDialog() {
        if (waitingDialog != null) {
            // If dismiss throws, the exception is printed and the field is kept, so a later call
            // tries the same dialog again.
            try {
                waitingDialog.dismiss();
                waitingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showAutoDismissDialog(String content) {
        autoDismissDialog = DialogHelper.showAlert(this, content);
    }

    private void hideAutoDismissDialog() {
        if (autoDismissDialog != null) {
            autoDismissDialog.dismiss();
            autoDismissDialog = null;
        }
    }

    public Bitmap capture() {
        // The drawing cache is enabled and built first, then copied at the decor view's measured
        // width and height. The cache is disabled and destroyed only after the copy is made.
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache(), 0, 0, dView.getMeasuredWidth(), dView.getMeasuredHeight());
        dView.setDrawingCacheEnabled(false);
        dView.destroyDrawingCache();
        return bmp;
    }

    //---------------通知给相关属性----------------------------------------
    protected void onReceiveRoadPathResult(int type, String msg) {

    }

}
