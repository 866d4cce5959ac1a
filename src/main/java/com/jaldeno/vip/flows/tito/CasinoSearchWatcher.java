/*
 * Text watcher that reruns SelectCasinoFragment.applyCustomerSelection on each text change and
 * leaves the before and after hooks empty.
 */
package com.jaldeno.vip.flows.tito;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding3.AutoCompleteActionBinding;

public final class CasinoSearchWatcher implements TextWatcher {
    final AutoCompleteActionBinding callback;

    final SelectCasinoFragment fragment;

    CasinoSearchWatcher(SelectCasinoFragment selectCasinoFragment, AutoCompleteActionBinding bVar) {
        this.fragment = selectCasinoFragment;
        this.callback = bVar;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, including deletions, with null as the second argument and the stored
        // binding as the third.
        SelectCasinoFragment.applyCustomerSelection(fragment, null, callback);
    }
}
