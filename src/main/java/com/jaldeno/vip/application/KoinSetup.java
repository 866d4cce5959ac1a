/*
 * Configuration block that VipApplication.onCreate passes to startKoin: it binds the application
 * as the Android context, then registers the view model and data modules, and returns Unit.
 */
package com.jaldeno.vip.application;

import org.koin.android.ext.koin.KoinExtKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.AppModules;

final class KoinSetup extends Lambda implements Function1 {
	final /* synthetic */ VipApplication application;

	@Override
	public final Object invoke(Object obj) {
		// The block's single argument is the KoinApplication being configured; a null receiver
		// fails the parameter check before any setup runs.
		org.koin.core.KoinApplication koinApplication = (org.koin.core.KoinApplication) obj;
		Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
		KoinExtKt.androidContext(koinApplication, application);
		koinApplication.modules(CollectionsKt.listOf(new org.koin.core.module.Module[]{AppModules.getViewModelModule(), AppModules.getDataModule()}));
		return kotlin.Unit.INSTANCE;
	}

	KoinSetup(VipApplication vipApplication) {
		super(1);
		this.application = vipApplication;
	}
}
