/*
 * Handles editor actions on the add-account screen: on the done action it clears the field's focus
 * and hides the keyboard through the fragment, and it reports every action as handled.
 */
package accounts;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jaldeno.vip.flows.funding.selectaccount.AddAccountFragment;

import app.binding2.AppHelpers;

public final class AddAccountEditorActionListener implements TextView.OnEditorActionListener {
    public final AddAccountFragment fragment;

    public AddAccountEditorActionListener(AddAccountFragment addAccountFragment) {
        this.fragment = addAccountFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AddAccountFragment addAccountFragment = this.fragment;
        // 6 is the IME "done" action
        if (actionId == 6) {
            textView.clearFocus();
            AppHelpers.hideKeyboard(addAccountFragment, textView);
        }
        // Returning true for all actions, not only done, tells the TextView the event was
        // consumed, so no default IME handling follows.
        return true;
    }
}
