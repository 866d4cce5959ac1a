/*
 * A no-argument function that resolves a dependency from the owner's Koin scope each time it is
 * invoked, choosing the type by index.
 */
package app.ui2;

import android.content.ComponentCallbacks;

import app.debug.EndpointErrorPanel;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.AppPreferences;

public final class ServiceLocatorFunction extends Lambda implements Function0 {
    public final int index;

    final ComponentCallbacks owner;
    public ServiceLocatorFunction(ComponentCallbacks owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        int index   = this.index;
        ComponentCallbacks owner = this.owner;
        // Index 0 yields the update checker, 1 the preferences, and any other value the endpoint
        // error panel; no qualifier or parameters are passed, and nothing is cached here.
        switch (index) {
            case 0  : return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), null, null);
            case 1 : return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            default  : return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(EndpointErrorPanel.class), null, null);
        }
    }//invoke()
}
