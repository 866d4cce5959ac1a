/*
 * Routes clicks by id: 0 calls SettingsFragment.onClearClicked, 1 calls onReloadClicked, and any
 * other id launches SignOutCoroutine.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickListener implements View.OnClickListener {
	public final int id;
	public final SettingsFragment fragment;

	public SettingsClickListener(SettingsFragment settingsFragment, int i) {
		this.id = i;
		this.fragment = settingsFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = id;
		SettingsFragment settingsFragment = fragment;
		switch (i) {
			case 0:
				SettingsFragment.onClearClicked(settingsFragment);
				return;
			case 1:
				SettingsFragment.onReloadClicked(settingsFragment);
				return;
			// The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
			// lifecycle is destroyed.
			default:
				int envIndex = SettingsFragment.DEFAULT_ENV_INDEX;
				// Throws right away if the fragment is null, before any coroutine is launched.
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutCoroutine(settingsFragment, null));
				return;
		}
	}
}
