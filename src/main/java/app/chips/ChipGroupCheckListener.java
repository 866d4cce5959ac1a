/*
 * Passes chip check-state changes to the owning ChipGroupManager, which updates its checked set
 * and notifies its listener only when that set really changed. Typeface results go to the same
 * owner, cast to TypefaceTarget, so the owner's type must fit whichever callback is used.
 */
package app.chips;

import android.graphics.Typeface;

import fonts.TypefaceCallback;

final class ChipGroupCheckListener implements OnCheckedStateChangeListener, TypefaceCallback {
	final Object owner;

	public ChipGroupCheckListener(Object obj) {
		this.owner = obj;
	}

	@Override
	public final void onCheckedStateChanged(Object obj, boolean z) {
		CheckableChip chip = (CheckableChip) obj;
		ChipGroupManager chipGroupManager = (ChipGroupManager) owner;
		if (z) {
			if (!chipGroupManager.checkChip(chip)) {
				return;
			}
		} else if (!chipGroupManager.uncheckChip(chip, chipGroupManager.selectionRequired)) {
			return;
		}
		ChipGroupManager.notifyCheckedIdsChanged(chipGroupManager);
	}

	@Override
	public final void onTypefaceRetrieved(Typeface typeface) {
		((TypefaceTarget) owner).applyTypeface(typeface);
	}
}
