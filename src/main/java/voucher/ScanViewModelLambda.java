package voucher;

import androidx.fragment.app.Fragment;

/** ScanTitoTicketFragment's lazies: kind 0 RemoteConfigManager, kind 1 AppInsightsLogger. */
public final class ScanViewModelLambda extends FragmentLazyInit {
    public ScanViewModelLambda(Fragment fragment, int kind) {
        super(fragment, kind + 2);
    }
}
