/*
 * Builds one component from a DependencyContainer and picks its recipe by componentId. Id 0 treats
 * componentSource as a CrashlyticsRegistrar and assembles the crash-reporting component from
 * container instances and deferred handles. Any other id treats componentSource as a ComponentKey
 * and resolves it through QualifiedLookup.
 */
package app.analytics.bridge;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import common.FundingMode;

import app.component.ComponentKey;
import component.DependencyContainer;
import component.DependencyFactory;

import inject.DeferredComponent;

import installations.InstallationIdSource;

import logging.NativeComponent;

import lookup.QualifiedLookup;

import measurement.AnalyticsConnection;

import sync.SyncManager;

public final class RegistrarComponentFactory implements DependencyFactory
{
    public final int componentId;
    public final Object componentSource;
    
    public RegistrarComponentFactory(final int componentId, final Object componentSource) {
        this.componentId = componentId;
        this.componentSource = componentSource;
    }
    
    @Override
    public final Object create(final DependencyContainer container) {
        // How componentSource is cast depends on this id, so an id paired with the wrong source
        // type fails with ClassCastException when create runs.
        if (this.componentId != 0) {
            return QualifiedLookup.resolve((ComponentKey)this.componentSource, container);
        }
        final CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar)this.componentSource;
        final int registrarConstant = CrashlyticsRegistrar.a;
        crashlyticsRegistrar.getClass();
        final FundingMode fundingMode = (FundingMode)container.getInstance(FundingMode.class);
        // The native component and the analytics connection are fetched as DeferredComponent
        // handles rather than instances, unlike the other three dependencies passed to
        // CrashReportingInitializer.init.
        final DeferredComponent nativeComponent = container.getDeferred(NativeComponent.class);
        final DeferredComponent analyticsConnection = container.getDeferred(AnalyticsConnection.class);
        return CrashReportingInitializer.init(fundingMode, (InstallationIdSource)container.getInstance(InstallationIdSource.class), (SyncManager)container.getInstance(SyncManager.class), nativeComponent, analyticsConnection);
    }
}
