/*
 * Compound input field that inflates its own layout, starts with its text masked and lets an icon
 * switch the masking. Optional XML attributes set a maximum length and a hint. Clicks on the icon
 * go to a ClickHandler built with selector 1 and this layout. togglePasswordVisibility keeps the
 * passwordVisible flag, the transformation method and the icon image in step with one another.
 */
package com.jaldeno.vip.customviews;

import accounts.AddAccountFocusListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import android.text.method.PasswordTransformationMethod;

import app.binding3.InputFieldBinding;
import app.di.AttrIds;
import app.ui2.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class MaskedTextInputLayout extends ConstraintLayout {
	private final InputFieldBinding binding;
	private final TextInputEditText editText;
	/**
	 * Despite its name, this is true while the text is masked: the constructor masks the text, and
	 * the first toggle, seeing true, removes the mask.
	 */
	private boolean passwordVisible = true;

	public MaskedTextInputLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		Intrinsics.checkNotNullParameter(context, "context");
		InputFieldBinding inflate = InputFieldBinding.inflate(LayoutInflater.from(context), this);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
		this.binding = inflate;
		TextInputEditText textInputEditText = inflate.textInput;
		Intrinsics.checkNotNullExpressionValue(textInputEditText, "editText");
		this.editText = textInputEditText;
		if (attributeSet != null) {
			TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.ids);
			Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
			// Index 1 of the styled attributes gives the maximum length; the default 0 or any
			// negative value adds no filter, so input is unlimited.
			int integer = obtainStyledAttributes.getInteger(1, 0);
			if (integer > 0) {
                //                Restrict input length to specified maximum characters
				textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integer)});
			}
			// Index 0 gives the hint; an attribute that is not set yields null, which leaves the
			// layout without a hint.
			inflate.textInputLayout.setHint(obtainStyledAttributes.getString(0));
			// Recycling hands the TypedArray back for reuse, so it must not be read after this
			// call.
			obtainStyledAttributes.recycle();
		}
		textInputEditText.setTransformationMethod(new PasswordTransformationMethod());
		ClickHandler clickHandler = new ClickHandler(1, this);
        //        Toggle password visibility when eye icon clicked
		inflate.icon.setOnClickListener(clickHandler);
	}

    //    Toggle between showing and hiding password text
	public static void togglePasswordVisibility(MaskedTextInputLayout maskedTextInputLayout) {
		Intrinsics.checkNotNullParameter(maskedTextInputLayout, "this$0");
		InputFieldBinding inputFieldBinding = maskedTextInputLayout.binding;
		// Swapping the transformation method can move the cursor, so the caret position is saved
		// here and restored after the swap.
		int selectionStart = inputFieldBinding.textInput.getSelectionStart();
		if (maskedTextInputLayout.passwordVisible) {
            //            Show the text unmasked
			inputFieldBinding.textInput.setTransformationMethod(null);
			inputFieldBinding.icon.setImageResource(2131230962);
		} else {
            //            Mask the text again
			inputFieldBinding.textInput.setTransformationMethod(new PasswordTransformationMethod());
			inputFieldBinding.icon.setImageResource(2131230964);
		}
		inputFieldBinding.textInput.setSelection(selectionStart);
		// The flag flips only after the mask and icon change, so on the next tap it again
		// describes the state being left.
		maskedTextInputLayout.passwordVisible = !maskedTextInputLayout.passwordVisible;
	}

	public final TextInputEditText getEditText() {
		return this.editText;
	}

	public final void setEditTextFocusListener(AddAccountFocusListener addAccountFocusListener) {
		this.binding.textInput.setOnFocusChangeListener(addAccountFocusListener);
	}
}
