/*
 * Shows the about screen with the app version and opens the user agreement or privacy policy in a
 * WebActivity. initView sets an immersive black status bar with the navigation bar hidden, binds
 * this fragment as the click handler and fills in the version text. onViewClick picks the page by
 * view id.
 */
package com.soltanor.lib.task.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.WebActivity;
import com.soltanor.lib.base.WebInfo;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.FragmentAboutBinding;
import com.soltanor.lib.task.utils.AppUtils;
import com.soltanor.lib.task.utils.isPadUtils;

public class AboutFragment extends BaseFragment<FragmentAboutBinding, AboutViewModel> {

    public AboutFragment() {

    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // Without this, the layout's click bindings have no target for onViewClick.
        binding.setHandler(this);
        binding.tvAppVersion.setText(AppUtils.getVersionName(getActivity()));
    }

    @Override
    public void initObservable() {
    }

    @Override
    public AboutViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(AboutViewModel.class);
    }

    @Override
    public void onViewClick(View view) {
        // Both URLs are the configured API base plus a fixed path, and getApiUrl is read again on
        // every click.
        String userAgreementUrl = ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/user-agreement";
        String privacyPolicyUrl = ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/privacy-policy";
        // Clicks on any other view id open nothing.
        if (view.getId() == R.id.rl_user_agreement) {
            WebActivity.openActivity(getActivity(), new WebInfo("用户协议", userAgreementUrl), isPadUtils.isPad(getActivity()));
        } else if (view.getId() == R.id.rl_privacy_policy) {
            WebActivity.openActivity(getActivity(), new WebInfo("隐私政策", privacyPolicyUrl), isPadUtils.isPad(getActivity()));
        }
    }
}
