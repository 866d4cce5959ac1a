/*
 * Shows the privacy policy page in a WebView under a toolbar with an up arrow. onCreate sets up
 * back handling, inflates the binding and then loads the page. The back callback reaches the
 * WebView through getBinding, so both share the one binding that onCreate assigns.
 */
package com.jaldeno.vip.profile;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui2.ClickHandler;

import app.binding3.WebViewBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int stable = 0;
    private WebViewBindingBase binding;

    /**
     * Static accessor for the private binding, so PrivacyPolicyBackCallback can reach the WebView.
     * It returns null until onCreate has assigned the field.
     */
    public static final WebViewBindingBase getBinding(PrivacyPolicyActivity activity) {
        return activity.binding;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Registered with this activity as lifecycle owner and enabled from the start. The
        // callback therefore takes each back press while the activity is started, ahead of the
        // default finish.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new PrivacyPolicyBackCallback(this));
        WebViewBindingBase binding1 = WebViewBindingBase.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding1, "inflate(...)");
        this.binding = binding1;
        setContentView(binding1.getRoot());
        WebViewBindingBase binding2 = this.binding;
        // Each re-read of binding is checked as an uninitialised lateinit property would be.
        // Because the field was assigned just above, these checks do not fail here.
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.setLifecycleOwner(this);
        WebViewBindingBase binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        setSupportActionBar(binding3.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebViewBindingBase binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding4.toolbar.setNavigationOnClickListener(new ClickHandler(15, this));
        WebViewBindingBase binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // JavaScript is switched on before loadUrl, so the page's scripts run from its first load.
        binding5.webView.getSettings().setJavaScriptEnabled(true);
        WebViewBindingBase binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding6.webView.loadUrl("https://app.example/privacy-policy/");
    }
}
