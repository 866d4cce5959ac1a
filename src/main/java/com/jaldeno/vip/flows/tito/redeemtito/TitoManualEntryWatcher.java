/*
 * Keeps the manual TITO entry screen in step with its text field. After each edit it enables the
 * action button only for an 18-character entry and writes the text into the entry fragment's view
 * model.
 */
package com.jaldeno.vip.flows.tito.redeemtito;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding3.ActionEditBinding;

public final class TitoManualEntryWatcher implements TextWatcher {

    final ActionEditBinding binding;
    final TitoManualEntry entry;

    TitoManualEntryWatcher(ActionEditBinding binding, TitoManualEntry entry) {
        this.binding = binding;
        this.entry = entry;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A 17-character entry leaves the button disabled. A null Editable becomes "null", which
        // has length 4, so the button is disabled then too.
        boolean valid = String.valueOf(editable).length() == 18;
        binding.actionButton.setEnabled(valid);

        TitoManualEntry.getViewModel(this.entry).setTicketNumber(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }
}
