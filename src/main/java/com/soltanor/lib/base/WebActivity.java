/*
 * Activity that shows a web page described by a WebInfo passed in its intent. Before the layout is
 * inflated, it locks the screen to landscape or portrait from a flag and styles the status bar.
 * initView then sets the title and loads the URL into an AgentWeb instance inside the layout's
 * container. Pause, resume, back and destroy are forwarded to AgentWeb whenever one was created.
 */
package com.soltanor.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.databinding.ActivityWebBinding;
import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseActivity<ActivityWebBinding, BaseViewModel> {
    /**
     * The extra keys are prefixed with the simple class name, for example
     * "WebActivity_PARCELABLE".
     */
    private static final String PARCELABLE = WebActivity.class.getSimpleName() + "_PARCELABLE";
    private static final String IS_PAD = WebActivity.class.getSimpleName() + "_IS_PAD";


    private AgentWeb agentWeb;
    private WebInfo webInfo;

    /**
     * Reading the extra back with getParcelableExtra means info travels as a Parcelable.
     */
    public static void openActivity(Activity activity, WebInfo info , boolean isPad) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(PARCELABLE, info);
        intent.putExtra(IS_PAD, isPad);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Read in beforeSetContentView so the orientation is requested before the layout is
        // inflated.
        webInfo = getIntent().getParcelableExtra(PARCELABLE);
        // 判断是否为Pad项目，pad则横屏，否则竖屏
        if(getIntent().getBooleanExtra(IS_PAD,false)){
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.status_bar_bg_color)     //状态栏颜色
                .statusBarDarkFont(false)         //状态栏文字深色(false:白色)
                .init();
    }

    @Override
    public void initView() {
        // With no WebInfo, the title is left unset and agentWeb stays null. The pause, resume,
        // back and destroy handlers all check for that.
        if (webInfo != null) {
            binding.tvTitle.setText(webInfo.getTitle());
            // The -1 values are MATCH_PARENT, so the web view fills the container in both
            // directions.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.rlWebContainer,new LinearLayout.LayoutParams(-1,-1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(webInfo.getUrl());
        }
        // Sets the layout's handler variable to this activity.
        binding.setHandler(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_title_back) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first moves through the web history. The activity handles back only when there is
        // no AgentWeb or it has no page to go back to.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding's webView is detached from its parent before AgentWeb's destroy callback
        // runs.
        ViewParent parent = binding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.webView);
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
