/*
 * Handles clicks on the account-selection screens, choosing the action by variant. Variant 0
 * navigates from SelectAccountFragment, variant 1 asks SelectAccountFragment to show a delete
 * confirmation, and any other variant submits through AddAccountFragment.
 */
package accounts;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldeno.vip.flows.funding.selectaccount.AddAccountFragment;
import com.jaldeno.vip.flows.funding.selectaccount.SelectAccountFragment;

import app.binding2.AppHelpers;

public final class FragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    /**
     * The fragment must be the type its variant expects, or the first click fails with a
     * ClassCastException.
     */
    public FragmentClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                {
                    SelectAccountFragment selectAccountFragment = (SelectAccountFragment) fragment;
                    // Navigates to the destination or action with this resource ID, passing no
                    // arguments and no navigation options.
                    AppHelpers.findNavController(selectAccountFragment).navigate(2131361856, null, null);
                    return;
                }
            case 1:
                SelectAccountFragment.showDeleteConfirmation((SelectAccountFragment) fragment);
                return;
            default:
                AddAccountFragment.submitAccount((AddAccountFragment) fragment);
                return;
        }
    }
}
