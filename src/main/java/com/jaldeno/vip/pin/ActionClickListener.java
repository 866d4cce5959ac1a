package com.jaldeno.vip.pin;

import android.view.View;

/** The reset screen's action button: submits the new PIN. */
public final class ActionClickListener implements View.OnClickListener {
    final ResetPinFragment fragment;

    public ActionClickListener(ResetPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResetPinFragment.showSpinnerAndReset(this.fragment);
    }
}
