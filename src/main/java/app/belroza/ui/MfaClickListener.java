/*
 * Handles clicks on the MFA verification screen. Tag 0 pops back through the fragment's nav
 * controller, and any other tag delegates to VerifyMfaFragment.handleActionClick.
 */
package app.belroza.ui;

import android.view.View;

import app.binding2.AppHelpers;

import com.jaldeno.vip.flows.belroza.VerifyMfaFragment;

public final class MfaClickListener implements View.OnClickListener {
    public final int tag;

    public final VerifyMfaFragment fragment;

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, and only tag and fragment decide the action.
        clickListener(this.fragment, this.tag);
    }

    private void clickListener(VerifyMfaFragment fragment, int tag){
        switch (tag) {
            case 0:
                AppHelpers.findNavController(fragment).navigateUp();
                break;

            default:
                VerifyMfaFragment.handleActionClick(fragment);
                break;
        }
    }

    public MfaClickListener(VerifyMfaFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }
}
