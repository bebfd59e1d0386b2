/*
 * Stands in for com.just.agentweb.WebCreator (AgentWeb, not served by the registry): gives the
 * WebView that an AgentWeb built.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
