/*
 * Function that fetches a dependency from the Koin scope of the given component each time it is
 * invoked, choosing the requested class from the kind set at construction.
 */
package app.funding.redeem;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import app.settings.RemoteConfigManager;
import app.theme.BrandingViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLookupProvider extends Lambda implements kotlin.jvm.functions.Function0
{
    public final int kind;
    final ComponentCallbacks componentCallbacks;

    public ServiceLookupProvider(ComponentCallbacks componentCallbacks, int i) {
        super(0);
        this.kind = i;
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;

        // the looked-up class depends on the kind this provider was created with
        Class<?> serviceClass;
        // Kinds 0, 1 and 3 share BrandingViewModel and 2 gives RemoteConfigManager. Every other
        // value, negatives included, gives ServiceMessageManager.
        switch (kind) {
            case 0:
            case 1:
            case 3:
                serviceClass = BrandingViewModel.class;
                break;
            case 2:
                serviceClass = RemoteConfigManager.class;
                break;
            default:
                serviceClass = ServiceMessageManager.class;
                break;
        }
        
        // The lookup passes no qualifier and no parameters, so the plain definition registered for
        // that class is used. If the scope has no such definition, Koin throws instead of
        // returning null.
        return 
    			org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(
        			Reflection.getOrCreateKotlinClass(serviceClass),
        			null, null
        );
    }
}
