/*
 * Hosts a single settings panel chosen by a tag string passed in the launching intent. Before the
 * layout is set, the screen orientation is locked and the system bars are styled. initView moves
 * the title bar below the status bar and calls showFragment with the tag from the intent.
 * showFragment hides every other tagged fragment, then either reuses the fragment already
 * registered under the tag or builds one through createFragment, commits, and sets the title
 * through updateTitle. The three tag constants are the shared keys between callers of
 * openActivity, createFragment and updateTitle.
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

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivitySettingBinding;
import com.soltanor.lib.task.ui.fragment.AboutFragment;
import com.soltanor.lib.task.ui.fragment.AppConfigFragment;
import com.soltanor.lib.task.ui.fragment.LogoutAppFragment;
import com.soltanor.lib.task.utils.AppUtils;

import java.util.List;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    public boolean isPad = false;

    /**
     * The tag is stored under the "Fragment_Tag" extra, the same key initView reads back; pass one
     * of APP_CONFIG, APP_ABOUT or LOGOUT_APP.
     */
    public static void openActivity(Context context, final String Tag) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("Fragment_Tag", Tag);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Locks the requested orientation to landscape when AppUtils.isCurOriLand reports true and
        // to portrait otherwise, so the panel does not rotate while it is open.
        if (AppUtils.isCurOriLand(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Light status bar text, with the navigation bar hidden.
        ImmersionBar.with(this).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        binding.setHandler(this);
        // The title bar's top margin is set to the status bar height so it is drawn below the
        // status bar; the cast requires ryTitle's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        int statusBarHeight = UIUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ryTitle.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.ryTitle.setLayoutParams(layoutParams);
        showFragment(getIntent().getStringExtra("Fragment_Tag"));
    }

    @Override
    public SettingViewModel initViewModel() {
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        return new ViewModelProvider(this, getDefaultFactory()).get(SettingViewModel.class);
    }


    @Override
    public void onViewClick(View v) {
        // Only the back arrow is handled; clicks on other views are ignored.
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    /**
     * For example, showFragment(APP_ABOUT) while the config panel is showing hides the config
     * fragment, finds nothing tagged "app_about", creates AboutFragment and adds it; a later
     * showFragment(APP_CONFIG) hides the about panel and shows the existing config fragment
     * instead of recreating it.
     */
    public void showFragment(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides are queued in the same transaction as the add or show, so the switch between
        // panels happens in one commit.
        hideAllFragments(transaction, fragmentManager.getFragments(), fragmentTag);
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (null == fragment) {
            fragment = createFragment(fragmentTag);
            transaction.add(R.id.frame_layout, fragment, fragmentTag);
        } else {
            transaction.show(fragment);
        }
        // commit only schedules the transaction, and calling it after the activity has saved its
        // state throws IllegalStateException.
        transaction.commit();
        // The title is updated on every call, whether the fragment was newly created or reused.
        updateTitle(fragmentTag);
    }

    public static final String APP_CONFIG = "app_config";
    public static final String APP_ABOUT = "app_about";
    public static final String LOGOUT_APP = "logout_app";

    /**
     * Fragments without a tag are never hidden; the target tag is skipped so it is not hidden and
     * shown in the same transaction; a null list hides nothing.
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

    private Fragment createFragment(String fragmentTag) {
        BaseFragment fragment = null;
        // A switch on a null String throws NullPointerException, so the tag must be non-null.
        switch (fragmentTag) {
            case APP_CONFIG:
                fragment = AppConfigFragment.newInstance();
                break;
            case APP_ABOUT:
                fragment = AboutFragment.newInstance();
                break;
            case LOGOUT_APP:
                fragment = LogoutAppFragment.newInstance();
                break;
            // An unrecognised tag leaves the result null.
            default:
                break;
        }
        return fragment;
    }

    private void updateTitle(String fragmentTag) {
        // An unrecognised tag leaves the current title text unchanged.
        switch (fragmentTag) {
            case APP_CONFIG:
                binding.tvTitleText.setText("终端配置");
                break;
            case APP_ABOUT:
                binding.tvTitleText.setText("关于");
                break;
            case LOGOUT_APP:
                binding.tvTitleText.setText("注销");
                break;
            default:
                break;
        }
    }
}
