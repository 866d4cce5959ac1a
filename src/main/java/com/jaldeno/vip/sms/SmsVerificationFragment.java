/*
 * A fragment where a code is typed on an on-screen keypad and sent for phone verification. The
 * keypad callbacks from AmountValidator edit binding.amountInput directly. onCreateView builds the
 * binding first and then attaches two LiveData observers from the view model: verification results
 * and errors, each handled by a VerificationResultHandler. Every method that touches binding
 * throws UninitializedPropertyAccessException if it runs before onCreateView has assigned it. The
 * static helpers let collaborators such as VerificationResultHandler reach the binding, the
 * message manager, and the submit and resend actions.
 */
package com.jaldeno.vip.sms;

import app.binding3.InverseInputBindingBase;
import keypad.AmountValidator;
import app.fragment.ActivityProvider;
import app.fragment.ViewModelLazy;
import onboarding.LazyServiceResolver;
import phoneverify.PhoneVerificationViewModel;
import phoneverify.SmsClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.text.Regex;

public final class SmsVerificationFragment extends Fragment implements AmountValidator {
    private InverseInputBindingBase binding;
    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the view model is resolved on the
     * first getValue without guarding against two threads racing.
     */
    private final Lazy viewModel;
    /**
     * SYNCHRONIZED locks the first access, so concurrent callers all receive the same single
     * instance.
     */
    private final Lazy serviceMessageManager;

    public SmsVerificationFragment() {
        super();
        ActivityProvider ownerProducer = new ActivityProvider(this, 0);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, ownerProducer, 0));
        this.serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyServiceResolver(this, 5));
    }

    /**
     * Sends whatever is currently in the input field, possibly empty, to submitToken.
     */
    public static void access$submitCode(SmsVerificationFragment $this) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this, "this$0");
        PhoneVerificationViewModel vm = (PhoneVerificationViewModel) $this.viewModel.getValue();
        if ($this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vm.submitToken($this.binding.amountInput.getText().toString());
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached. The toast uses
     * duration 1, Toast.LENGTH_LONG.
     */
    public static void access$resendCode(SmsVerificationFragment $this) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this, "this$0");
        PhoneVerificationViewModel vm = (PhoneVerificationViewModel) $this.viewModel.getValue();
        FragmentActivity requireActivity = $this.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        vm.startSmsVerification(requireActivity);
        Toast.makeText($this.getContext(), $this.getString(2132017274), 1).show();
    }

    /**
     * Returns the raw field, which is null before onCreateView, so callers must check it.
     */
    public static final InverseInputBindingBase access$getBinding$p(SmsVerificationFragment $this) {
        return $this.binding;
    }

    public static final ServiceMessageManager access$getServiceMessageManager(SmsVerificationFragment $this) {
        return (ServiceMessageManager) $this.serviceMessageManager.getValue();
    }

    @Override
    public final int getLeftActionVisibility() {
        // 4 is View.INVISIBLE: the left key is hidden but keeps its space in the keypad layout.
        return 4;
    }

    @Override
    public final int getRightActionVisibility() {
        // 8 is View.GONE: the right key is removed from the layout.
        return 8;
    }

    /**
     * Appends only the digits of the pressed key's label. For example, with "12" in the field, a
     * key labelled "7" gives "127", and a label with no digits leaves the text unchanged. The view
     * must be a Button, or the cast throws ClassCastException.
     */
    @Override
    public final void onDigitClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable oldText = this.binding.amountInput.getText();
        CharSequence text = ((Button) view).getText();
        Regex regex = new Regex("[^0-9]");
        String newText = oldText + regex.replace(text.toString(), "");
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.amountInput.setText(newText);
    }

    @Override
    public final void onDeleteClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String text = this.binding.amountInput.getText().toString();
        // An empty field is left as it is; otherwise the last character is dropped, so "127"
        // becomes "12".
        if (text.length() == 0) {
            return;
        }
        int length = text.length() - 1;
        String substring = text.substring(0, length);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.amountInput.setText(substring);
    }

    @Override
    public final void onLeftActionClick(View view) {
        // Both side actions do nothing beyond the non-null check on the view.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onRightActionClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        InverseInputBindingBase inflate = InverseInputBindingBase.inflate(inflater, container);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The fragment is the keypad's validator, so digit and delete presses in the layout come
        // back to onDigitClick and onDeleteClick.
        inflate.setValidator(this);
        inflate.setFormatter((PhoneVerificationViewModel) viewModel.getValue());
        // The view's lifecycle, not the fragment's, is used so binding updates stop when the view
        // is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        // Assigned before the observers and listeners are attached, because their callbacks read
        // binding.
        binding = inflate;

        // Observing with getViewLifecycleOwner removes these observers when the view is destroyed.
        // A later onCreateView therefore adds fresh ones rather than stacking duplicates.
        LiveDataObserverWrapper observer = new LiveDataObserverWrapper(new VerificationResultHandler(this, 0));
        ((PhoneVerificationViewModel) this.viewModel.getValue()).getVerifiedLive().observe(getViewLifecycleOwner(), observer);

        LiveDataObserverWrapper observer2 = new LiveDataObserverWrapper(new VerificationResultHandler(this, 1));
        ((PhoneVerificationViewModel) this.viewModel.getValue()).getErrorLive().observe(getViewLifecycleOwner(), observer2);

        InverseInputBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.inverseButton.setOnClickListener(new SmsClickListener(this, 0));
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.actionButton.setOnClickListener(new SmsClickListener(this, 1));

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            View root = viewDataBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
