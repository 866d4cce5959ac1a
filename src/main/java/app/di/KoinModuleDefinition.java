/*
 * Declares, for Koin, which classes the app can inject and how their instances are made. A single
 * Function1 class serves both module bodies: AppModules invokes the shared dataModule instance on
 * one fresh Module and viewModelModule on another, and invoke forwards to define, which branches
 * on moduleId. The data branch registers single definitions, each built once on first request and
 * then reused. The view model branch registers factory definitions, each built anew on every
 * request. Every entry pairs a class with a builder lambda from KoinDefinitions, so changing how a
 * type is constructed means editing that lambda rather than the registration here.
 */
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
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;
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
     * Shared instance with id 0; AppModules invokes it once on its data Module. Invoking it on a
     * second Module would register the same singles there as well.
     */
    public static final KoinModuleDefinition dataModule = new KoinModuleDefinition(0);
    /**
     * Shared instance with id 1, which define sends to the default branch.
     */
    public static final KoinModuleDefinition viewModelModule = new KoinModuleDefinition(1);
    /**
     * Only 0 is tested explicitly; 1 and every other value, including negatives, take the view
     * model branch.
     */
    public final int moduleId;

    /**
     * The 1 passed to Lambda is the arity, matching the single Module argument that invoke
     * receives.
     */
    public KoinModuleDefinition(int moduleId) {
        super(1);
        this.moduleId = moduleId;
    }

    /**
     * Adds this id's definitions to the given module and returns nothing; the module is expected
     * to be fresh, because the same entries added twice to one module would share index keys with
     * the first set.
     */
    public final void define(Module module) {
        // A switch with a single case and a default, so every moduleId ends in exactly one of the
        // two registration lists.
        switch (moduleId) {
            case 0: {
                // Data module: single definitions (kind 1), also queued for eager creation when the module asks for it
                SingleInstanceFactory remoteConfigFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, KoinDefinitions.remoteConfigManager, Kind.Singleton, CollectionsKt.emptyList()));
                // Stores the factory under a key made from the class, the null qualifier and the
                // root scope qualifier, so a later get of that class with no qualifier resolves to
                // this factory.
                module.indexPrimaryType(remoteConfigFactory);
                // A flag fixed when the Module is built; AppModules builds its modules with false,
                // so for them this branch is skipped and every single is built lazily on its first
                // get.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(remoteConfigFactory);
                }
                // The KoinDefinition wrapper is only what options or extra bound types would hang
                // off; it is discarded, so each class stays resolvable by its own exact type
                // alone.
                new KoinDefinition(module, remoteConfigFactory);
                // Arguments in order are the root scope qualifier, the type to serve, no
                // qualifier, the builder lambda, the kind, and an empty list of secondary types,
                // so asking for a supertype or interface of ErrorStore does not find this entry.
                SingleInstanceFactory errorStoreFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ErrorStore.class), null, KoinDefinitions.errorStore, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(errorStoreFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(errorStoreFactory);
                }
                new KoinDefinition(module, errorStoreFactory);
                // Registration order here does not set creation order; a single's builder runs
                // only at its first get, and any dependencies it asks for are resolved at that
                // moment, whatever their position in the list.
                SingleInstanceFactory errorPanelFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EndpointErrorPanel.class), null, KoinDefinitions.endpointErrorPanel, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(errorPanelFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(errorPanelFactory);
                }
                new KoinDefinition(module, errorPanelFactory);
                SingleInstanceFactory navigationFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NavigationController.class), null, KoinDefinitions.navigationController, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(navigationFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(navigationFactory);
                }
                new KoinDefinition(module, navigationFactory);
                SingleInstanceFactory brandingFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, KoinDefinitions.brandingViewModel, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(brandingFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(brandingFactory);
                }
                new KoinDefinition(module, brandingFactory);
                SingleInstanceFactory preferencesFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, KoinDefinitions.appPreferences, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(preferencesFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(preferencesFactory);
                }
                new KoinDefinition(module, preferencesFactory);
                // Like every single in this branch, one AuthManager is created and then the same
                // object is handed to every class that injects it for the life of the Koin
                // container.
                SingleInstanceFactory authFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthManager.class), null, KoinDefinitions.authManager, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(authFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(authFactory);
                }
                new KoinDefinition(module, authFactory);
                SingleInstanceFactory repositoryFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VipRepository.class), null, KoinDefinitions.vipRepository, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(repositoryFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(repositoryFactory);
                }
                new KoinDefinition(module, repositoryFactory);
                SingleInstanceFactory loggerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppInsightsLogger.class), null, KoinDefinitions.appInsightsLogger, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(loggerFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(loggerFactory);
                }
                new KoinDefinition(module, loggerFactory);
                SingleInstanceFactory serviceMessagesFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, KoinDefinitions.serviceMessageManager, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(serviceMessagesFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(serviceMessagesFactory);
                }
                new KoinDefinition(module, serviceMessagesFactory);
                // The last single; a new one added after it needs the same four steps: build the
                // factory, index it, the created-at-start check, and the KoinDefinition wrapper.
                SingleInstanceFactory updateCheckerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), null, KoinDefinitions.appUpdateChecker, Kind.Singleton, CollectionsKt.emptyList()));
                module.indexPrimaryType(updateCheckerFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(updateCheckerFactory);
                }
                new KoinDefinition(module, updateCheckerFactory);
                // Returning here keeps the data branch from continuing into the view model
                // registrations below.
                return;
            }
            // Reached for id 1 and for any id other than 0.
            default: {
                // View model module: factory definitions (kind 2)
                FactoryInstanceFactory patronFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PatronViewModel.class), null, KoinDefinitions.patronViewModel, Kind.Factory, CollectionsKt.emptyList()));
                // Factory entries get no created-at-start check, since a new instance is built on
                // every get and there is no shared instance to create early; two screens asking
                // for PatronViewModel receive two separate objects.
                module.indexPrimaryType(patronFactory);
                // Each factory follows the same pattern of build, index and wrap, with
                // Kind.Factory in place of Kind.Singleton.
                new KoinDefinition(module, patronFactory);
                FactoryInstanceFactory transactionFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TransactionViewModel.class), null, KoinDefinitions.transactionViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(transactionFactory);
                new KoinDefinition(module, transactionFactory);
                FactoryInstanceFactory touchpointFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BleTouchpointViewModel.class), null, KoinDefinitions.bleTouchpointViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(touchpointFactory);
                new KoinDefinition(module, touchpointFactory);
                FactoryInstanceFactory phoneVerificationFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class), null, KoinDefinitions.phoneVerificationViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(phoneVerificationFactory);
                new KoinDefinition(module, phoneVerificationFactory);
                FactoryInstanceFactory titoFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TitoViewModel.class), null, KoinDefinitions.titoViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(titoFactory);
                new KoinDefinition(module, titoFactory);
                // VoucherRedeemer sits among the factories, so every injection of it yields a new
                // instance rather than a shared one.
                FactoryInstanceFactory voucherFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VoucherRedeemer.class), null, KoinDefinitions.voucherRedeemer, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(voucherFactory);
                new KoinDefinition(module, voucherFactory);
                FactoryInstanceFactory phoneNumberFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), null, KoinDefinitions.phoneNumberViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(phoneNumberFactory);
                new KoinDefinition(module, phoneNumberFactory);
                FactoryInstanceFactory keypadFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(KeypadViewModel.class), null, KoinDefinitions.keypadViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(keypadFactory);
                new KoinDefinition(module, keypadFactory);
                FactoryInstanceFactory fundsFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FundsViewModel.class), null, KoinDefinitions.fundsViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(fundsFactory);
                new KoinDefinition(module, fundsFactory);
                FactoryInstanceFactory historyFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class), null, KoinDefinitions.transactionHistoryViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(historyFactory);
                new KoinDefinition(module, historyFactory);
                FactoryInstanceFactory mfaLinkFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class), null, KoinDefinitions.mfaLinkViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(mfaLinkFactory);
                new KoinDefinition(module, mfaLinkFactory);
                FactoryInstanceFactory accountsFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountRepositoryViewModel.class), null, KoinDefinitions.accountRepositoryViewModel, Kind.Factory, CollectionsKt.emptyList()));
                module.indexPrimaryType(accountsFactory);
                new KoinDefinition(module, accountsFactory);
                // Ends the view model branch after the last factory is indexed.
                return;
            }
        }
    }

    /**
     * The entry point Koin's module setup calls with the Module to fill; the Object parameter and
     * return type come from the raw Function1 interface.
     */
    @Override
    public final Object invoke(Object module) {
        // Unit is returned because the module body produces no value.
        Unit unit = Unit.INSTANCE;
        // Both branches do the same work, because define performs the moduleId dispatch itself.
        switch (moduleId) {
            case 0:
                // The cast throws ClassCastException if the argument is not a Module, before any
                // definition is added.
                define((Module) module);
                return unit;
            default:
                define((Module) module);
                return unit;
        }
    }
}
