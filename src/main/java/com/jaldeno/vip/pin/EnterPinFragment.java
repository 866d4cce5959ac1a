/*
 * Runs the PIN unlock screen. Keypad taps through the AmountValidator callbacks build enteredPin,
 * and each change replays a range of the Lottie animation on primaryButton. The fourth character
 * triggers a comparison with the PIN saved in AppPreferences: a match resets PatronViewModel's
 * attempt count and plays a success range, and a mismatch goes to handleWrongPin, which locks the
 * user out at five failures. onStart shows a biometric prompt. onCreateView wires three
 * PhoneVerificationViewModel streams to PinResultHandler and registers the launcher used by
 * onPhoneNumberRequest.
 */
package com.jaldeno.vip.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.flows.pinlockout.PinLockoutActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import keypad.AmountValidator;

import app.settings.AppPreferences;

import phoneverify.PhoneVerificationViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding2.AppHelpers;

import app.binding3.ContainerWithNumberPadBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class EnterPinFragment extends Fragment implements AmountValidator {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The three lazy fields are created on first use. pinHelper yields the
     * PhoneVerificationViewModel, pinViewModel the PatronViewModel that keeps the attempt count,
     * and pinStore the AppPreferences holding the saved PIN.
     */
    private final Lazy pinHelper;
    private final Lazy pinViewModel;
    private final Lazy pinStore;
    /**
     * Set in onCreateView. Every use checks it and throws UninitializedPropertyAccessException if
     * it is still null.
     */
    private ContainerWithNumberPadBindingBase binding;
    private String enteredPin;
    /**
     * Length of enteredPin before its latest change. updatePinDots uses it as the starting point
     * of the animation range.
     */
    private int previousPinLength;
    private final MainThreadExecutor mainThreadExecutor;
    /**
     * Assigned in onCreateView; onPhoneNumberRequest throws if it runs before then.
     */
    private ActivityResultLauncher phoneNumberPermissionLauncher;

    public EnterPinFragment() {
        this.pinHelper = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, new OwnerProvider(this, 0), 0));
        this.pinViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, new OwnerProvider(this, 1), 1));

        this.pinStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                new DependencyInitializer(this, 0));

        this.enteredPin = "";
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public static final ContainerWithNumberPadBindingBase getBinding(EnterPinFragment fragment) {
        return fragment.binding;
    }

    private final PhoneVerificationViewModel getPinHelper() {
        return (PhoneVerificationViewModel) this.pinHelper.getValue();
    }

    /**
     * Counts a failed attempt and reacts to the new total. Below 5, it plays frames 40 to 72,
     * clears the PIN and shows a Snackbar. At 5 or more, it logs pin_entry_failed and locks the
     * user out. For example, a count of 3 becomes 4 and takes the first branch; a count of 4
     * becomes 5 and takes the second.
     */
    private final void handleWrongPin() {
        int maxAttempts = 5;
        PatronViewModel viewModel = (PatronViewModel) this.pinViewModel.getValue();
        viewModel.setAttemptCount(viewModel.getAttemptCount() + 1);

        if (((PatronViewModel) this.pinViewModel.getValue()).getAttemptCount() < maxAttempts) {
            ContainerWithNumberPadBindingBase binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            {
                int fromFrame = 40;
                int toFrame = 72;
                // This range replaces whatever updatePinDots last set; the next digit tap sets its
                // own range again.
                binding.primaryButton.setMinAndMaxFrame(fromFrame, toFrame);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            binding.primaryButton.playAnimation();
            // Only this branch clears the PIN. In the lockout branch enteredPin keeps its four
            // characters, so further taps are not appended; they only come back here if
            // hasExceededAttempts is true.
            this.enteredPin = "";

            View view = this.requireView();
            String errorMessage = this.getString(2132017555);
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_SHORT).show();

        } else {
            FirebaseAnalytics.getInstance(this.requireContext()).logEvent("pin_entry_failed", null);

            // With a VIP number, the user is sent to PinLockoutActivity and the host activity is
            // finished, so Back cannot return to this screen. Otherwise only an alert is shown and
            // the screen stays open.
            if (((PatronViewModel) this.pinViewModel.getValue()).hasVipNumber()) {
                this.startActivity(new Intent(this.requireContext(), PinLockoutActivity.class));
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                String alertTitle = getString(2132017348);
                Intrinsics.checkNotNullExpressionValue(alertTitle, "getString(...)");
                String message = getString(2132017347);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                AppHelpers.showAlertDialog(this, alertTitle, message, new DialogClickListener(this, 1));
            }
        }
    }

    // Each entered digit advances the dot animation by four frames.
    private final void updatePinDots() {
        var factor = 4;
        // Frame positions are lengths times 4. Going from 2 to 3 characters uses frames 8 to 12
        // forward; deleting from 3 to 2 uses the same 8 to 12 range backwards.
        int oldLength = this.previousPinLength * factor;
        int newLength = this.enteredPin.length() * factor;
        var binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        } else {
            // Taking min and max keeps the range ordered whichever way the length moved.
            binding.primaryButton.setMinAndMaxFrame(Math.min(oldLength, newLength), Math.max(oldLength, newLength));
            // A deleted digit plays its frames backwards.
            binding.primaryButton.setSpeed(newLength < oldLength ? -1f : 1f);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            } else {
                binding.primaryButton.playAnimation();
            }
        }
    }

    /**
     * 4 is View.INVISIBLE, so the left keypad action is hidden but keeps its space. The right
     * action returns 8, View.GONE, and takes no space.
     */
    @Override
    public final int getLeftActionVisibility() {
        return 4;
    }

    @Override
    public final void onDeleteClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int length = enteredPin.length();
        // Deleting from an empty PIN does nothing and plays no animation.
        if (length > 0) {
            String enteredPin = this.enteredPin;
            // Records the length before the removal, so updatePinDots animates from it down to the
            // new length.
            this.previousPinLength = length;
            String shortened = enteredPin.substring(0, enteredPin.length() - 1);
            Intrinsics.checkNotNullExpressionValue(shortened, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.enteredPin = shortened;
            updatePinDots();
        }
    }

    @Override
    public final void onDigitClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Once PatronViewModel reports too many attempts, every digit tap counts as another wrong
        // PIN. Each one runs handleWrongPin again and raises the count further.
        if (((PatronViewModel) this.pinViewModel.getValue()).hasExceededAttempts()) {
            handleWrongPin();
        } else if (this.enteredPin.length() < 4) {
            String currentPin = this.enteredPin;
            this.previousPinLength = currentPin.length();
            TextView button = view instanceof Button ? (Button) view : null;
            // The tapped Button's label text is appended as the digit.
            this.enteredPin = currentPin + String.valueOf(button != null ? button.getText() : null);
            updatePinDots();
            if (this.enteredPin.length() == 4) {
                String storedPin = ((AppPreferences) this.pinStore.getValue()).getPinCode();
                // A null saved PIN can never match, so it takes the wrong-PIN path. A correct PIN
                // resets the failure count to 0 before the success animation plays.
                if (storedPin != null && Intrinsics.areEqual(storedPin, this.enteredPin)) {
                    ((PatronViewModel) this.pinViewModel.getValue()).setAttemptCount(0);
                    ContainerWithNumberPadBindingBase binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    int fromFrame = 16;
                    int toFrame = 19;
                    binding.primaryButton.setMinAndMaxFrame(fromFrame, toFrame);
                    ContainerWithNumberPadBindingBase binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // A repeat count of 1 plays the 16 to 19 range once more after the first pass.
                    // PinAnimationEndListener is attached before playAnimation is called.
                    binding2.primaryButton.setRepeatCount(1);
                    ContainerWithNumberPadBindingBase binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding3.primaryButton.addAnimatorListener(new PinAnimationEndListener(this));
                    ContainerWithNumberPadBindingBase binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding4.primaryButton.playAnimation();
                } else {
                    this.handleWrongPin();
                }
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

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ContainerWithNumberPadBindingBase inflated = ContainerWithNumberPadBindingBase.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        inflated.setViewState(this);
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        // Stored before the observers are registered, because PinResultHandler reads it through
        // getBinding whenever a value arrives.
        this.binding = inflated;

        // Kinds 0 and 1 navigate to their own destinations when the needs-entry-id or verified
        // stream emits true. Kind 2 shows the error dialog for a non-null error. Observing with
        // the view lifecycle owner ends delivery when the view is destroyed.
        this.getPinHelper().getNeedsEntryIdLive().observe(this.getViewLifecycleOwner(), new FunctionObserverWrapper(0, new PinResultHandler(this, 0)));
        this.getPinHelper().getVerifiedLive().observe(this.getViewLifecycleOwner(), new FunctionObserverWrapper(0, new PinResultHandler(this, 1)));
        this.getPinHelper().getErrorLive().observe(this.getViewLifecycleOwner(), new FunctionObserverWrapper(0, new PinResultHandler(this, 2)));
        PhoneVerificationViewModel pinHelper = this.getPinHelper();
        ContainerWithNumberPadBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        LottieAnimationView progress = currentBinding.secondaryAnimation;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // Registered during view creation, before onStart, because AndroidX result launchers must
        // be registered before the fragment is started. The launcher is kept for
        // onPhoneNumberRequest.
        this.phoneNumberPermissionLauncher = pinHelper.registerPermissionLauncher(this, progress);
        currentBinding = this.binding;
        if (null != currentBinding) {
            View root = currentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * The prompt is built and shown on every onStart, so it reappears each time the fragment is
     * started again. PinBiometricCallback receives its results on the main thread through
     * mainThreadExecutor.
     */
    @Override
    public final void onStart() {
        super.onStart();
        var callback = new PinBiometricCallback(this);
        var biometricPrompt = new BiometricPrompt(this, this.mainThreadExecutor, callback);
        var biometricPromptInfo = new PromptInfo.Builder();
        var title = getString(2132017209);
        biometricPromptInfo.setTitle(title);
        String subtitle = getString(2132017208);
        biometricPromptInfo.setSubtitle(subtitle);
        String description = getString(2132017207);
        // PromptInfo.Builder.build throws IllegalArgumentException without negative button text
        // when device credentials are not allowed.
        biometricPromptInfo.setNegativeButtonText(description);
        biometricPrompt.authenticate(biometricPromptInfo.build());

    }


    /**
     * Static entry point that takes the fragment as this$0. If a phone permission is missing, it
     * requests that permission through the launcher registered in onCreateView. Otherwise it shows
     * the secondary progress animation and starts SMS verification. PinResultHandler kind 2 hides
     * that progress again on an error.
     */
    public static void onPhoneNumberRequest(final EnterPinFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Makes sure the verification view model exists before it is used.
        this$0.getPinHelper();
        FragmentActivity activity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        String missingPermission = PhoneVerificationViewModel.getMissingPermission(activity);
        if (missingPermission != null) {
            var launcher = this$0.phoneNumberPermissionLauncher;
            if (null != launcher) {
                launcher.launch(missingPermission);
            } else {
                Intrinsics.throwUninitializedProperty("requestPhoneNumberPermission");
                throw null;
            }
        } else {
            var binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            } else {
                var progress = binding.secondaryAnimation;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                progress.setVisibility(0);
                var pinHelper = this$0.getPinHelper();
                var currentActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(currentActivity, "requireActivity(...)");
                pinHelper.startSmsVerification(currentActivity);
            }
        }
    }
}
