/*
 * Keypad screen for a voucher amount. Its view shows the enter-amount prompt, and the action
 * button copies the keypad's amount into TitoViewModel before navigating to voucherReadyFragment.
 */
package com.jaldeno.vip.flows.tito;

import tito.TitoViewModel;
import voucher.VoucherOwnerLambda;
import voucher.VoucherViewModelLambda;

import android.os.Bundle;
import android.view.View;

import app.binding3.LayoutBinding;

import com.jaldeno.vip.R;

import app.funding.ui.KeypadFragment;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EnterVoucherAmountFragment extends KeypadFragment {
    private final kotlin.Lazy viewModel;

    public EnterVoucherAmountFragment() {
        VoucherOwnerLambda ownerProducer = new VoucherOwnerLambda(this, 0);
        // TitoViewModel is created on the first getValue, with no locking.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VoucherViewModelLambda(this, ownerProducer, 0));
    }

    @Override // app.funding.ui.KeypadFragment
    public final void onButtonClicked(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((TitoViewModel)viewModel.getValue()).setAmount(getViewModel().getAmount());
        // getViewModel() is the keypad's own view model, separate from the TitoViewModel field.
        // Its amount is stored first, so it is set before voucherReadyFragment opens.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.voucherReadyFragment, null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LayoutBinding binding = getBinding();
        String string = getString(R.string.tito_voucher_enter_amount);
        binding.detailText.setText(string);
    }
}
