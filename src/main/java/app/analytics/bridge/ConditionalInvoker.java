package app.analytics.bridge;

import crashcore.CrashReporterCore;

import settings.SettingsSource;

import java.util.concurrent.Callable;

/**
 * Calls initializeInBackground on target only when shouldRun is true. It returns null either way,
 * so the result reports nothing.
 */
final class ConditionalInvoker implements Callable
{
    final boolean shouldRun;
    final SettingsSource task;
    final CrashReporterCore target;
    
    ConditionalInvoker(final boolean shouldRun, final CrashReporterCore target, final SettingsSource task) {
        this.shouldRun = shouldRun;
        this.target = target;
        this.task = task;
    }
    
    @Override
    public final Object call() {
        if (this.shouldRun) {
            this.target.initializeInBackground(this.task);
        }
        return null;
    }
}
