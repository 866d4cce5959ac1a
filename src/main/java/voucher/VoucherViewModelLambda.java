/*
 * Fixes DependentInit's type to TitoViewModel for every kind, so the kind only rides along; the
 * store still comes from the owner function.
 */
package voucher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import tito.TitoViewModel;

/** The TitoViewModel lazy of EnterVoucherAmountFragment (kind 0) and ScanTitoTicketFragment (kind 1). */
public final class VoucherViewModelLambda extends DependentInit {
    public VoucherViewModelLambda(Fragment fragment, Function0 owner, int kind) {
        super(fragment, owner, kind);
    }

    /**
     * Replaces the kind-1 choice of VoucherRedeemer.
     */
    @Override
    protected Class<? extends ViewModel> type() {
        return TitoViewModel.class;
    }
}
