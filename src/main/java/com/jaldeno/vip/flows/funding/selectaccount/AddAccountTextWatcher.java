/*
 * Forwards every finished text change to AddAccountFragment.revalidate so the submit button
 * follows the inputs, and leaves the before and during callbacks empty.
 */
package com.jaldeno.vip.flows.funding.selectaccount;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddAccountTextWatcher implements TextWatcher {
    final AddAccountFragment fragment;

    AddAccountTextWatcher(AddAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AddAccountFragment.revalidate(this.fragment);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
