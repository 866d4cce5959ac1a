package app.ui2;

import android.content.ComponentCallbacks;

import app.debug.EndpointErrorPanel;
import app.functions.AnimationCallback;
import app.locator.ResultKt;
import app.runtime.AbstractLambda;
import app.runtime.Reflection;
import app.settings.AppPreferences;

/**
 * Resolves one dependency from the owner's scope each time it is invoked. index picks the type.
 */
public final class ServiceLocatorFunction extends AbstractLambda implements AnimationCallback {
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
            case 0  : return ResultKt.scopeFor(owner).get(null, Reflection.classOf(AppUpdateChecker.class), null);
            case 1 : return ResultKt.scopeFor(owner).get(null, Reflection.classOf(AppPreferences.class), null);
            // Any index other than 0 or 1 resolves EndpointErrorPanel.
            default  : return ResultKt.scopeFor(owner).get(null, Reflection.classOf(EndpointErrorPanel.class), null);
        }
    }//invoke()
}
