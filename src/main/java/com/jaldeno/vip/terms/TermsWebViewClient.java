/*
 * Completes the terms screen's loading state once the page has loaded. It shows the WebView and
 * hides the progress view that TermsActivity.onCreate set up the other way round. Returning false
 * from shouldOverrideUrlLoading lets the WebView load every navigated link itself.
 */
package com.jaldeno.vip.terms;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding3.WebToolbarBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class TermsWebViewClient extends WebViewClient {
    final TermsActivity activity;

    TermsWebViewClient(TermsActivity termsActivity) {
        super();
        this.activity = termsActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The binding is read through the activity, and a null value means onCreate has not
        // assigned it yet, which throws.
        WebToolbarBindingBase webToolbarBindingBase = TermsActivity.access$getBinding$p(this.activity);
        if (webToolbarBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View pageView = webToolbarBindingBase.webView;
        Intrinsics.checkNotNullExpressionValue(pageView, "webView");
        pageView.setVisibility(0);

        WebToolbarBindingBase webToolbarBindingBase2 = TermsActivity.access$getBinding$p(this.activity);
        if (webToolbarBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progress = webToolbarBindingBase2.lottieView;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        progress.setVisibility(8);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "url");
        // Returning false keeps every navigation inside this WebView instead of passing it to
        // another app.
        return false;
    }
}
