/*
 * One checked-change listener serves several cases by type: type 0 passes the new state to
 * SettingsFragment.onSwitchChanged, and any other type copies it onto a target chip.
 */
package app.ui;

import android.widget.CompoundButton;

import com.jaldeno.vip.settings.SettingsFragment;
import com.google.android.material.chip.Chip;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final int type;
	public final Object target;

	public SettingsCheckedListener(int i, Object obj) {
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		int i = this.type;
		Object obj = this.target;
		switch (i) {
			case 0:
				SettingsFragment.onSwitchChanged((SettingsFragment) obj, z);
				return;
			// For any type but 0, target must be a Chip, or the cast throws.
			default:
				((Chip) obj).setChecked(z);
				return;
		}
	}
}
