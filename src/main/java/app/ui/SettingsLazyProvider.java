/*
 * A zero-argument function whose invoke resolves one dependency from the given component's Koin
 * scope, chosen by serviceIndex. Each call asks Koin again, so whether the same instance comes
 * back depends on how that type is declared. Index 1 works apart from the others, and indexes 0 to
 * 5 each map to their own type.
 */
package app.ui;

import app.settings.AppPreferences;
import app.theme.BrandingViewModel;
import app.theme.NavigationController;

import android.content.ComponentCallbacks;

import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

/**
 * <p>Resolves one of several dependencies, chosen by index, from the container of a component.</p>
 */
public final class SettingsLazyProvider extends Lambda implements Function0 {
	public final int serviceIndex;
	final ComponentCallbacks context;

	/**
	 * super(0) gives this Kotlin lambda an arity of zero, to match Function0.
	 */
	public SettingsLazyProvider(ComponentCallbacks componentCallbacks, int i) {
		super(0);
		this.serviceIndex = i;
		this.context = componentCallbacks;
	}

	@Override
	public final Object invoke() {
		int i = this.serviceIndex;
		ComponentCallbacks callbacks = this.context;
		switch (i) {
			case 0:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
			// This case casts the component to Fragment and uses the activity's ViewModelStore, so
			// the view model is shared with the activity. requireActivity throws if the fragment
			// is not attached.
			case 1:
				// The casino search the dashboard runs, kept in the host activity: Pause BLE stops its scanning.
				return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BleTouchpointViewModel.class), ((androidx.fragment.app.Fragment) callbacks).requireActivity().getViewModelStore(), null, ((androidx.fragment.app.Fragment) callbacks).getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(callbacks), null);
			case 2:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AuthManager.class), null, null);
			case 3:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(ServiceMessageManager.class), null, null);
			case 4:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
			case 5:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(VipRepository.class), null, null);
			// Any index outside 0 to 5, including negative ones, resolves NavigationController.
			default:
				return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
		}
	}
}
