/*
 * Shows a feedback web page in an AgentWeb view and lets the page upload images through the system
 * content picker. initView places the title below the status bar and builds the web view, which
 * then receives a POST with the vehicle number and fixed profile fields. When the page asks for a
 * file, the chrome client stores the callback and opens an image chooser. onActivityResult routes
 * the picked image back to whichever callback is waiting, then clears it. Key events go to the web
 * view first, and the web cache is cleared on destroy.
 */
package com.soltanor.lib.task.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityIssueFeedBackBinding;
import com.soltanor.lib.task.utils.AppUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

public class IssueFeedBackActivity extends BaseActivity<ActivityIssueFeedBackBinding, IssueFeedBackViewModel> {

    private AgentWeb agentWeb;
    /**
     * Lets onActivityResult tell the image picker's result apart from other results.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 10000;
    /**
     * Set by the single-Uri openFileChooser forms when the page asks for a file; cleared once it
     * has received a result.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Set by onShowFileChooser; when a result arrives it is checked before mValueCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Each openFileChooser form only stores the single-Uri callback and opens the picker; any
        // accept type or capture argument is ignored.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        // Returning true tells the WebView that this code has taken the request, so
        // filePathCallback must later be invoked, which onActivityResultAboveL does.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            mFilePathCallback = filePathCallback;
            openImageActivity();

            return true;
        }
    };


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, IssueFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_issue_feed_back;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this).
                hideBar(BarHide.FLAG_SHOW_BAR)
                .init();

        // Locks the screen to the orientation in use at launch, so rotating the device does not
        // turn the page.
        if (AppUtils.isCurOriLand(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A second ImmersionBar setup gives a grey status bar with light text.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.grey)
                .init();
    }

    @Override
    public void initView() {

        binding.setHandler(this);
        // Pushes the title bar down by the status bar height so the bar does not cover it.
        int height = UIUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ryTitle.getLayoutParams();
        params.topMargin = height;
        binding.ryTitle.setLayoutParams(params);
        webView();
    }

    @Override
    public IssueFeedBackViewModel initViewModel() {
        return new ViewModelProvider(this, this.getDefaultFactory()).get(IssueFeedBackViewModel.class);
    }

    public void webView() {
        // AgentWeb fills binding.linearLayout (-1 is MATCH_PARENT for width and height) and uses
        // the chrome client above, so file requests reach this activity.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linearLayout,
                        new LinearLayout.LayoutParams(-1, -1)
                )
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go("");//加载页面
        // Must run after agentWeb is assigned, because setUserInfo reaches the WebView through it.
        setUserInfo();
    }

    @Override
    public void onViewClick(View v) {
        if (R.id.img_title_back == v.getId()) {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key, the activity never sees it; only keys it does not consume
        // reach the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Clears the cache and destroys the web view before the activity's own teardown.
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.destroy();
        }
        super.onDestroy();
    }


    private void openImageActivity() {
        // GET_CONTENT with CATEGORY_OPENABLE offers only images that can be opened as a stream,
        // listed in a system chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {

            // A result with no waiting callback is ignored.
            if (null == mValueCallback && null == mFilePathCallback) {
                return;
            }

            // A cancel or a missing intent gives a null Uri, which tells the single-Uri callback
            // that nothing was chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            // The array callback takes priority and pulls its own Uris out of the intent.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                // Clearing the callback keeps a later result from calling it a second time.
                mValueCallback = null;
            }
        }
    }

    /**
     * 将选择结果回传给 onShowFileChooser 的回调
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK_IMAGE || mFilePathCallback == null) {
            return;
        }

        // Stays null on cancel or missing data, which tells the WebView that no file was chosen.
        Uri[] results = null;

        if (resultCode == RESULT_OK) {

            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // With multiple selection, each ClipData item becomes one Uri; for example, three
                // picked images give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When the intent also carries a data string, a one-element array built from it
                // replaces the ClipData array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // The callback is invoked once and then dropped, so each file request gets exactly one
        // answer.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;

    }

    private void setUserInfo() {
        // The vehicle number from AppCache is sent as the nickname.
        String nickname = AppCache.getVehicleNo();
        String avatar = "https://txc.qq.com/static/desktop/img/products/def-product-logo.png";
        String openid = "OPENID_PLACEHOLDER";
        String url = AppProperties.getIssueFeedBackUrl();
        // Builds form-style key=value pairs joined by '&'. Only the nickname goes through
        // Uri.encode; for example, a nickname A B becomes A%20B.
        String data = "nickname=" + Uri.encode(nickname) + "&avatar=" + avatar + "&openid=" + openid;

        // postUrl loads the feedback URL from AppProperties as an HTTP POST with this body;
        // getBytes uses the platform default charset, which on Android is UTF-8.
        agentWeb.getWebCreator().getWebView().postUrl(url, data.getBytes());
    }
}
