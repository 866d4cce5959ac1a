/*
 * An activity showing the terms page in a WebView under a toolbar, tinted with the current
 * branding colors. onCreate hides the WebView and shows a progress view before starting the load.
 * TermsWebViewClient reverses those two visibilities when the page finishes, reading the binding
 * through access$getBinding$p. The accept button is hidden when the launching intent carries
 * fromProfile=true. Click handling for the title, the toolbar navigation and the accept button is
 * delegated to TermsClickListener instances 0, 1 and 2.
 */
package com.jaldeno.vip.terms;

import app.theme.BrandingViewModel;

import legal.ViewModelFactory;
import legal.TermsLazyFactory;
import legal.TermsClickListener;

import app.binding3.WebToolbarBindingBase;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class TermsActivity extends AppCompatActivity {
    public static final int DEFAULT_REQUEST_CODE;
    private WebToolbarBindingBase binding;
    /**
     * Resolved on first use without locking, unlike the two SYNCHRONIZED lazies created in the
     * constructor.
     */
    private final kotlin.Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this));
    private final kotlin.Lazy serviceMessageManager;
    private final kotlin.Lazy termsLoader;

    public TermsActivity() {
        super();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.serviceMessageManager = LazyKt.lazy(mode, new TermsLazyFactory(this, 0));
        this.termsLoader = LazyKt.lazy(mode, new TermsLazyFactory(this, 1));
    }

    /**
     * Static accessors let helper classes resolve this activity's lazy view model and message
     * manager.
     */
    public static final PatronViewModel getViewModel(TermsActivity $this) {
        return (PatronViewModel) $this.viewModel.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(TermsActivity $this) {
        return (ServiceMessageManager) $this.serviceMessageManager.getValue();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebToolbarBindingBase inflate = WebToolbarBindingBase.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        inflate.setLifecycleOwner(this);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The branding colors are applied before setContentView, so the first drawn frame already
        // uses them.
        binding.setColors(((BrandingViewModel) termsLoader.getValue()).getCurrentBranding());
        ViewDataBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(viewBinding.getRoot());

        Bundle extras = getIntent().getExtras();
        // With no extras, or no fromProfile key, the value is false and the accept button stays
        // visible.
        boolean fromProfile = extras != null ? extras.getBoolean("fromProfile", false) : false;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View acceptTerms = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(acceptTerms, "acceptTerms");
        // 8 is View.GONE and 0 is View.VISIBLE.
        acceptTerms.setVisibility(fromProfile ? 8 : 0);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.titleText.setOnClickListener(new TermsClickListener(this, 0));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setSupportActionBar(binding.toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.toolbar.setNavigationOnClickListener(new TermsClickListener(this, 1));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This client switches the WebView and progress view back when loading ends.
        binding.webView.setWebViewClient(new TermsWebViewClient(this));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.actionButton.setOnClickListener(new TermsClickListener(this, 2));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // The WebView starts hidden and the progress view visible, so a partly loaded page is
        // never shown.
        webView.setVisibility(8);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progress = binding.lottieView;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        progress.setVisibility(0);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Loading starts last, after JavaScript and the client are set, so onPageFinished reaches
        // TermsWebViewClient.
        binding.webView.loadUrl("https://service.example/terms-of-service/");
    }

    /**
     * Returns the raw field, which is null until onCreate has assigned it.
     */
    public static final WebToolbarBindingBase access$getBinding$p(TermsActivity $this) {
        return $this.binding;
    }

    static {
        DEFAULT_REQUEST_CODE = 0;
    }
}
