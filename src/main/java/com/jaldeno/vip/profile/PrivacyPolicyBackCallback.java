/*
 * Back-press handler for the privacy policy screen. It steps back through the WebView's history
 * while any remains and closes the activity once none does.
 */
package com.jaldeno.vip.profile;

import androidx.activity.OnBackPressedCallback;

import app.binding3.WebViewBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class PrivacyPolicyBackCallback extends Lambda implements Function1 {
    final PrivacyPolicyActivity activity;

    PrivacyPolicyBackCallback(PrivacyPolicyActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Receives the registered OnBackPressedCallback, and the cast rejects any other argument type.
     * It returns Unit to match the lambda type addCallback expects.
     */
    @Override
    public final Object invoke(Object callback) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) callback, "$this$addCallback");
        PrivacyPolicyActivity activity = this.activity;
        WebViewBindingBase binding = PrivacyPolicyActivity.getBinding(activity);
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Example: after following two links inside the page, two presses go back through them and
        // a third finishes the activity.
        if (binding.webView.canGoBack()) {
            WebViewBindingBase binding2 = PrivacyPolicyActivity.getBinding(activity);
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding2.webView.goBack();
            return Unit.INSTANCE;
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
