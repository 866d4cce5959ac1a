/*
 * Keeps an id-to-chip map and a set of checked ids, and keeps each chip's own checked state in
 * line with that set. Chips registered through addChip get a ChipGroupCheckListener, so user
 * toggles come back through checkChip and uncheckChip. checkChipById and setSingleSelection call
 * the same methods directly and notify the listener themselves. In single-selection mode, checking
 * a chip first unchecks an already checked one. With selectionRequired, unchecking the last
 * checked chip from the listener is refused.
 */
package app.chips;

import com.google.android.material.chip.Chip;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps track of registered chips and which of them are checked, in single or multiple selection
 * mode, with or without a required selection.
 */
public final class ChipGroupManager {
	private ChipSelectionListener listener;
	private boolean singleSelection;
	boolean selectionRequired;
	private final HashMap<Integer, CheckableChip> chipsById = new HashMap<>();
	private final HashSet<Integer> checkedIds = new HashSet<>();

	/**
	 * Used by ChipGroupCheckListener only after checkChip or uncheckChip reports a change; with no
	 * listener set it does nothing.
	 */
	static void notifyCheckedIdsChanged(ChipGroupManager manager) {
		ChipSelectionListener listener = manager.listener;
		if (listener != null) {
			manager.getCheckedIds();
			listener.onSelectionChanged();
		}
	}

	/**
	 * Returns true only when the id is newly added. For example, in single mode with id 3 checked,
	 * checking 5 unchecks chip 3, adds 5 and returns true, while checking 3 again returns false.
	 */
	final boolean checkChip(CheckableChip chip) {
		CheckableChip chipToUncheck;
		int id = chip.getId();
		if (checkedIds.contains(id)) {
			return false;
		}
		if (singleSelection && !checkedIds.isEmpty()) {
			Integer firstCheckedChipId = checkedIds.iterator().next();
			chipToUncheck = chipsById.get(firstCheckedChipId);
		} else {
			// No single checked chip: look up the chip without an id (-1)
			chipToUncheck = chipsById.get(-1);
		}
		if (chipToUncheck != null) {
			uncheckChip(chipToUncheck, false);
		}
		// The id is added before setChecked, so if setChecked calls back into checkChip, the
		// nested call finds the id and returns false.
		boolean added = checkedIds.add(id);
		if (!chip.isChecked()) {
			chip.setChecked(true);
		}
		return added;
	}

	/**
	 * When checkedStateExpected is true and this chip holds the only checked id, the chip is set
	 * back to checked and false is returned. For example, with set {4}, unchecking chip 4 leaves
	 * {4}.
	 */
	final boolean uncheckChip(CheckableChip chip, boolean checkedStateExpected) {
		int navId = chip.getId();
		if (!checkedIds.contains(navId)) {
			return false;
		}
		if (checkedStateExpected && checkedIds.size() == 1 && checkedIds.contains(navId)) {
			chip.setChecked(true);
			return false;
		}
		boolean result = checkedIds.remove(navId);
		if (chip.isChecked()) {
			chip.setChecked(false);
		}
		return result;
	}

	/**
	 * A chip that is already checked is recorded before its listener is attached, and no
	 * notification is sent for it.
	 */
	public final void addChip(CheckableChip chip) {
		int id = chip.getId();
		chipsById.put(id, chip);
		if (chip.isChecked()) {
			checkChip(chip);
		}
		ChipGroupCheckListener chipGroupCheckListener = new ChipGroupCheckListener(this);
		((Chip) chip).o(chipGroupCheckListener);
	}

	/**
	 * Unknown ids are ignored, and the listener is told only when checkChip actually added the id.
	 */
	public final void checkChipById(int chipId) {
		CheckableChip chip = chipsById.get(chipId);
		if (chip != null) {
			if (checkChip(chip)) {
				ChipSelectionListener listener = this.listener;
				if (listener != null) {
					getCheckedIds();
					listener.onSelectionChanged();
				}
			}
		}
	}

	/**
	 * Returns a copy, so callers can't change the internal set.
	 */
	public final HashSet<Integer> getCheckedIds() {
		return new HashSet<>(checkedIds);
	}

	public final boolean isSingleSelection() {
		return singleSelection;
	}

	/**
	 * Drops the chip from both collections without notifying, even if it was checked.
	 */
	public final void removeChip(CheckableChip chip) {
		Chip navChip = (Chip) chip;
		navChip.o(null);
		chipsById.remove(navChip.getId());
		checkedIds.remove(navChip.getId());
	}

	public final void setOnCheckedChangeListener(ChipSelectionListener chipSelectionListener) {
		this.listener = chipSelectionListener;
	}

	public final void setSelectionRequired(boolean z) {
		this.selectionRequired = z;
	}

	/**
	 * Changing the mode unchecks every registered chip; false is passed, so selectionRequired
	 * can't keep one checked. The listener is told only if some chip was checked before.
	 */
	public final void setSingleSelection(boolean z) {
		if (this.singleSelection == z) {
			return;
		}
		this.singleSelection = z;
		boolean hasCheckedChips = !checkedIds.isEmpty();
		for (CheckableChip chip : chipsById.values()) {
			uncheckChip(chip, false);
		}
		if (hasCheckedChips) {
			ChipSelectionListener listener = this.listener;
			if (listener != null) {
				getCheckedIds();
				listener.onSelectionChanged();
			}
		}
	}
}
