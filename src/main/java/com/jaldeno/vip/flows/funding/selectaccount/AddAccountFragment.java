/*
 * Form screen for entering a bank account: thirdInput plus an account number in firstInput and its
 * repeat in secondInput. One shared text watcher re-runs updateSubmitEnabled on every edit, which
 * enables actionButton only when the lengths are valid and the two account entries match.
 * updateMismatchError shows the title view as a mismatch error once neither account field has
 * focus. submitAccount reads the inputs, shows the progress view and launches AddAccountSubmitter
 * in the fragment's lifecycle scope. The public static methods give helper classes access to
 * private members, and all of them need onCreateView to have set binding.
 */
package com.jaldeno.vip.flows.funding.selectaccount;

import accounts.AccountRepositoryViewModel;
import accounts.AddAccountEditorActionListener;
import accounts.AddAccountFocusListener;
import accounts.DependencyLazy;
import accounts.FragmentActivityLazy;
import accounts.FragmentClickListener;
import accounts.FragmentViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding3.MaskedFormBinding;

import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddAccountFragment extends Fragment {

    /**
     * Resolved on first use without locking (NONE), so it must only be read from one thread, as
     * fragment callbacks on the main thread are.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, new FragmentActivityLazy(this, 0), 0));
    /**
     * Set in onCreateView. Every reader checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    private MaskedFormBinding binding;
    private final Lazy accountViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, new FragmentActivityLazy(this, 1), 1));
    /**
     * SYNCHRONIZED, unlike the view model delegates, so a first read from any thread still yields
     * a single instance.
     */
    private final Lazy serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLazy(this, 0));

    /**
     * Refreshes the mismatch error, then sends thirdInput as routing and firstInput as account.
     * The repeat in secondInput is only used for validation and is not passed on.
     */
    public static void submitAccount(AddAccountFragment addAccountFragment) {
        addAccountFragment.updateMismatchError();

        MaskedFormBinding maskedFormBinding = addAccountFragment.binding;
        if (maskedFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        final String routing = String.valueOf(maskedFormBinding.thirdInput.getEditText().getText());

        MaskedFormBinding maskedFormBinding2 = addAccountFragment.binding;
        if (maskedFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final String account = String.valueOf(maskedFormBinding2.firstInput.getEditText().getText());

        MaskedFormBinding maskedFormBinding3 = addAccountFragment.binding;
        if (maskedFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View progressBar = maskedFormBinding3.animation;
        Intrinsics.checkNotNullExpressionValue(progressBar, "addAccountProgress");
        // The progress view is made visible before the launch, so it shows while the coroutine
        // runs.
        progressBar.setVisibility(View.VISIBLE);
        // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed. The
        // routing and account strings are captured at submit time, so later edits do not affect
        // the running request.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addAccountFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAccountSubmitter(addAccountFragment, routing, account, null));
    }

    /**
     * Recomputes the mismatch error first and then the submit button's enabled state.
     */
    public static void onAccountFieldDone(AddAccountFragment addAccountFragment) {
        addAccountFragment.updateMismatchError();
        addAccountFragment.updateSubmitEnabled();
    }

    public static final AccountRepositoryViewModel getViewModel(AddAccountFragment addAccountFragment) {
        return (AccountRepositoryViewModel) addAccountFragment.viewModel.getValue();
    }

    public static final MaskedFormBinding getBinding(AddAccountFragment addAccountFragment) {
        return addAccountFragment.binding;
    }

    public static final PatronViewModel getAccountViewModel(AddAccountFragment addAccountFragment) {
        return (PatronViewModel) addAccountFragment.accountViewModel.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(AddAccountFragment addAccountFragment) {
        return (ServiceMessageManager) addAccountFragment.serviceMessageManager.getValue();
    }

    /**
     * Called by AddAccountTextWatcher after every edit of any of the three inputs.
     */
    public static final void revalidate(AddAccountFragment addAccountFragment) {
        addAccountFragment.updateSubmitEnabled();
    }

    /**
     * Reads all three inputs fresh on each call, so the result depends only on their current text,
     * not on which field changed.
     */
    private final void updateSubmitEnabled() {

        MaskedFormBinding maskedFormBinding = this.binding;
        if (maskedFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string = String.valueOf(maskedFormBinding.thirdInput.getEditText().getText());

        MaskedFormBinding maskedFormBinding2 = this.binding;
        if (maskedFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string2 = String.valueOf(maskedFormBinding2.firstInput.getEditText().getText());

        MaskedFormBinding maskedFormBinding3 = this.binding;
        if (maskedFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string3 = String.valueOf(maskedFormBinding3.secondInput.getEditText().getText());

        MaskedFormBinding maskedFormBinding4 = this.binding;
        if (maskedFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AccountRepositoryViewModel getViewModel = (AccountRepositoryViewModel) viewModel.getValue();
        getViewModel.getClass();

        // Submit is enabled only when every length is in range and both account entries match
        boolean z = true;
        int length = string.length();
        boolean z2 = false;
        // thirdInput must have 8 or 9 characters. Length 9 passes, while length 10 or 7 leaves z2
        // false and the button disabled.
        boolean z3 = 8 <= length && length < 10;

        if (z3) {
            int length2 = string2.length();
            // firstInput needs 4 to 17 characters, and secondInput is held to the same range
            // below.
            boolean z4 = 4 <= length2 && length2 < 18;

            if (z4) {
                int length3 = string3.length();
                if (4 > length3 || length3 >= 18) {
                    z = false;
                }

                // Example: first "12345" and second "12345" with a 9-character thirdInput enable
                // the button. A second entry of "12354" keeps it disabled even though every length
                // fits.
                if (z && Intrinsics.areEqual(string3, string2)) {
                    z2 = true;
                }
            }
        }

        // Set on every call, so an input that becomes invalid disables a button that was enabled
        // before.
        maskedFormBinding4.actionButton.setEnabled(z2);
    }

    /**
     * Drives the title view as the mismatch error, so a half-typed repeat is not flagged until
     * focus has left both account fields.
     */
    private final void updateMismatchError() {

        MaskedFormBinding maskedFormBinding = this.binding;
        if (maskedFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The mismatch error is only shown while neither account field has focus
        if (!maskedFormBinding.secondInput.getEditText().hasFocus()) {

            MaskedFormBinding maskedFormBinding2 = this.binding;
            if (maskedFormBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (!maskedFormBinding2.firstInput.getEditText().hasFocus()) {

                MaskedFormBinding maskedFormBinding3 = this.binding;
                if (maskedFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = String.valueOf(maskedFormBinding3.firstInput.getEditText().getText());

                MaskedFormBinding maskedFormBinding4 = this.binding;
                if (maskedFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string2 = String.valueOf(maskedFormBinding4.secondInput.getEditText().getText());

                MaskedFormBinding maskedFormBinding5 = this.binding;
                if (maskedFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View textView = maskedFormBinding5.title;
                Intrinsics.checkNotNullExpressionValue(textView, "accountNumberMismatchError");
                // 0 is View.VISIBLE and 8 is View.GONE. For example, "1234" against "1243" shows
                // the error, while equal texts hide it; two empty fields count as equal.
                textView.setVisibility(!Intrinsics.areEqual(string, string2) ? 0 : 8);
                return;
            }
        }

        // Reached when either account field has focus; the error is then hidden rather than left
        // as it was.
        MaskedFormBinding maskedFormBinding6 = this.binding;
        if (maskedFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View textView = maskedFormBinding6.title;
        Intrinsics.checkNotNullExpressionValue(textView, "accountNumberMismatchError");
        textView.setVisibility(8);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MaskedFormBinding inflate = MaskedFormBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // binding is assigned before any listener is attached, because each listener calls back
        // into methods that read it.
        this.binding = inflate;

        // A single focus listener instance serves all three inputs.
        AddAccountFocusListener addAccountFocusListener = new AddAccountFocusListener(this);
        inflate.thirdInput.setEditTextFocusListener(addAccountFocusListener);

        MaskedFormBinding maskedFormBinding = this.binding;
        if (maskedFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding.firstInput.setEditTextFocusListener(addAccountFocusListener);

        MaskedFormBinding maskedFormBinding2 = this.binding;
        if (maskedFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding2.secondInput.setEditTextFocusListener(addAccountFocusListener);

        // A single watcher serves all three fields, so an edit in any of them re-evaluates the
        // whole form.
        AddAccountTextWatcher addAccountTextWatcher = new AddAccountTextWatcher(this);
        MaskedFormBinding maskedFormBinding3 = this.binding;
        if (maskedFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding3.thirdInput.getEditText().addTextChangedListener(addAccountTextWatcher);

        MaskedFormBinding maskedFormBinding4 = this.binding;
        if (maskedFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding4.firstInput.getEditText().addTextChangedListener(addAccountTextWatcher);

        MaskedFormBinding maskedFormBinding5 = this.binding;
        if (maskedFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding5.secondInput.getEditText().addTextChangedListener(addAccountTextWatcher);

        MaskedFormBinding maskedFormBinding6 = this.binding;
        if (maskedFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the repeat field gets the keyboard action listener.
        maskedFormBinding6.secondInput.getEditText().setOnEditorActionListener(new AddAccountEditorActionListener(this));

        MaskedFormBinding maskedFormBinding7 = this.binding;
        if (maskedFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        maskedFormBinding7.actionButton.setOnClickListener(new FragmentClickListener(this, 2));

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
