/*
 * Stands in for com.just.agentweb.WebChromeClient (AgentWeb, not served by the registry): the
 * android.webkit.WebChromeClient that AgentWeb's builder takes. It also drives the default
 * progress indicator while a page loads.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
