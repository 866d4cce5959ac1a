/*
 * Looks up a dependency in the Koin scope of the given Android component, but only when invoke is
 * called. Variants 0 and 1 both resolve ServiceMessageManager, and any other variant resolves
 * RemoteConfigManager. Each invoke asks the scope again, and whether that returns the same
 * instance depends on how the type is declared in Koin.
 */
package accounts;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.RemoteConfigManager;

public final class DependencyLazy extends Lambda implements Function0 {
    public final int variant;
    final ComponentCallbacks callbacks;

    @Override // functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        ComponentCallbacks callbacks = this.callbacks;
        switch (variant) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
        }
    }

    public DependencyLazy(ComponentCallbacks componentCallbacks, int variant) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.callbacks = componentCallbacks;
    }
}
