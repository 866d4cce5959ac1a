package accounts;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import di.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.RemoteConfigManager;

/**
 * Deferred lookup in the component's dependency scope. Variants 0 and 1 both return
 * ServiceMessageManager, and any other value returns RemoteConfigManager.
 */
public final class DependencyLazy extends Lambda implements Function0 {
    public final int variant;
    final ComponentCallbacks callbacks;

    @Override // functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        ComponentCallbacks callbacks = this.callbacks;
        switch (variant) {
            case 0:
                // Each invoke asks the scope again with no qualifier and no parameters.
                return ResultKt.getScope(callbacks).get(null, Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null);
            case 1:
                return ResultKt.getScope(callbacks).get(null, Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null);
            default:
                return ResultKt.getScope(callbacks).get(null, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null);
        }
    }

    public DependencyLazy(ComponentCallbacks componentCallbacks, int variant) {
        super(0);
        this.variant = variant;
        this.callbacks = componentCallbacks;
    }
}
