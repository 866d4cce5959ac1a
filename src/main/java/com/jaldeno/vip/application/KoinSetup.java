package com.jaldeno.vip.application;

import l5.c_2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.AppModules;

/**
 * Configuration block for startKoin, run from VipApplication.onCreate. It passes the view-model
 * and data modules.
 */
final class KoinSetup extends Lambda implements Function1 {
	final /* synthetic */ VipApplication application;

	@Override
	public final Object invoke(Object obj) {
		o5.a_2 koinApplication = (o5.a_2) obj;
		Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
		c_2.a(koinApplication, application);
		koinApplication.c(CollectionsKt.listOf(new v5.a_2[]{AppModules.getViewModelModule(), AppModules.getDataModule()}));
		return kotlin.Unit.INSTANCE;
	}

	KoinSetup(VipApplication vipApplication) {
		super(1);
		this.application = vipApplication;
	}
}
