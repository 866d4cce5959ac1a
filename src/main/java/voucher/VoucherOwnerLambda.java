package voucher;

import androidx.fragment.app.Fragment;

/** The owner of EnterVoucherAmountFragment's (kind 0) and ScanTitoTicketFragment's (kind 1) TitoViewModel: the activity. */
public final class VoucherOwnerLambda extends OwnerSupplier {
    public VoucherOwnerLambda(Fragment fragment, int kind) {
        super(fragment, 0);
    }
}
