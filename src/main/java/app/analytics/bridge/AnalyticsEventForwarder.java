/*
 * Adapts one AnalyticsProxy to three callback interfaces. Provider readiness, breadcrumb-logger
 * registration and event logging each pass their argument, together with the held proxy, to a
 * matching static method on AnalyticsProxy. The forwarder keeps no state of its own beyond that
 * proxy reference.
 */
package app.analytics.bridge;

import android.os.Bundle;

import breadcrumbs.BreadcrumbSource;

import crashcore.BreadcrumbLogger;

import events.EventSink;

import inject.ComponentProvider;
import inject.ProviderHandler;

public final class AnalyticsEventForwarder implements BreadcrumbSource, EventSink, ProviderHandler
{
    public final AnalyticsProxy proxy;
    
    public AnalyticsEventForwarder(final AnalyticsProxy proxy) {
        this.proxy = proxy;
    }
    
    @Override
    public final void onProviderReady(final ComponentProvider provider) {
        AnalyticsProxy.handleProvider(this.proxy, provider);
    }
    
    @Override
    public final void registerBreadcrumbLogger(final BreadcrumbLogger breadcrumbLogger) {
        AnalyticsProxy.forwardBreadcrumbLogger(this.proxy, breadcrumbLogger);
    }
    
    @Override
    public final void logEvent(final Bundle bundle) {
        AnalyticsProxy.forwardEvent(this.proxy, bundle);
    }
}
