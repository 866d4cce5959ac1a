/*
 * Builds the transaction history list screen. It inflates a ListScreenBindingBase, themes it from
 * BrandingViewModel and starts MerchantsLoadCoroutine in the view lifecycle scope.
 * showProgressAndLoad is a second entry point: it makes the progress animation visible and
 * launches HistoryRefreshCoroutine with a MerchantLogoLoader. The static accessors expose the two
 * lazily created view models to those coroutines and to TransactionClickHandler.
 */
package com.jaldeno.vip.history;

import app.transactions.MerchantLogoLoader;
import app.transactions.TransactionHistoryViewModel;

import app.theme.BrandingViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding3.ListScreenBindingBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Transaction history list. Its loads run in the view lifecycle scope, so they are cancelled
 * when the fragment's view is destroyed.
 */
public final class HistoryFragment extends Fragment {

    private final Lazy transactionViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelInitializer(this, new OwnerProvider(this, 1), 1));

    private final Lazy settingsProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new SettingsInitializer(this, 1));

    /**
     * Static so that classes outside the fragment can reach the private lazy field. The first call
     * on a fragment creates the view model.
     */
    public static final TransactionHistoryViewModel getTransactionViewModel(HistoryFragment fragment) {
        return (TransactionHistoryViewModel) fragment.transactionViewModel$delegate.getValue();
    }

    public static final BrandingViewModel getSettingsProvider(HistoryFragment fragment) {
        return (BrandingViewModel) fragment.settingsProvider$delegate.getValue();
    }

    /**
     * Takes the binding as a parameter because the fragment keeps no reference to it. It must run
     * after the view exists, since getViewLifecycleOwner throws IllegalStateException when there
     * is no view, and on the main thread, since it changes a view's visibility.
     */
    public static final void showProgressAndLoad(final ListScreenBindingBase binding, final HistoryFragment fragment, final MerchantLogoLoader logoLoader) {
        View progress = binding.lottieAnimation;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        progress.setVisibility(0);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HistoryRefreshCoroutine(fragment, binding, logoLoader, null));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final ListScreenBindingBase binding = ListScreenBindingBase.inflate(inflater, container);
        binding.setTheme(((BrandingViewModel) settingsProvider$delegate.getValue()).getCurrentBranding());

        // The load starts as soon as the view is created. It receives the binding directly,
        // because the fragment does not store it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MerchantsLoadCoroutine(this, binding, null));

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }


    // The view models HistoryRefreshCoroutine.kt and MerchantsLoadCoroutine.kt read.
    final TransactionHistoryViewModel getTransactionViewModel() {
        return getTransactionViewModel(this);
    }

    final BrandingViewModel getSettingsProvider() {
        return getSettingsProvider(this);
    }
}
