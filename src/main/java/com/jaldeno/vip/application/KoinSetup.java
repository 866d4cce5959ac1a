package com.jaldeno.vip.application;

import l5.c_2;

import n4.o_2;

import y4.l_2;

import z4.d_2;
import z4.n_2;

import app.di.AppModules;

/**
 * Configuration block for startKoin, run from VipApplication.onCreate. It passes the view-model
 * and data modules.
 */
final class KoinSetup extends n_2 implements l_2 {
	final /* synthetic */ VipApplication application;

	@Override
	public final Object invoke(Object obj) {
		o5.a_2 koinApplication = (o5.a_2) obj;
		d_2.i(koinApplication, "$this$startKoin");
		c_2.a(koinApplication, application);
		koinApplication.c(o_2.E(new v5.a_2[]{AppModules.getViewModelModule(), AppModules.getDataModule()}));
		return m4.n_2.a;
	}

	KoinSetup(VipApplication vipApplication) {
		super(1);
		this.application = vipApplication;
	}
}
