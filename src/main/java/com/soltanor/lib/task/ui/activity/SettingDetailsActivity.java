/*
 * Hosts either the terminal configuration panel or the about panel, chosen by a tag in the
 * launching intent. The orientation is locked to landscape when isPadUtils.isPad reports true, and
 * the status bar is given the grey colour. showFragment hides other tagged fragments, then adds a
 * new fragment or shows the existing one. Unlike SettingActivity, the title is set inside
 * createFragment, so it changes only when a fragment is first created, not when an existing one is
 * shown again.
 */
package com.soltanor.lib.task.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivitySettingDetailsBinding;
import com.soltanor.lib.task.ui.fragment.AboutFragment;
import com.soltanor.lib.task.ui.fragment.AppConfigFragment;
import com.soltanor.lib.task.utils.isPadUtils;

import java.util.List;

public class SettingDetailsActivity extends BaseActivity<ActivitySettingDetailsBinding, SettingDetailsViewModel> {
    /**
     * The extra key written by openActivity and read in initView.
     */
    private static String FRAGMENT_TAG = "fragment_tag";
    /**
     * These instance fields are final and initialised with constant strings, which makes them
     * constant variables usable as switch case labels; unlike SettingActivity's constants, code
     * outside this class needs an instance to reach them.
     */
    public final String APP_CONFIG = "app_config";
    public final String APP_ABOUT = "app_about";

    /**
     * Takes the tag before the context, the reverse of SettingActivity.openActivity.
     */
    public static void openActivity(String tag, Context context) {
        Intent intent = new Intent(context, SettingDetailsActivity.class);
        intent.putExtra(FRAGMENT_TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        if (isPadUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Light status bar text on a grey status bar; the navigation bar is left visible.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.grey).init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_details;
    }

    @Override
    public void initView() {
        binding.setHandler(this);
        // Pushes the title bar below the status bar; ryTitle's parent must be a LinearLayout for
        // the cast to succeed.
        int statusBarHeight = UIUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ryTitle.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.ryTitle.setLayoutParams(layoutParams);
        showFragment(getIntent().getStringExtra(FRAGMENT_TAG));
    }

    @Override
    public void initObservable() {
        super.initObservable();
    }

    @Override
    public SettingDetailsViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(SettingDetailsViewModel.class);
    }


    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    /**
     * Reusing a fragment that already exists only shows it again, so the title set when it was
     * created stays as it is.
     */
    public void showFragment(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every tagged fragment except the target, in the same transaction that adds or
        // shows the target.
        hideAllFragments(transaction, fragmentManager.getFragments(), fragmentTag);
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (null == fragment) {
            fragment = createFragment(fragmentTag);
            transaction.add(R.id.frame_layout, fragment, fragmentTag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Untagged fragments and the target tag are skipped; a null list returns without hiding
     * anything.
     */
    private void hideAllFragments(FragmentTransaction transaction, List<Fragment> fragments, String ignoreFragmentTag) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (null != fragment.getTag()
                    && !fragment.getTag().equals(ignoreFragmentTag)) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * The title is written here as a side effect of creating the fragment; an unrecognised tag
     * leaves the title unchanged and returns null, and a null tag throws NullPointerException in
     * the switch.
     */
    private Fragment createFragment(String fragmentTag) {
        BaseFragment fragmt = null;
        switch (fragmentTag) {
            case APP_CONFIG:
                binding.tvTitleText.setText("终端配置");
                fragmt = AppConfigFragment.newInstance();
                break;
            case APP_ABOUT:
                binding.tvTitleText.setText("关于");
                fragmt = AboutFragment.newInstance();
                break;
            default:
                break;


        }
        return fragmt;
    }
}
