/*
 * Settings menu screen that hides the navigation bar, moves its title below the status bar and
 * wires each row to a click action. The rows open the access records list, the violation query,
 * the about page or the logout page. The exit row asks for confirmation before clearing the stored
 * login values.
 */
package com.soltanor.lib.task.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityMyappSettingLayoutBinding;
import com.soltanor.lib.task.ui.activity.interview.InterViewActivity;
import com.soltanor.lib.task.ui.activity.violation.ViolationQueryActivity;
import com.jz.dialog.dialog.DialogHelper;

public class MyAppSettingActivity extends BaseActivity<ActivityMyappSettingLayoutBinding, MyAppSettingViewMode> {
    /**
     * The tag is stored under the Fragment_Tag extra; nothing in this class reads it.
     */
    public static void openActivity(Context context, String Tag) {
        Intent intent = new Intent(context, MyAppSettingActivity.class);
        intent.putExtra("Fragment_Tag", Tag);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myapp_setting_layout;
    }

    @Override
    public void initView() {
        // Adds top padding equal to the status bar height so the title sits below the bar.
        addPaddingTop(binding.rlTitleBarContainer, BarUtils.getStatusBarHeight());
        binding.backLayout.setOnClickListener(view -> finish());
        binding.accessRecords.setOnClickListener(view ->
                startActivity(new Intent(MyAppSettingActivity.this, InterViewActivity.class)));
        binding.rlViolationQuery.setOnClickListener(view -> {
            ViolationQueryActivity.openActivity(this);
        });
        // About and logout both open SettingActivity and differ only in the tag string passed in.
        binding.about.setOnClickListener(view ->
                SettingActivity.openActivity(MyAppSettingActivity.this, "app_about"));

        binding.exitApp.setOnClickListener(view -> {
            // A dialog result of 1 counts as confirm, and only then are the stored token and
            // mobile set to empty strings; any other value leaves them unchanged.
            DialogHelper.showConfirm(this, "是否确认退出当前账号", i -> {
                if (i == 1) {
                    AppCache.setToken("");
                    AppCache.setMobile("");
                }
            }).show();
        });

        binding.logout.setOnClickListener(view -> SettingActivity.openActivity(MyAppSettingActivity.this,
                "logout_app"));
    }
}
