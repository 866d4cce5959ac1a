/*
 * Handles a dialog button press with one of three actions chosen by type, which also decides how
 * fragment and payload are cast. Type 0 clears a KeypadFragment's amount and then runs the retry
 * callback. Type 1 deletes a bank account through SelectAccountFragment. Any other type starts
 * resolution of a ResolvableApiException from the fragment's activity.
 */
package app.funding.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;

import com.jaldeno.vip.dao.patron.BankAccount;
import com.jaldeno.vip.flows.funding.selectaccount.SelectAccountFragment;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, so the fragment and payload given to the constructor must be
     * the types that branch casts them to.
     */
    public final int type;
    public final Fragment fragment;
    public final Object payload;

    public DialogClickListener(final Fragment fragment, final Object payload, final int type) {
        this.type = type;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.type) {
            case 0: {
                final KeypadFragment keypadFragment = (KeypadFragment)this.fragment;
                final Function0 onRetry = (Function0)this.payload;
                final int stability = KeypadFragment.stability;
                Intrinsics.checkNotNullParameter((Object)keypadFragment, "this$0");
                Intrinsics.checkNotNullParameter((Object)onRetry, "$onRetry");
                // The amount is cleared before the retry callback runs, so the retried step starts
                // from an empty amount.
                keypadFragment.getViewModel().clear();
                onRetry.invoke();
                return;
            }
            case 1:
                SelectAccountFragment.deleteAccount((SelectAccountFragment)this.fragment, (BankAccount)this.payload);
                return;
            default: {
                final Exception exception = (Exception)this.payload;
                final int stability = BleTouchpointViewModel.stability;
                Intrinsics.checkNotNullParameter((Object)this.fragment, "$fragment");
                Intrinsics.checkNotNullParameter((Object)exception, "$e");
                // requireActivity throws when the fragment has no activity, so the resolution is
                // only started while the fragment is added; otherwise the press does nothing.
                if (this.fragment.isAdded()) {
                    // A failure to send the resolution intent is swallowed, and the press then has
                    // no visible effect.
                    try { ((ResolvableApiException)exception).startResolutionForResult(this.fragment.requireActivity(), 0); } catch (android.content.IntentSender.SendIntentException ignored) { }
                }
                return;
            }
        }
    }
}
