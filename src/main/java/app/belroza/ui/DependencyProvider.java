/*
 * Defers a Koin lookup until invoke is called, resolving a type from the Koin scope of the stored
 * component. The tag fixed at construction picks the type: 2 resolves RemoteConfigManager, 3
 * resolves AppInsightsLogger, and 0, 1 and any other value resolve ServiceMessageManager. Nothing
 * is cached, so each invoke asks the scope again.
 */
package app.belroza.ui;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.settings.RemoteConfigManager;

import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

public final class DependencyProvider extends Lambda implements Function0 {
    public final int tag;

    /**
     * Component whose Koin scope is fetched on every invoke.
     */
    final ComponentCallbacks callbacks;

    @Override
    public Object invoke() {
        return getScopeOrResolve(this.callbacks, this.tag);
    }

    /**
     * Tag 0, tag 1 and the default branch are identical, so only 2 and 3 change the result.
     */
    private Object getScopeOrResolve(ComponentCallbacks callbacks, int tag){
        switch (tag) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppInsightsLogger.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
        }
    }

    public DependencyProvider(ComponentCallbacks callbacks, int tag) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.tag = tag;
        this.callbacks = callbacks;
    }
}
