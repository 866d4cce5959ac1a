/*
 * Image button that can stay clickable while it looks disabled. On API 31 and above it uses the
 * platform's allow-click-when-disabled setting. Below that it fakes the disabled state by keeping
 * the view enabled and marking it activated. updateImageAlpha draws the image at full alpha (255)
 * only when the button is enabled and not activated, otherwise at 63, so both forms of disabled
 * look the same.
 */
package com.jaldeno.vip.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

public final class DisabledImageButton extends AppCompatImageButton {
	private boolean clickWhenDisabled = true;

	public DisabledImageButton(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 2130969152);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	private final void updateImageAlpha() {
		setImageAlpha((isEnabled() && !isActivated()) ? 255 : 63);
	}

	public final void setClickWhenDisabled(boolean clickWhenDisabled) {
		if (Build.VERSION.SDK_INT >= 31) {
			setAllowClickWhenDisabled(clickWhenDisabled);
			return;
		}
		this.clickWhenDisabled = clickWhenDisabled;
		if (!isEnabled() && clickWhenDisabled) {
			setActivated(true);
			super.setEnabled(true);
			updateImageAlpha();
		} else if (isActivated() && !clickWhenDisabled) {
			setActivated(false);
			setEnabled(false);
		} else {
			setActivated(isActivated() && clickWhenDisabled);
			updateImageAlpha();
		}
	}

	@Override
	public final void setEnabled(boolean z) {
		if (Build.VERSION.SDK_INT >= 31) {
			super.setEnabled(z);
			updateImageAlpha();
		} else if (z || !clickWhenDisabled) {
			setActivated(false);
			super.setEnabled(z);
			updateImageAlpha();
		} else {
			setActivated(true);
			super.setEnabled(true);
			updateImageAlpha();
		}
	}

	public DisabledImageButton(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
		Intrinsics.checkNotNullParameter(context, "context");
		setClickWhenDisabled(true);
	}

}
