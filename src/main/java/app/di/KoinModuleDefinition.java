package app.di;

import app.funding.redeem.FundsViewModel;

import onboarding.PhoneNumberViewModel;

import tito.TitoViewModel;

import app.transactions.TransactionHistoryViewModel;

import app.theme.BrandingViewModel;

import app.theme.NavigationController;

import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.jaldeno.vip.viewmodels.TransactionViewModel;
import com.jaldeno.vip.viewmodels.AuthManager;

import app.debug.ErrorStore;

import app.debug.EndpointErrorPanel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.FactoryInstanceFactory;

import app.settings.AppPreferences;
import app.settings.RemoteConfigManager;

import app.ui2.AppUpdateChecker;

import phoneverify.PhoneVerificationViewModel;

import accounts.AccountRepositoryViewModel;

import app.funding.ui.KeypadViewModel;

import app.belroza.ui.MfaLinkViewModel;

import app.voucher.VoucherRedeemer;

/* Koin module body: id 0 fills the data module, any other id the view model module. */
final class KoinModuleDefinition extends Lambda implements Function1 {
    /**
     * Both instances share one class; moduleId picks which switch branch define runs, so each
     * constant must keep its own id.
     */
    public static final KoinModuleDefinition dataModule = new KoinModuleDefinition(0);
    public static final KoinModuleDefinition viewModelModule = new KoinModuleDefinition(1);
    /**
     * 0 selects the data definitions; any other value falls to the default branch and builds the
     * view model definitions.
     */
    public final int moduleId;

    /**
     * Arity 1 matches Function1, whose invoke takes the Module to fill.
     */
    public KoinModuleDefinition(int moduleId) {
        super(1);
        this.moduleId = moduleId;
    }

    /**
     * Registers every definition into the given module in the order written; each call adds
     * definitions, so one Module should be filled only once.
     */
    public final void define(Module module) {
        switch (moduleId) {
            case 0: {
                // Data module: single definitions (kind 1), also queued for eager creation when the module asks for it
                SingleInstanceFactory remoteConfigFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), KoinDefinitions.remoteConfigManager, 1));
                module.indexPrimaryType(remoteConfigFactory);
                // The flag belongs to the module being filled; AppModules builds it with false, so
                // this branch is skipped and the singles stay lazy.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(remoteConfigFactory);
                }
                // Wrapping ties the factory to this module; the wrapper itself is not kept here.
                new KoinDefinition(module, remoteConfigFactory);
                SingleInstanceFactory errorStoreFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(ErrorStore.class), KoinDefinitions.errorStore, 1));
                module.indexPrimaryType(errorStoreFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(errorStoreFactory);
                }
                new KoinDefinition(module, errorStoreFactory);
                SingleInstanceFactory errorPanelFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(EndpointErrorPanel.class), KoinDefinitions.endpointErrorPanel, 1));
                module.indexPrimaryType(errorPanelFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(errorPanelFactory);
                }
                new KoinDefinition(module, errorPanelFactory);
                SingleInstanceFactory navigationFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(NavigationController.class), KoinDefinitions.navigationController, 1));
                module.indexPrimaryType(navigationFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(navigationFactory);
                }
                new KoinDefinition(module, navigationFactory);
                // BrandingViewModel is a single here, unlike the view models below, so every
                // consumer shares one instance and its state.
                SingleInstanceFactory brandingFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(BrandingViewModel.class), KoinDefinitions.brandingViewModel, 1));
                module.indexPrimaryType(brandingFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(brandingFactory);
                }
                new KoinDefinition(module, brandingFactory);
                SingleInstanceFactory preferencesFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(AppPreferences.class), KoinDefinitions.appPreferences, 1));
                module.indexPrimaryType(preferencesFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(preferencesFactory);
                }
                new KoinDefinition(module, preferencesFactory);
                SingleInstanceFactory authFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(AuthManager.class), KoinDefinitions.authManager, 1));
                module.indexPrimaryType(authFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(authFactory);
                }
                new KoinDefinition(module, authFactory);
                SingleInstanceFactory repositoryFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(VipRepository.class), KoinDefinitions.vipRepository, 1));
                module.indexPrimaryType(repositoryFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(repositoryFactory);
                }
                new KoinDefinition(module, repositoryFactory);
                // Every single in this branch repeats the same three steps: index the factory by
                // its class, queue it for eager creation when the flag is set, then wrap it.
                SingleInstanceFactory loggerFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(AppInsightsLogger.class), KoinDefinitions.appInsightsLogger, 1));
                module.indexPrimaryType(loggerFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(loggerFactory);
                }
                new KoinDefinition(module, loggerFactory);
                SingleInstanceFactory serviceMessagesFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), KoinDefinitions.serviceMessageManager, 1));
                module.indexPrimaryType(serviceMessagesFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(serviceMessagesFactory);
                }
                new KoinDefinition(module, serviceMessagesFactory);
                SingleInstanceFactory updateCheckerFactory = new SingleInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), KoinDefinitions.appUpdateChecker, 1));
                module.indexPrimaryType(updateCheckerFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(updateCheckerFactory);
                }
                new KoinDefinition(module, updateCheckerFactory);
                return;
            }
            default: {
                // View model module: factory definitions (kind 2)
                FactoryInstanceFactory patronFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(PatronViewModel.class), KoinDefinitions.patronViewModel, 2));
                module.indexPrimaryType(patronFactory);
                new KoinDefinition(module, patronFactory);
                FactoryInstanceFactory transactionFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(TransactionViewModel.class), KoinDefinitions.transactionViewModel, 2));
                module.indexPrimaryType(transactionFactory);
                new KoinDefinition(module, transactionFactory);
                FactoryInstanceFactory touchpointFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(BleTouchpointViewModel.class), KoinDefinitions.bleTouchpointViewModel, 2));
                module.indexPrimaryType(touchpointFactory);
                new KoinDefinition(module, touchpointFactory);
                FactoryInstanceFactory phoneVerificationFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class), KoinDefinitions.phoneVerificationViewModel, 2));
                module.indexPrimaryType(phoneVerificationFactory);
                new KoinDefinition(module, phoneVerificationFactory);
                FactoryInstanceFactory titoFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(TitoViewModel.class), KoinDefinitions.titoViewModel, 2));
                module.indexPrimaryType(titoFactory);
                new KoinDefinition(module, titoFactory);
                FactoryInstanceFactory voucherFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(VoucherRedeemer.class), KoinDefinitions.voucherRedeemer, 2));
                module.indexPrimaryType(voucherFactory);
                new KoinDefinition(module, voucherFactory);
                FactoryInstanceFactory phoneNumberFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), KoinDefinitions.phoneNumberViewModel, 2));
                module.indexPrimaryType(phoneNumberFactory);
                new KoinDefinition(module, phoneNumberFactory);
                FactoryInstanceFactory keypadFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(KeypadViewModel.class), KoinDefinitions.keypadViewModel, 2));
                module.indexPrimaryType(keypadFactory);
                new KoinDefinition(module, keypadFactory);
                FactoryInstanceFactory fundsFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(FundsViewModel.class), KoinDefinitions.fundsViewModel, 2));
                module.indexPrimaryType(fundsFactory);
                new KoinDefinition(module, fundsFactory);
                FactoryInstanceFactory historyFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class), KoinDefinitions.transactionHistoryViewModel, 2));
                module.indexPrimaryType(historyFactory);
                new KoinDefinition(module, historyFactory);
                FactoryInstanceFactory mfaLinkFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class), KoinDefinitions.mfaLinkViewModel, 2));
                module.indexPrimaryType(mfaLinkFactory);
                new KoinDefinition(module, mfaLinkFactory);
                FactoryInstanceFactory accountsFactory = new FactoryInstanceFactory(new BeanDefinition(y5.a_2.a(), Reflection.getOrCreateKotlinClass(AccountRepositoryViewModel.class), KoinDefinitions.accountRepositoryViewModel, 2));
                module.indexPrimaryType(accountsFactory);
                new KoinDefinition(module, accountsFactory);
                return;
            }
        }
    }

    /**
     * Both branches do the same work, since define switches on moduleId itself; the Unit result
     * satisfies the Function1 contract.
     */
    @Override
    public final Object invoke(Object module) {
        Unit unit = Unit.INSTANCE;
        switch (moduleId) {
            case 0:
                // A non-Module argument fails here with ClassCastException before any definition
                // is registered.
                define((Module) module);
                return unit;
            default:
                define((Module) module);
                return unit;
        }
    }
}
