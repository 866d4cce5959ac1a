package com.jaldeno.vip.history;

import K4.DelayKt;

import M0.MerchantLogoLoader;
import M0.OwnerProvider;
import M0.SettingsInitializer;
import M0.TransactionHistoryViewModel;
import M0.ViewModelInitializer;

import S0.BrandingViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import m4.Lazy;
import m4.LazyMode;
import m4.LazyValue;

import app.binding3.ListScreenBindingBase;

import z4.Checks;

/**
 * Transaction history list. Its loads run in the fragment's lifecycle scope, so they are cancelled
 * when the fragment is destroyed.
 */
public final class HistoryFragment extends Fragment {

    private final LazyValue transactionViewModel$delegate = Lazy.create(LazyMode.NONE,
            new ViewModelInitializer(this, new OwnerProvider(this, 1), 1));

    private final LazyValue settingsProvider$delegate = Lazy.create(LazyMode.SYNCHRONIZED,
            new SettingsInitializer(this, 1));

    /**
     * Static accessors let helper classes such as the row click handler reach the lazily created
     * view models.
     */
    public static final TransactionHistoryViewModel getTransactionViewModel(HistoryFragment fragment) {
        return (TransactionHistoryViewModel) fragment.transactionViewModel$delegate.getValue();
    }

    public static final BrandingViewModel getSettingsProvider(HistoryFragment fragment) {
        return (BrandingViewModel) fragment.settingsProvider$delegate.getValue();
    }

    /**
     * Shows the spinner before the refresh starts. Nothing in this method hides it again.
     */
    public static final void showProgressAndLoad(final ListScreenBindingBase binding, final HistoryFragment fragment, final MerchantLogoLoader logoLoader) {
        View progress = binding.loadingAnimation;
        Checks.checkExpressionValue(progress, "progress");
        progress.setVisibility(0);
        DelayKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                new HistoryRefreshCoroutine(fragment, binding, logoLoader, null), 3);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        final ListScreenBindingBase binding = ListScreenBindingBase.inflate(inflater, container);
        binding.setTheme(((BrandingViewModel) settingsProvider$delegate.getValue()).getCurrentBranding());

        // Runs on every view creation, including when coming back from the detail screen.
        DelayKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new MerchantsLoadCoroutine(this, binding, null), 3);

        View view = binding.getRoot();
        Checks.checkExpressionValue(view, "getRoot(...)");
        return view;
    }


}
