/*
 * Screen listing the patron's bank accounts in a RecyclerView, where the user can pick one or, in
 * edit mode, select one to delete. Remote-config flags from accessPolicy decide whether adding and
 * deleting are offered. updateUi turns those flags, editMode and the account count into button,
 * hint and selection state, then invalidates the options menu so onPrepareOptionsMenu recomputes
 * the edit and done items. AccountChangeHandler instances handle taps and the end of loading
 * through the static accessors, and the menu items flip editMode. binding and bankAccountAdapter
 * are set in onCreateView and onViewCreated and must exist before updateUi or the handlers run.
 */
package com.jaldeno.vip.flows.funding.selectaccount;

import accounts.BankAccountAdapter;
import accounts.DependencyLazy;
import accounts.DismissDialogListener;
import accounts.FragmentActivityLazy;
import accounts.FragmentClickListener;
import accounts.FragmentViewModelLazy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding3.ListScreenBinding2;

import com.jaldeno.vip.R;
import com.jaldeno.vip.dao.patron.BankAccount;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import app.settings.RemoteConfigManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.funding.redeem.FundsViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.funding.ui.DialogClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectAccountFragment extends Fragment {

    /**
     * Both view models come from FragmentViewModelLazy delegates created on first access without
     * locking. accountStore holds the chosen account, and accountViewModel holds the account list
     * and loading flag.
     */
    private final Lazy accountStore = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, new FragmentActivityLazy(this, 2), 2));
    private final Lazy accountViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, new FragmentActivityLazy(this, 3), 3));

    private ListScreenBinding2 binding;
    /**
     * Created in onViewCreated. getBankAccountAdapter returns it raw, so its callers check for
     * null themselves.
     */
    private BankAccountAdapter bankAccountAdapter;
    private final Lazy serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLazy(this, 1));
    /**
     * True while the user is deleting accounts. The menu items set and clear it,
     * AccountChangeHandler clears it when at most one account remains, and updateUi,
     * onPrepareOptionsMenu and the tap handler read it.
     */
    private boolean editMode;
    /**
     * Lazy RemoteConfigManager supplying the add and delete flags. The flags are queried on every
     * use rather than kept in fields here.
     */
    private final Lazy accessPolicy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLazy(this, 2));

    /**
     * Does nothing when no account is selected. Otherwise it asks for confirmation, and the
     * positive button's DialogClickListener gets the account captured now, not re-read on confirm.
     */
    public static void showDeleteConfirmation(SelectAccountFragment selectAccountFragment) {
        BankAccountAdapter bankAccountAdapter = selectAccountFragment.bankAccountAdapter;
        if (bankAccountAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
            throw null;
        }
        BankAccount selectedAccount = bankAccountAdapter.getSelectedAccount();
        if (selectedAccount != null) {
            new MaterialAlertDialogBuilder(selectAccountFragment.requireContext())
                    .setTitle(selectAccountFragment.getString(2132017307))
                    .setMessage(selectAccountFragment.getString(2132017296))
                    .setPositiveButton(selectAccountFragment.getString(2132017306), new DialogClickListener(selectAccountFragment, selectedAccount, 1))
                    .setNegativeButton(selectAccountFragment.getString(2132017241), new DismissDialogListener())
                    .create().show();
        }
    }

    /**
     * Runs SelectAccountSubmitter for the given account in lifecycleScope, so the work is
     * cancelled if the fragment's lifecycle ends first.
     */
    public static void deleteAccount(SelectAccountFragment selectAccountFragment, BankAccount bankAccount) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(selectAccountFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAccountSubmitter(selectAccountFragment, bankAccount, null));
    }

    /**
     * The static accessors let package classes such as AccountChangeHandler reach private state.
     * The binding and adapter accessors return the raw fields, possibly null.
     */
    public static final BankAccountAdapter getBankAccountAdapter(SelectAccountFragment selectAccountFragment) {
        return selectAccountFragment.bankAccountAdapter;
    }

    public static final ListScreenBinding2 getBinding(SelectAccountFragment selectAccountFragment) {
        return selectAccountFragment.binding;
    }

    public static final FundsViewModel getAccountStore(SelectAccountFragment selectAccountFragment) {
        return (FundsViewModel) selectAccountFragment.accountStore.getValue();
    }

    public static final boolean isEditMode(SelectAccountFragment selectAccountFragment) {
        return selectAccountFragment.editMode;
    }

    public static final PatronViewModel getAccountViewModel(SelectAccountFragment selectAccountFragment) {
        return (PatronViewModel) selectAccountFragment.accountViewModel.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(SelectAccountFragment selectAccountFragment) {
        return (ServiceMessageManager) selectAccountFragment.serviceMessageManager.getValue();
    }

    /**
     * Only resets the flag; AccountChangeHandler follows it with refreshAfterChange to redraw.
     */
    public static final void clearEditMode(SelectAccountFragment selectAccountFragment) {
        selectAccountFragment.editMode = false;
    }

    public static final void refreshAfterChange(SelectAccountFragment selectAccountFragment) {
        selectAccountFragment.updateUi();
    }

    /**
     * Chooses one of three layouts: adding disabled; adding enabled with both edit mode and
     * deletion on; or adding enabled otherwise. Each branch sets only the views it names, and
     * other views keep their earlier state. It reads binding and bankAccountAdapter, so it must
     * run after onViewCreated.
     */
    private final void updateUi() {

        boolean isAddAccountEnabled = ((RemoteConfigManager) accessPolicy.getValue()).isAddAccountEnabled();
        int i = 0;

        if (isAddAccountEnabled) {
            ListScreenBinding2 listScreenBinding2 = this.binding;

            if (listScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View textView = listScreenBinding2.title;
            Intrinsics.checkNotNullExpressionValue(textView, "addAccountText");
            textView.setVisibility(8);


            // Edit mode counts only when deletion is enabled as well. editMode true with deletion
            // off falls through to the normal list layout.
            if (this.editMode && ((RemoteConfigManager) accessPolicy.getValue()).isDeleteAccountEnabled()) {

                ListScreenBinding2 listScreenBinding22 = this.binding;
                if (listScreenBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View materialButton = listScreenBinding22.secondaryButton;
                Intrinsics.checkNotNullExpressionValue(materialButton, "btnDeleteAccount");
                materialButton.setVisibility(0);

                ListScreenBinding2 listScreenBinding23 = this.binding;
                if (listScreenBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visible but disabled until a tap on an account enables it through
                // AccountChangeHandler kind 0.
                listScreenBinding23.secondaryButton.setEnabled(false);

                ListScreenBinding2 listScreenBinding24 = this.binding;
                if (listScreenBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View materialButton2 = listScreenBinding24.primaryButton;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "btnAddAccount");
                materialButton2.setVisibility(8);

                ListScreenBinding2 listScreenBinding25 = this.binding;
                if (listScreenBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View tooManyAccounts = listScreenBinding25.statusText;
                Intrinsics.checkNotNullExpressionValue(tooManyAccounts, "tooManyAccounts");
                tooManyAccounts.setVisibility(8);

                ListScreenBinding2 listScreenBinding26 = this.binding;
                if (listScreenBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = getString(2132017269);
                listScreenBinding26.hintText.setText(string);

                BankAccountAdapter bankAccountAdapter = this.bankAccountAdapter;
                if (bankAccountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
                    throw null;
                }
                // Clears the highlighted account, so a deletion needs a fresh tap.
                bankAccountAdapter.setSelectedAccount(null);

            } else {
                PatronViewModel accountViewModel = (PatronViewModel) this.accountViewModel.getValue();
                List<BankAccount> bankAccounts = accountViewModel.getBankAccounts();
                // Adding is only offered while fewer than four accounts exist
                boolean z = bankAccounts.size() < 4;
                ListScreenBinding2 listScreenBinding27 = this.binding;
                if (listScreenBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View materialButton3 = listScreenBinding27.primaryButton;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "btnAddAccount");
                // Example: with 3 accounts primaryButton is shown and statusText hidden; with 4 or
                // more, primaryButton is hidden and statusText shown.
                materialButton3.setVisibility(z ? 0 : 8);

                ListScreenBinding2 listScreenBinding28 = this.binding;
                if (listScreenBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View tooManyAccounts = listScreenBinding28.statusText;
                Intrinsics.checkNotNullExpressionValue(tooManyAccounts, "tooManyAccounts");
                // i is still 0, View.VISIBLE, so statusText shows exactly when primaryButton is
                // hidden.
                tooManyAccounts.setVisibility(z ? 8 : i);

                ListScreenBinding2 listScreenBinding29 = this.binding;
                if (listScreenBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View materialButton4 = listScreenBinding29.secondaryButton;
                Intrinsics.checkNotNullExpressionValue(materialButton4, "btnDeleteAccount");
                materialButton4.setVisibility(8);

                ListScreenBinding2 listScreenBinding30 = this.binding;
                if (listScreenBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string2 = getString(2132017268);
                listScreenBinding30.hintText.setText(string2);

                BankAccountAdapter bankAccountAdapter2 = this.bankAccountAdapter;
                if (bankAccountAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
                    throw null;
                }

                FundsViewModel selectAccountViewModel = (FundsViewModel) this.accountStore.getValue();
                // Outside edit mode the adapter highlights whatever account accountStore currently
                // holds.
                bankAccountAdapter2.setSelectedAccount(selectAccountViewModel.getBankAccount());
            }
        } else {
            // With adding disabled only title, primaryButton and statusText are set;
            // secondaryButton, hintText and the adapter selection are left untouched.
            ListScreenBinding2 listScreenBinding31 = this.binding;
            if (listScreenBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            View textView2 = listScreenBinding31.title;
            Intrinsics.checkNotNullExpressionValue(textView2, "addAccountText");
            textView2.setVisibility(0);

            ListScreenBinding2 listScreenBinding32 = this.binding;
            if (listScreenBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View materialButton5 = listScreenBinding32.primaryButton;
            Intrinsics.checkNotNullExpressionValue(materialButton5, "btnAddAccount");
            materialButton5.setVisibility(8);

            ListScreenBinding2 listScreenBinding33 = this.binding;
            if (listScreenBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View tooManyAccounts2 = listScreenBinding33.statusText;
            Intrinsics.checkNotNullExpressionValue(tooManyAccounts2, "tooManyAccounts");
            tooManyAccounts2.setVisibility(8);
        }

        // The menu is rebuilt after every redraw so the edit and done items follow editMode.
        // getActivity is null once the fragment is detached, and the step is then skipped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Menu items are inflated only when deletion is enabled; otherwise this fragment adds no
        // items and does not call super.
        if (((RemoteConfigManager) accessPolicy.getValue()).isDeleteAccountEnabled()) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(2131689473, menu);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ListScreenBinding2 inflate = ListScreenBinding2.inflate(layoutInflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        FundsViewModel value = (FundsViewModel) this.accountStore.getValue();
        // With the view lifecycle owner set, LiveData bound in the layout stops being observed
        // when the view is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = inflate;
        // Without this call the options menu callbacks below would not run for this fragment.
        setHasOptionsMenu(true);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // doneEditing leaves edit mode and editBankAccounts enters it. Both redraw through
        // updateUi and consume the event, and other ids go to the superclass.
        if (itemId != R.id.doneEditing) {
            if (itemId != R.id.editBankAccounts) {
                return super.onOptionsItemSelected(menuItem);
            }
            this.editMode = true;
            updateUi();
            return true;
        } else {
            this.editMode = false;
            updateUi();
            return true;
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");

        boolean isDeleteAccountEnabled = ((RemoteConfigManager) accessPolicy.getValue()).isDeleteAccountEnabled();
        // The items exist only when onCreateOptionsMenu inflated the menu under the same flag;
        // findItem would return null otherwise.
        if (isDeleteAccountEnabled) {
            MenuItem item = menu.findItem(R.id.editBankAccounts);
            PatronViewModel accountViewModel = (PatronViewModel) this.accountViewModel.getValue();
            // Example: with 2 accounts and not editing, editBankAccounts shows and doneEditing
            // hides. With 1 account both stay hidden whatever editMode is.
            item.setVisible(accountViewModel.getBankAccounts().size() > 1 && !this.editMode);

            MenuItem item2 = menu.findItem(R.id.doneEditing);
            PatronViewModel accountViewModel2 = (PatronViewModel) this.accountViewModel.getValue();
            item2.setVisible(accountViewModel2.getBankAccounts().size() > 1 && this.editMode);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        // Redraws on every return to the screen from the current view model data and flags.
        updateUi();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Kind 0 makes the handler the adapter's tap callback.
        AccountChangeHandler accountChangeHandler = new AccountChangeHandler(this, 0);
        this.bankAccountAdapter = new BankAccountAdapter(accountChangeHandler);
        ListScreenBinding2 listScreenBinding2 = this.binding;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getContext();
        // Orientation 1 is vertical, and the list is not reversed.
        listScreenBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ListScreenBinding2 listScreenBinding22 = this.binding;
        if (listScreenBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BankAccountAdapter bankAccountAdapter = this.bankAccountAdapter;
        if (bankAccountAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankAccountAdapter");
            throw null;
        }
        listScreenBinding22.recyclerView.setAdapter(bankAccountAdapter);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), 1);
        // checkNotNull throws if the drawable cannot be loaded, rather than giving the decoration
        // a null divider.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131230893);
        Intrinsics.checkNotNull(drawable);
        dividerDecoration.setDrawable(drawable);
        ListScreenBinding2 listScreenBinding23 = this.binding;
        if (listScreenBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listScreenBinding23.recyclerView.addItemDecoration(dividerDecoration);
        PatronViewModel accountViewModel = (PatronViewModel) this.accountViewModel.getValue();
        LiveData<Boolean> isLoading = accountViewModel.isLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observed with the view's lifecycle owner, so the observer goes away with the view and is
        // added again on the next onViewCreated. Kind 1 reacts when loading turns false.
        isLoading.observe(viewLifecycleOwner, new FunctionObserver(new AccountChangeHandler(this, 1)));

        ListScreenBinding2 listScreenBinding24 = this.binding;
        if (listScreenBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listScreenBinding24.primaryButton.setOnClickListener(new FragmentClickListener(this, 0));

        ListScreenBinding2 listScreenBinding25 = this.binding;
        if (listScreenBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listScreenBinding25.secondaryButton.setOnClickListener(new FragmentClickListener(this, 1));
    }
}
