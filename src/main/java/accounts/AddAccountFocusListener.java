/*
 * Calls AddAccountFragment.onAccountFieldDone with the held fragment on every focus change, both
 * when focus is gained and when it is lost, because hasFocus is never checked.
 */
package accounts;

import android.view.View;

import com.jaldeno.vip.flows.funding.selectaccount.AddAccountFragment;

public final class AddAccountFocusListener implements View.OnFocusChangeListener {
    public final AddAccountFragment fragment;

    public AddAccountFocusListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AddAccountFragment.onAccountFieldDone(this.fragment);
    }
}
