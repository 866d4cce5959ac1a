/*
 * Callback with two behaviours chosen by kind, both acting on a SelectAccountFragment through its
 * static accessors. Kind 0 is handed to the BankAccountAdapter as its callback and receives a
 * BankAccount. Kind 1 is wrapped in a FunctionObserver on the patron view model's loading LiveData
 * and receives a Boolean. Both read or change the fragment's edit mode, adapter and binding, so
 * they expect onViewCreated to have set these up first.
 */
package com.jaldeno.vip.flows.funding.selectaccount;

import accounts.BankAccountAdapter;

import app.binding3.ListScreenBinding2;

import com.jaldeno.vip.dao.patron.BankAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding2.AppHelpers;

/**
 * Lambda(1) declares arity one, matching the single value that invoke receives from the adapter or
 * the observer.
 */
final class AccountChangeHandler extends Lambda implements Function1 {
    final SelectAccountFragment fragment;
    /**
     * Selects the branch in invoke. 0 handles account taps, and any other value takes the loading
     * branch; the fragment creates only 0 and 1.
     */
    public final int kind;

    public AccountChangeHandler(SelectAccountFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SelectAccountFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                // Throws if the adapter passes a null account, before any state changes.
                Intrinsics.checkNotNullParameter((BankAccount) value, "it");
                // In edit mode with two or more accounts, a tap only enables secondaryButton,
                // which updateUi left disabled. With one account, or outside edit mode, the tap
                // picks the account. For example, 3 accounts and not editing stores the tapped
                // account and pops back.
                if (SelectAccountFragment.isEditMode(fragment) && SelectAccountFragment.getAccountViewModel(fragment).getBankAccounts().size() > 1) {
                    ListScreenBinding2 binding = SelectAccountFragment.getBinding(fragment);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.secondaryButton.setEnabled(true);

                }
                else {
                    // The choice is stored in the shared FundsViewModel before navigateUp, so it
                    // is in place when this screen is left.
                    SelectAccountFragment.getAccountStore(fragment).setBankAccount((BankAccount) value);

                    AppHelpers.findNavController(fragment).navigateUp();
                }
                return unit;
            default:

                // Acts only when loading has finished. true and null both skip the block and just
                // return Unit.
                if (Intrinsics.areEqual((Boolean) value, Boolean.FALSE)) {
                    BankAccountAdapter bankAccounADapter = SelectAccountFragment.getBankAccountAdapter(fragment);
                    if (bankAccounADapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
                        throw null;
                    }
                    // Refills the rows from the view model's current list each time loading ends,
                    // before the size check below reads the same list.
                    bankAccounADapter.setAccounts(SelectAccountFragment.getAccountViewModel(fragment).getBankAccounts());
                    // With one or no account, edit mode is left; then, and outside edit mode, the
                    // UI and menu are redrawn. In edit mode with more accounts, the selection is
                    // cleared so deletion needs a fresh tap.
                    if (SelectAccountFragment.getAccountViewModel(fragment).getBankAccounts().size() <= 1 || !SelectAccountFragment.isEditMode(fragment)) {
                        // editMode is reset before refreshAfterChange, so updateUi builds the
                        // non-edit layout and the invalidated menu shows the matching items.
                        SelectAccountFragment.clearEditMode(fragment);
                        SelectAccountFragment.refreshAfterChange(fragment);
                    } else if (SelectAccountFragment.isEditMode(fragment)) {
                        BankAccountAdapter bankAccountADapter2 = SelectAccountFragment.getBankAccountAdapter(fragment);
                        if (bankAccountADapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
                            throw null;
                        }
                        bankAccountADapter2.setSelectedAccount(null);
                    }
                }
                return unit;
        }
    }
}
