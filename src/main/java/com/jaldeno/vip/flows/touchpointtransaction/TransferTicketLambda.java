/*
 * Supplies the three callbacks that TransferTicketFragment registers, with the kind chosen at
 * construction deciding which one. Kind 0 passes each non-null purchase state, with the view
 * model's error reason, to showState. Kind 1 reacts to the Bluetooth connection status, and any
 * other kind hands received bytes to the Bluetooth purchase. Every kind returns Unit.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import android.content.Context;

import com.jaldeno.vip.viewmodels.PurchaseState;
import com.jaldeno.vip.viewmodels.TransactionViewModel;

import app.binding3.LottieTwoTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TransferTicketLambda extends Lambda implements Function1 {
    public final int kind;
    final TransferTicketFragment fragment;

    public TransferTicketLambda(TransferTicketFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                PurchaseState state = (PurchaseState) object;
                // A null state is skipped, so showState always gets a value.
                if (state != null) {
                    TransferTicketFragment.updateState(fragment, state, TransferTicketFragment.ticketViewModelOf(fragment).getErrorReason());
                }
                return result;

            case 1:
                Boolean resetValue = (Boolean) object;
                // A null status throws NullPointerException here; false does nothing.
                Intrinsics.checkNotNull(resetValue);
                if (resetValue) {
                    // A true status is handled as a failed connection. showState(Error)
                    // disconnects, stops the loop, enables the button and sets the final segment,
                    // and its title and subtitle are then overwritten with the Bluetooth failure
                    // text, so this call must come first.
                    fragment.showState(PurchaseState.Error, null);
                    LottieTwoTextBinding binding = TransferTicketFragment.getBinding(fragment);
                    if (binding != null) {
                        binding.titleText.setText("Bluetooth Connection Failed");
                        LottieTwoTextBinding binding2 = TransferTicketFragment.getBinding(fragment);
                        if (binding2 != null) {
                            binding2.subtitleText.setText("We could not make a successful Bluetooth connection. Please contact casino staff for assistance.");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return result;

            default:
                byte[] value = (byte[]) object;
                // A null array throws before any purchase starts.
                Intrinsics.checkNotNullParameter(value, "it");
                TransactionViewModel ticketViewModel = TransferTicketFragment.ticketViewModelOf(fragment);
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The purchase receives the bytes, a context and the same BleTouchpointViewModel
                // the fragment connected through.
                ticketViewModel.purchaseWithBle(value,
 requireContext, TransferTicketFragment.getTouchpointViewModel(fragment));
                return result;
        }
    }
}
