/*
 * Supplies deferred lookups that each fetch one dependency from the Koin scope of an Android
 * component when invoke runs. The selector set at construction fixes which class is fetched.
 * Nothing is cached here, so every call returns whatever the scope yields at that moment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.AppPreferences;
import app.settings.RemoteConfigManager;
import app.theme.BrandingViewModel;
import app.ui2.AppUpdateChecker;

// Resolves the dependency chosen by the selector from the component's scope.
public final class KoinGetter extends Lambda implements Function0 {
    /**
     * Selectors 0 and 2 both fetch the branding view model. Selector 1 and any value outside 0 to
     * 5 fetch the update checker, so an unknown selector never throws.
     */
    public final int selector;
    /**
     * The scope is looked up again from this component on every call.
     */
    final ComponentCallbacks callbacks;

    public KoinGetter(ComponentCallbacks componentCallbacks, int selector) {
        super(0);
        this.selector = selector;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ComponentCallbacks componentCallbacks = this.callbacks;
        switch (selector) {
            case 0:
                // The two null arguments pass no qualifier and no parameters to the lookup.
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), null, null);
        }
    }
}
