package com.jaldeno.vip.pin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jaldeno.vip.activities.MainActivity;

/**
 * The PIN screens' dialog buttons. 0: the PIN cannot be updated, the screen's activity closes;
 * 1: five wrong PINs without a VIP Preferred account, the PIN is reset by an SMS code; 2: the new
 * PIN is stored, the app starts again on the PIN entry.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    final Fragment fragment;

    public DialogClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 1:
                EnterPinFragment.onPhoneNumberRequest((EnterPinFragment) this.fragment);
                break;
            default: {
                Intent intent = new Intent(this.fragment.requireContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.fragment.startActivity(intent);
            }
        }
    }
}
