/*
 * Holds the Koin factory lambdas for the app's services and view models. Each lambda builds its
 * object from the scope it is given, taking the Android context through androidContext and other
 * services through get. None of the lambdas reads its ParametersHolder, so parameters passed at
 * injection are ignored. Dependencies are resolved when an object is built, not when the field is
 * declared, so field order does not matter.
 */
package app.di;

import android.content.Context;

import accounts.AccountRepositoryViewModel;
import app.belroza.ui.MfaLinkViewModel;
import app.debug.EndpointErrorPanel;
import app.debug.ErrorStore;
import app.funding.redeem.FundsViewModel;
import app.funding.ui.KeypadViewModel;
import app.settings.AppPreferences;
import app.settings.RemoteConfigManager;
import app.theme.BrandingViewModel;
import app.theme.LogoStore;
import app.theme.NavigationController;
import app.transactions.TransactionHistoryViewModel;
import app.ui2.AppUpdateChecker;
import app.voucher.VoucherRedeemer;
import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.jaldeno.vip.viewmodels.TransactionViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import onboarding.PhoneNumberViewModel;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import phoneverify.PhoneVerificationViewModel;
import tito.TitoViewModel;

/**
 * The definitions KoinModuleDefinition registers, one a single or factory: each builds its class
 * from what the Koin scope holds (the application context, and the other definitions).
 */
final class KoinDefinitions {
    /**
     * Only static definitions live here, so the class is never instantiated.
     */
    private KoinDefinitions() {
    }

    /**
     * Resolves by Kotlin class with no qualifier and no parameters, so each type needs one
     * unqualified definition. Koin throws at resolution time if no definition matches.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Reads the context that was registered when Koin started. This fails if Koin was started
     * without an Android context.
     */
    private static Context context(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }

    /**
     * RemoteConfigManager and NavigationController take nothing from the scope.
     */
    static final Function2<Scope, ParametersHolder, RemoteConfigManager> remoteConfigManager = (s, p) -> new RemoteConfigManager();
    static final Function2<Scope, ParametersHolder, ErrorStore> errorStore = (s, p) -> new ErrorStore(context(s));
    /**
     * Resolving the panel also resolves ErrorStore, so the panel receives whatever instance that
     * definition yields.
     */
    static final Function2<Scope, ParametersHolder, EndpointErrorPanel> endpointErrorPanel = (s, p) -> new EndpointErrorPanel(context(s), get(s, ErrorStore.class));
    static final Function2<Scope, ParametersHolder, NavigationController> navigationController = (s, p) -> new NavigationController();
    /**
     * LogoStore is constructed inline rather than resolved, so it has no definition here and each
     * BrandingViewModel built gets its own.
     */
    static final Function2<Scope, ParametersHolder, BrandingViewModel> brandingViewModel = (s, p) -> new BrandingViewModel(context(s), get(s, VipRepository.class), new LogoStore(context(s)));
    static final Function2<Scope, ParametersHolder, AppPreferences> appPreferences = (s, p) -> new AppPreferences(context(s));
    static final Function2<Scope, ParametersHolder, AuthManager> authManager = (s, p) -> new AuthManager(get(s, AppPreferences.class), context(s));
    /**
     * Resolving VipRepository first resolves AppPreferences, AuthManager (which itself needs
     * AppPreferences), RemoteConfigManager and ErrorStore. A definition making any of these depend
     * back on VipRepository would recurse.
     */
    static final Function2<Scope, ParametersHolder, VipRepository> vipRepository = (s, p) -> new VipRepository(get(s, AppPreferences.class), get(s, AuthManager.class), get(s, RemoteConfigManager.class), get(s, ErrorStore.class), context(s));
    static final Function2<Scope, ParametersHolder, AppInsightsLogger> appInsightsLogger = (s, p) -> new AppInsightsLogger(get(s, VipRepository.class));
    /**
     * ServiceMessageManager needs AppInsightsLogger, which itself needs VipRepository, so both
     * chains lead back to the repository.
     */
    static final Function2<Scope, ParametersHolder, ServiceMessageManager> serviceMessageManager = (s, p) -> new ServiceMessageManager(get(s, VipRepository.class), get(s, AppInsightsLogger.class));
    static final Function2<Scope, ParametersHolder, AppUpdateChecker> appUpdateChecker = (s, p) -> new AppUpdateChecker(get(s, VipRepository.class));

    /**
     * From here on come the view models; every one except KeypadViewModel takes VipRepository.
     */
    static final Function2<Scope, ParametersHolder, PatronViewModel> patronViewModel = (s, p) -> new PatronViewModel(get(s, VipRepository.class), get(s, ServiceMessageManager.class));
    static final Function2<Scope, ParametersHolder, TransactionViewModel> transactionViewModel = (s, p) -> new TransactionViewModel(get(s, VipRepository.class));
    /**
     * Resolving this view model also builds BrandingViewModel, and with it a LogoStore, on top of
     * the repository chain.
     */
    static final Function2<Scope, ParametersHolder, BleTouchpointViewModel> bleTouchpointViewModel = (s, p) -> new BleTouchpointViewModel(context(s), get(s, VipRepository.class), get(s, RemoteConfigManager.class), get(s, BrandingViewModel.class), get(s, AppInsightsLogger.class));
    static final Function2<Scope, ParametersHolder, PhoneVerificationViewModel> phoneVerificationViewModel = (s, p) -> new PhoneVerificationViewModel(get(s, VipRepository.class), get(s, AuthManager.class));
    static final Function2<Scope, ParametersHolder, TitoViewModel> titoViewModel = (s, p) -> new TitoViewModel(get(s, VipRepository.class));
    static final Function2<Scope, ParametersHolder, VoucherRedeemer> voucherRedeemer = (s, p) -> new VoucherRedeemer(get(s, VipRepository.class));
    static final Function2<Scope, ParametersHolder, PhoneNumberViewModel> phoneNumberViewModel = (s, p) -> new PhoneNumberViewModel(get(s, VipRepository.class));
    static final Function2<Scope, ParametersHolder, KeypadViewModel> keypadViewModel = (s, p) -> new KeypadViewModel();
    static final Function2<Scope, ParametersHolder, FundsViewModel> fundsViewModel = (s, p) -> new FundsViewModel(get(s, VipRepository.class), get(s, AppInsightsLogger.class));
    static final Function2<Scope, ParametersHolder, TransactionHistoryViewModel> transactionHistoryViewModel = (s, p) -> new TransactionHistoryViewModel(get(s, VipRepository.class));
    /**
     * Among these view models, only this one and BleTouchpointViewModel take the Android context.
     */
    static final Function2<Scope, ParametersHolder, MfaLinkViewModel> mfaLinkViewModel = (s, p) -> new MfaLinkViewModel(get(s, VipRepository.class), context(s));
    static final Function2<Scope, ParametersHolder, AccountRepositoryViewModel> accountRepositoryViewModel = (s, p) -> new AccountRepositoryViewModel(get(s, VipRepository.class));
}
