package voucher;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner whose view-model store holds a voucher screen's view model: the hosting activity, so
 * that every screen of TitoFlowActivity shares one TitoViewModel; kind 1 (RedeemTitoFragment's
 * VoucherRedeemer) is the fragment itself.
 */
public class OwnerSupplier implements Function0 {
    final Fragment fragment;
    final int kind;

    public OwnerSupplier(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 1 ? fragment : fragment.requireActivity();
    }
}
