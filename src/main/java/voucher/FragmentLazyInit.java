package voucher;

import androidx.fragment.app.Fragment;

import app.settings.RemoteConfigManager;
import app.theme.BrandingViewModel;

import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The inject() lazies of the voucher screens: the single the Koin modules hold. RedeemTitoFragment's
 * kind 0 is BrandingViewModel and kind 1 ServiceMessageManager; ScanTitoTicketFragment's (kinds 2
 * and 3, through ScanViewModelLambda) RemoteConfigManager and AppInsightsLogger.
 */
public class FragmentLazyInit implements Function0 {
    private static final Class<?>[] TYPES = {BrandingViewModel.class, ServiceMessageManager.class, RemoteConfigManager.class, AppInsightsLogger.class};
    final Fragment fragment;
    final int kind;

    public FragmentLazyInit(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(TYPES[kind]), null, null);
    }
}
