/*
 * Collects a new four-digit PIN and submits it. Each keypad tap fills newPin and the next of the
 * boxes digit1 to digit4, and deleting clears the box of the removed digit. The action button is
 * enabled only when the fourth digit arrives. showSpinnerAndReset shows the spinner and starts
 * ResetPinCoroutine. The outcome returns through PatronViewModel's result LiveData to
 * PinResultHandler kind 3. That handler hides the spinner and, for a flagged result, calls
 * completePinReset, which saves the PIN, marks the user onboarded, logs the event and shows an
 * alert.
 */
package com.jaldeno.vip.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import strings.CacheUtil;

import kotlin.text.Regex;

import keypad.AmountValidator;

import app.settings.AppPreferences;

import phoneverify.PhoneVerificationViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding2.AppHelpers;

import app.binding3.EditTextPadBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ResetPinFragment extends Fragment implements AmountValidator {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Each lazy field is created on its first getValue. pinViewModel supplies the result LiveData,
     * and pinHelper is only exposed through getPinHelper.
     */
    private final Lazy pinViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 2), 2));
    private final Lazy pinHelper = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 3), 3));
    /**
     * Digits typed so far. Its length picks which box the next tap fills, and completePinReset
     * saves it.
     */
    private String newPin = "";
    private final Lazy pinStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyInitializer(this, 1));
    private final Lazy serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyInitializer(this, 2));
    /**
     * Set in onCreateView. Every access checks for null and throws
     * UninitializedPropertyAccessException.
     */
    private EditTextPadBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        EditTextPadBinding inflated = EditTextPadBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        inflated.setState(this);
        inflated.setLifecycleOwner(getViewLifecycleOwner());

        // Stored before the result observer is attached, since PinResultHandler kind 3 reads it
        // through getBinding and throws if it is null.
        this.binding = inflated;
        inflated.actionButton.setOnClickListener(new ActionClickListener(this));
        ((PatronViewModel) this.pinViewModel.getValue()).getResultLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserverWrapper(1, new PinResultHandler(this, 3)));
        EditTextPadBinding editTextPadBinding = this.binding;
        if (editTextPadBinding != null) {
            View root = editTextPadBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * Static so PinResultHandler can read the private field; returns null before onCreateView.
     */
    public static final EditTextPadBinding getBinding(ResetPinFragment fragment) {
        return fragment.binding;
    }

    /**
     * Public accessors over private state for callers outside the fragment. getPinViewModel and
     * getPinHelper create their view models on first use.
     */
    public final String getNewPin() { ResetPinFragment fragment = this;
        return fragment.newPin;
    }

    public final PatronViewModel getPinViewModel() { ResetPinFragment fragment = this;
        return (PatronViewModel) fragment.pinViewModel.getValue();
    }

    public final PhoneVerificationViewModel getPinHelper() { ResetPinFragment fragment = this;
        return (PhoneVerificationViewModel) fragment.pinHelper.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(ResetPinFragment fragment) {
        return (ServiceMessageManager) fragment.serviceMessageManager.getValue();
    }

    /**
     * Same keypad action layout as the unlock screen: the left action is invisible (4) and the
     * right action is gone (8).
     */
    @Override
    public final int getLeftActionVisibility() {
        return 4;
    }

    @Override
    public final void onDeleteClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int length = this.newPin.length();
        // Deleting from an empty PIN changes nothing here, but the action button below is still
        // disabled.
        if (length > 0) {
            String newPin = this.newPin;
            String shortened = newPin.substring(0, newPin.length() - 1);
            Intrinsics.checkNotNullExpressionValue(shortened, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.newPin = shortened;
            // The new length equals the index of the box that held the removed digit. For example,
            // "123" becomes "12", the size is 2, and digit3 is cleared.
            int newSize = shortened.length();
            switch (newSize) {
                case 0: {
                    EditTextPadBinding binding = this.binding;
                    if (binding != null) {
                        binding.digit1.setText("");
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    break;
                }
                case 1: {
                    EditTextPadBinding binding = this.binding;
                    if (binding != null) {
                        binding.digit2.setText("");
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    break;
                }
                case 2: {
                    EditTextPadBinding binding = this.binding;
                    if (binding != null) {
                        binding.digit3.setText("");
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    break;
                }
                case 3: {
                    EditTextPadBinding binding = this.binding;
                    if (binding != null) {
                        binding.digit4.setText("");
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    break;
                }
                default:
                    break;
            }
        }

        EditTextPadBinding binding = this.binding;
        if (binding != null) {
            // Any delete leaves fewer than four digits, so the action button is disabled every
            // time.
            binding.actionButton.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public final void onDigitClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast requires every digit key to be a Button; any other view throws
        // ClassCastException.
        String buttonText = ((Button) view).getText().toString();
        // Everything except 0 to 9 is stripped from the label. A label of " 7 " yields "7", and a
        // label with no digits yields an empty string.
        String digit = new Regex("[^0-9]").replace(buttonText, "");
        // The switch keys on the length before the tap, which also picks the box to fill. At
        // length 4 or more no case matches and the tap is ignored.
        switch (this.newPin.length()) {
            case 0: {
                this.newPin = digit;
                EditTextPadBinding binding = this.binding;
                if (binding != null) {
                    binding.digit1.setText(digit);
                    break;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            case 1: {
                // CacheUtil.format combines the current PIN with the new digit.
                this.newPin = CacheUtil.format(this.newPin, digit);
                EditTextPadBinding binding = this.binding;
                if (binding != null) {
                    binding.digit2.setText(digit);
                    break;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            case 2: {
                this.newPin = CacheUtil.format(this.newPin, digit);
                EditTextPadBinding binding = this.binding;
                if (binding != null) {
                    binding.digit3.setText(digit);
                    break;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            case 3: {
                this.newPin = CacheUtil.format(this.newPin, digit);
                EditTextPadBinding binding = this.binding;
                if (binding != null) {
                    binding.digit4.setText(digit);
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                binding = this.binding;
                if (binding != null) {
                    // Only the fourth digit enables the action button; onDeleteClick disables it
                    // again.
                    binding.actionButton.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                break;
            }
        }
    }

    @Override
    public final int getRightActionVisibility() {
        return 8;
    }

    @Override
    public final void onLeftActionClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onRightActionClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Called by PinResultHandler after a flagged reset result. The PIN is saved first, then
     * onboarding is marked done, pin_reset is logged, and an alert is shown whose button is
     * handled by DialogClickListener variant 2.
     */
    public void completePinReset() {
        ((AppPreferences) this.pinStore.getValue()).setPinCode(newPin);
        ((AppPreferences) this.pinStore.getValue()).setOnboarded(true);
        FirebaseAnalytics.getInstance(this.requireContext()).logEvent("pin_reset", null);

        String title = getString(2132017543);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = getString(2132017542);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        AppHelpers.showAlertDialog(this, title, message, new DialogClickListener(this, 2));
    }

    /**
     * Static entry point that takes the fragment as this$0. It shows the spinner, then launches
     * ResetPinCoroutine in the fragment's own lifecycle scope rather than the view's. The reset
     * therefore keeps running if the view is destroyed and is cancelled only when the fragment is
     * destroyed.
     */
    public static void showSpinnerAndReset(final ResetPinFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        var editTextPadBinding = this$0.binding;
        if (editTextPadBinding != null) {
            View spinner = editTextPadBinding.animation;
            Intrinsics.checkNotNullExpressionValue(spinner, "progressSpinner");
            spinner.setVisibility(0);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ResetPinCoroutine(this$0, null));

        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
