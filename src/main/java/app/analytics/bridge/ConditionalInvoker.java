/*
 * Wraps a deferred start of CrashlyticsCore as a Callable. When called, it starts asynchronous
 * background initialization with the captured settings provider, but only if the flag captured at
 * construction is true; it always returns null.
 */
package app.analytics.bridge;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;

final class ConditionalInvoker implements Callable
{
    final boolean shouldRun;
    final SettingsProvider task;
    final CrashlyticsCore target;
    
    ConditionalInvoker(final boolean shouldRun, final CrashlyticsCore target, final SettingsProvider task) {
        this.shouldRun = shouldRun;
        this.target = target;
        this.task = task;
    }
    
    @Override
    public final Object call() {
        if (this.shouldRun) {
            this.target.doBackgroundInitializationAsync(this.task);
        }
        return null;
    }
}
