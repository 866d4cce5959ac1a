/*
 * Serves several screens with one click-listener class: kind chooses the handler, and target and
 * argument are cast to the types that handler needs. Kinds 0 to 2 call a static method on their
 * target, and any other kind runs a wrapped listener and then dismisses a Snackbar.
 */
package accounts;

import android.view.View;

import com.jaldeno.vip.dao.patron.BankAccount;
import com.jaldeno.vip.flows.tito.redeemtito.TitoManualEntry;
import com.google.android.material.snackbar.Snackbar;

import app.binding3.ActionEditBinding;
import kotlin.jvm.functions.Function1;
import app.transactions.ImageTarget;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind must be paired with matching target and argument types, or onClick throws a
     * ClassCastException; BankAccountAdapter, for example, passes itself, 0 and the row's account.
     */
    public ClickDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                BankAccountAdapter.selectAccount$lambda$6((BankAccountAdapter) target, (BankAccount) argument);
                return;
            case 1:
                TitoManualEntry.onSubmitClicked((TitoManualEntry) target, (ActionEditBinding) argument);
                return;
            case 2:
                ImageTarget.handleClick((ImageTarget) target, (Function1) argument);
                return;
            // The wrapped listener gets the same clicked view and runs before the Snackbar is
            // dismissed.
            default:
                ((View.OnClickListener) argument).onClick(view); ((Snackbar) target).dismiss();
                return;
        }
    }
}
