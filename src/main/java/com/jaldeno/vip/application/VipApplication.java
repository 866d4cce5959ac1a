/*
 * Application entry point that starts dependency injection, runs a version check at launch and
 * again after memory pressure, and installs the callbacks that share one view across activities.
 * Three lazily built services, made by ServiceLocatorFunction with selectors 0, 1 and 2, back the
 * static accessors that ActivityViewAttacher uses. The memoryTrimmed flag links the two halves:
 * onTrimMemory sets it, and ActivityViewAttacher reads and clears it on the next activity resume.
 */
package com.jaldeno.vip.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import environment.BtsEnvironment;

import app.debug.EndpointErrorPanel;
import app.settings.AppPreferences;
import app.ui2.AppUpdateChecker;
import app.ui2.ServiceLocatorFunction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.context.GlobalContext;

public final class VipApplication extends Application {
	private static VipApplication instance;
	private final Lazy appComponent;
	private final Lazy environmentConfig;
	private boolean memoryTrimmed;
	private final Lazy repository;

	public VipApplication() {
		// With SYNCHRONIZED mode each service is created at most once, even when first requested
		// from several threads, and creation waits until the first getValue call.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
		this.appComponent = kotlin.LazyKt.lazy(mode, new ServiceLocatorFunction(this, 0));
		this.environmentConfig = kotlin.LazyKt.lazy(mode, new ServiceLocatorFunction(this, 1));
		this.repository = kotlin.LazyKt.lazy(mode, new ServiceLocatorFunction(this, 2));
		new Handler(Looper.getMainLooper());
	}

	public static final EndpointErrorPanel getRepository(VipApplication vipApplication) {
		return (EndpointErrorPanel) vipApplication.repository.getValue();
	}

	public static final VipApplication getInstance() {
		return instance;
	}

	public static final AppUpdateChecker getAppComponent(VipApplication vipApplication) {
		return (AppUpdateChecker) vipApplication.appComponent.getValue();
	}

	public static final boolean isMemoryTrimmed(VipApplication vipApplication) {
		return vipApplication.memoryTrimmed;
	}

	public static final void resetMemoryTrimmed(VipApplication vipApplication) {
		vipApplication.memoryTrimmed = false;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		KoinSetup block = new KoinSetup(this);
		GlobalContext.INSTANCE.startKoin(block);
		// Assigned only after Koin has started, so getInstance returns null until onCreate reaches
		// this line.
		instance = this;

		// Enable Firebase Analytics for the production environment
		if (((AppPreferences) environmentConfig.getValue()).getStoredEnvironment() == BtsEnvironment.BTS_PROD) {
			FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
		}

		((AppUpdateChecker) appComponent.getValue()).checkVersion(this);

        // Re-attaches the shared panel view to each resumed activity
		registerActivityLifecycleCallbacks(new ActivityViewAttacher(this));
	}

    //    Flag the app so the version check runs again on the next resume
	@Override
	public final void onTrimMemory(int i) {
		super.onTrimMemory(i);
		// 20 is TRIM_MEMORY_UI_HIDDEN, so hiding the UI or any more severe level sets the flag.
		// Lower levels leave it as it is, and only resetMemoryTrimmed clears it.
		if (i >= 20) {
			this.memoryTrimmed = true;
		}
	}
}
