/*
 * Shows a work guide web page in an AgentWeb view and keeps a finish button that records the guide
 * as read. If the cache already marks it read, the button's container is hidden. Otherwise the
 * button stays dimmed and inert until scroll or layout changes show the page can scroll down no
 * further; after that, a tap stores the read flag and closes the screen. The activity's pause,
 * resume and destroy events are passed on to AgentWeb's web lifecycle.
 */
package com.soltanor.android.work_guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.databinding.ActivityWorkGuideLayoutBinding;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.just.agentweb.AgentWeb;

public class WorkGuideActivity extends BaseActivity<ActivityWorkGuideLayoutBinding, BaseViewModel> {

    /**
     * Built once when the class is initialized, so the application context must already hold the
     * app bridge with its API base URL.
     */
    private static final String URL = ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/work-guide";
    private AgentWeb agentWeb;

    /**
     * Becomes true once, the first time the page is seen to reach its bottom, and is never reset
     * while the activity lives.
     */
    private boolean mReadEnabled = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_guide_layout;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void initView() {
        addPaddingTop(binding.rlTitleBarContainer, BarUtils.getStatusBarHeight());

        // 返回键监听
        binding.backLayout.setOnClickListener(v -> {
            finish();
        });

        // webView设置
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.rlWebContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(URL);

        // When the guide has been read before, the button's parent is hidden, so no scroll
        // tracking is set up.
        boolean readWorkInstruction = AppCache.isReadWorkInstruction();
        if (readWorkInstruction) {
            ((View) binding.btnFinished.getParent()).setVisibility(View.GONE);
        } else {
            // Clickable false and half alpha make the button look disabled until the reader
            // reaches the bottom of the page.
            binding.btnFinished.setClickable(false);
            binding.btnFinished.setAlpha(0.5f);

            WebView webView = agentWeb.getWebCreator().getWebView();

            if (webView != null) {
                ViewTreeObserver vto = webView.getViewTreeObserver();

                // Both scroll and layout changes are watched, so a page short enough to need no
                // scrolling still enables the button once it lays out.
                vto.addOnScrollChangedListener(() -> checkReachBottom(webView));
                vto.addOnGlobalLayoutListener(() -> checkReachBottom(webView));
            }

            binding.btnFinished.setOnClickListener(v -> {
                // setOnClickListener makes the view clickable again, so this flag check is what
                // keeps a tap from doing anything before the bottom is reached.
                if (mReadEnabled) {
                    AppCache.setIsReadWorkInstruction(true);
                    finish();
                }
            });
        }
    }

    private void checkReachBottom(WebView webView) {
        int contentHeight = webView.getContentHeight();
        // A content height of 0 means the page has not rendered yet, so the scroll check would be
        // meaningless and is skipped.
        if (contentHeight <= 0) {
            return;
        }

        // canScrollVertically(+1) is false once no further downward scrolling is possible, which
        // is taken as reaching the bottom.
        boolean canScrollVertically = webView.canScrollVertically(+1);
        if (!canScrollVertically) {
            enableReadButton();
        }
    }

    private void enableReadButton() {
        // Scroll and layout events fire repeatedly; the flag makes every call after the first a
        // no-op.
        if (mReadEnabled) {
            return;
        }

        mReadEnabled = true;
        binding.btnFinished.setClickable(true);
        binding.btnFinished.setAlpha(1.0f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bound webView is taken out of its parent before AgentWeb's own destroy runs.
        ViewParent parent = binding.webView.getParent();
        if (parent != null) ((ViewGroup) parent).removeView(binding.webView);

        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
    }
}
