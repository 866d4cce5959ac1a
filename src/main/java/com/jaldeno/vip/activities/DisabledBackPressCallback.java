package com.jaldeno.vip.activities;

import androidx.activity.OnBackPressedCallback;

/*
 * Back press callback that swallows the event while enabled;
 * it is created disabled.
 */
public final class DisabledBackPressCallback extends OnBackPressedCallback {
	/**
	 * Starts disabled, so back presses go to other handlers until setEnabled(true) is called.
	 */
	DisabledBackPressCallback() {
		super(false);
	}

	@Override
	public final void handleOnBackPressed() {
		//swallow
	}
}
