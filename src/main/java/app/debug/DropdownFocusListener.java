/*
 * Focus handler that opens the autocomplete field's suggestion list when the field gains focus and
 * closes it when focus leaves, so suggestions appear without typing.
 */
package app.debug;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.binding3.FormLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final FormLayoutBinding binding;

    public DropdownFocusListener(FormLayoutBinding binding) {
        this.binding = binding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        FormLayoutBinding binding = this.binding;
        // This throws NullPointerException at once if the listener was built with a null binding.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        AutoCompleteTextView autoCompleteField = binding.autoCompleteField;
        if (hasFocus) {
            autoCompleteField.showDropDown();
        } else {
            autoCompleteField.dismissDropDown();
        }
    }
}
