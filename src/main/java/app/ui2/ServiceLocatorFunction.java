package app.ui2;

import android.content.ComponentCallbacks;

import app.debug.EndpointErrorPanel;
import kotlin.jvm.functions.Function0;
import app.locator.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.AppPreferences;

/**
 * Resolves one dependency from the owner's scope each time it is invoked. index picks the type.
 */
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
        switch (index) {
            case 0  : return ResultKt.scopeFor(owner).get(null, Reflection.getOrCreateKotlinClass(AppUpdateChecker.class), null);
            case 1 : return ResultKt.scopeFor(owner).get(null, Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
            // Any index other than 0 or 1 resolves EndpointErrorPanel.
            default  : return ResultKt.scopeFor(owner).get(null, Reflection.getOrCreateKotlinClass(EndpointErrorPanel.class), null);
        }
    }//invoke()
}
