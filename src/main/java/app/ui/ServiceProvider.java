package app.ui;

import app.settings.AppPreferences;
import app.theme.BrandingViewModel;
import app.theme.NavigationController;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import di.Containers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

/**
 * <p>Resolves one of several dependencies, chosen by index, from the container of a component.</p>
 */
public final class ServiceProvider extends Lambda implements Function0 {
	/**
	 * Fixed at construction; selects which type resolveService returns.
	 */
	public final int serviceIndex;
	final ComponentCallbacks context;

	public ServiceProvider(ComponentCallbacks componentCallbacks, int i) {
		super(0);
		this.serviceIndex = i;
		this.context = componentCallbacks;
	}

	@Override
	public final Object resolveService() {
		int i = this.serviceIndex;
		ComponentCallbacks callbacks = this.context;
		// Indexes 0 to 5 map to fixed types, and every other index, negative ones included,
		// resolves NavigationController. Each call asks the container of context again rather than
		// caching a result here.
		switch (i) {
			case 0:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
			case 1:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(BleTouchpointViewModel.class), null);
			case 2:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(AuthManager.class), null);
			case 3:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null);
			case 4:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null);
			case 5:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(VipRepository.class), null);
			default:
				return Containers.of(callbacks).get(null, Reflection.getOrCreateKotlinClass(NavigationController.class), null);
		}
	}
}
