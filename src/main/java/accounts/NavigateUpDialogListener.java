/*
 * Navigates up from the held SelectAccountFragment's navigation controller when any dialog button
 * is pressed, since which is never checked.
 */
package accounts;

import android.content.DialogInterface;

import com.jaldeno.vip.flows.funding.selectaccount.SelectAccountFragment;

import app.binding2.AppHelpers;

public final class NavigateUpDialogListener implements DialogInterface.OnClickListener {
    public final SelectAccountFragment fragment;

    public NavigateUpDialogListener(SelectAccountFragment selectAccountFragment) {
        this.fragment = selectAccountFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Pops the current destination off the back stack of the controller found for this
        // fragment.
        AppHelpers.findNavController(this.fragment).navigateUp();
    }
}
