/*
 * Lets the user type a TITO ticket number by hand. TitoManualEntryWatcher copies every edit into
 * the TitoViewModel and enables the action button only at 18 characters. Submitting through the
 * button or the keyboard action stores the text once more and navigates to the next destination.
 * The view model is created lazily on its first read.
 */
package com.jaldeno.vip.flows.tito.redeemtito;

import tito.TitoViewModel;

import accounts.ClickDispatcher;

import voucher.DependentInit;
import voucher.EditorActionHandler;
import voucher.OwnerSupplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding3.ActionEditBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class TitoManualEntry extends Fragment {

    public static final int INITIAL_VALUE;

    private final Lazy viewModelLazy;

    public TitoManualEntry() {
        // NONE means no locking, so the view model must be read from a single thread.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependentInit(this, new OwnerSupplier(this, 2), 2));
    }

    /**
     * This is static so that listener objects can call it with this fragment and its binding. The
     * view model gets the text exactly as it stands at submit time, and only then does navigation
     * run.
     */
    public static void onSubmitClicked(TitoManualEntry entry, ActionEditBinding binding) {
        Intrinsics.checkNotNullParameter(entry, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");

        TitoViewModel vm = (TitoViewModel) entry.viewModelLazy.getValue();
        vm.setTicketNumber(binding.input.getText().toString());

        NavHostFragment.findNavController(entry).navigate(2131361919, null, null);
    }

    /**
     * Lets the text watcher reach the private lazy view model.
     */
    public static final TitoViewModel getViewModel(TitoManualEntry entry) {
        return (TitoViewModel) entry.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ActionEditBinding binding = ActionEditBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        TextView input = binding.input;
        input.addTextChangedListener(new TitoManualEntryWatcher(binding, this));

        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 1, binding));
        input.setOnEditorActionListener(new EditorActionHandler(binding, this));

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    static {
        INITIAL_VALUE = 0;
    }
}
