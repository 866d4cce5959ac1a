/*
 * Collects a four-digit PIN during onboarding on a keypad and starts its submission. pinBuffer
 * holds the digits typed so far, each shown in one of the slots digit1 to digit4. The action
 * button is enabled only when the fourth digit is typed and is disabled by any delete.
 * onCreateView must run first: it stores the binding that every click handler and
 * showSpinnerAndSubmit read, subscribes three PinCreateCallback observers to the phone
 * verification view model, and registers the permission launcher. The lazily resolved view models,
 * preferences, repository and message manager are exposed through public getters and static
 * accessors.
 */
package com.jaldeno.vip.flows.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding3.KeypadBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.jvm.internal.Intrinsics;

import keypad.AmountValidator;

import onboarding.LazyActivityResolver;
import onboarding.LazyServiceResolver;
import onboarding.LazyViewModelResolver;
import onboarding.OnboardingClickListener;
import onboarding.PhoneNumberViewModel;

import phoneverify.PhoneVerificationViewModel;

import app.settings.AppPreferences;

import strings.CacheUtil;

import app.theme.BrandingViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnboardingCreatePinFragment extends Fragment implements AmountValidator {
    /**
     * Package-visible and null until onCreateView; every use checks it and throws
     * UninitializedPropertyAccessException while it is unset.
     */
    KeypadBinding binding;
    private final Lazy cryptoManager;
    private final Lazy messageManager;
    /**
     * Null until onCreateView registers it; getRequestPhoneNumberPermission returns whatever is
     * stored, so it returns null before then.
     */
    private androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Digits entered so far; onDigitClick ignores presses once its length reaches four.
     */
    private String pinBuffer;
    private final Lazy pinStore;
    private final Lazy pinViewModel;
    private final Lazy promptViewModel;
    private final Lazy repoViewModel;
    private final Lazy sessionRepository;
    private final Lazy viewModel;

    public OnboardingCreatePinFragment() {
        // The service-style dependencies use SYNCHRONIZED lazies, which lock on first access.
        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModel = LazyKt.lazy(synchronizedMode, new LazyServiceResolver(this, 1));
        LazyActivityResolver pinStoreOwner = new LazyActivityResolver(this, 0);
        // The three view models use NONE mode with no locking, so their first read must come from
        // a single thread. Each is resolved through a LazyViewModelResolver paired with its own
        // LazyActivityResolver owner and index.
        LazyThreadSafetyMode noneMode = LazyThreadSafetyMode.NONE;
        this.pinStore = LazyKt.lazy(noneMode, new LazyViewModelResolver(this, pinStoreOwner, 0));
        LazyActivityResolver pinViewModelOwner = new LazyActivityResolver(this, 1);
        this.pinViewModel = LazyKt.lazy(noneMode, new LazyViewModelResolver(this, pinViewModelOwner, 1));
        LazyActivityResolver repoViewModelOwner = new LazyActivityResolver(this, 2);
        this.repoViewModel = LazyKt.lazy(noneMode, new LazyViewModelResolver(this, repoViewModelOwner, 2));
        this.cryptoManager = LazyKt.lazy(synchronizedMode, new LazyServiceResolver(this, 2));
        this.promptViewModel = LazyKt.lazy(synchronizedMode, new LazyServiceResolver(this, 3));
        this.sessionRepository = LazyKt.lazy(synchronizedMode, new LazyServiceResolver(this, 4));
        this.messageManager = LazyKt.lazy(synchronizedMode, new LazyServiceResolver(this, 5));
        // Starts empty, so the first digit lands in case 0 of onDigitClick.
        this.pinBuffer = "";
    }

    /**
     * Shows the spinner, then launches CreatePinSubmitCoroutine in the lifecycle scope, so the
     * coroutine is cancelled when the fragment's lifecycle ends; this method does not hide the
     * spinner.
     */
    public static void showSpinnerAndSubmit(OnboardingCreatePinFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeypadBinding keypadBinding = this$0.binding;
        if (keypadBinding != null) {
            LottieAnimationView in = (LottieAnimationView) keypadBinding.progressSpinner;
            Intrinsics.checkNotNullExpressionValue(in, "progressSpinner");
            in.setVisibility(0);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePinSubmitCoroutine(this$0, null));
            return;
        }
        // Reached when called before onCreateView; nothing is launched in that case.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final AuthManager getPromptViewModel() { OnboardingCreatePinFragment fragment = this;
        return (AuthManager) fragment.promptViewModel.getValue();
    }

    public static final KeypadBinding getBinding(OnboardingCreatePinFragment fragment) {
        return fragment.binding;
    }

    public final String getPinBuffer() { OnboardingCreatePinFragment fragment = this;
        return fragment.pinBuffer;
    }

    public final PatronViewModel getPinViewModel() { OnboardingCreatePinFragment fragment = this;
        return (PatronViewModel) fragment.pinViewModel.getValue();
    }

    public static final PhoneVerificationViewModel getPhoneVerificationViewModel(OnboardingCreatePinFragment fragment) {
        return (PhoneVerificationViewModel) fragment.repoViewModel.getValue();
    }

    public final AppPreferences getCryptoManager() { OnboardingCreatePinFragment fragment = this;
        return (AppPreferences) fragment.cryptoManager.getValue();
    }

    public final VipRepository getSessionRepository() { OnboardingCreatePinFragment fragment = this;
        return (VipRepository) fragment.sessionRepository.getValue();
    }

    public static final androidx.activity.result.ActivityResultLauncher getRequestPhoneNumberPermission(OnboardingCreatePinFragment fragment) {
        return fragment.permissionLauncher;
    }

    public final ServiceMessageManager getMessageManager() { OnboardingCreatePinFragment fragment = this;
        return (ServiceMessageManager) fragment.messageManager.getValue();
    }

    public final PhoneNumberViewModel getPinStore() { OnboardingCreatePinFragment fragment = this;
        return (PhoneNumberViewModel) fragment.pinStore.getValue();
    }

    @Override
    public final int getLeftActionVisibility() {
        // 4 is View.INVISIBLE, and the right action's 8 is View.GONE.
        return 4;
    }

    @Override
    public final void onDeleteClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView in;
        // Only a non-empty buffer is shortened; the button is disabled either way.
        if ((pinBuffer.length() > 0 ? 1 : 0) != 0) {
            String substring = pinBuffer.substring(0, pinBuffer.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.pinBuffer = substring;
            // The new length picks the slot to clear, which is the slot of the removed digit:
            // "123" becomes "12", length 2, so digit3 is cleared.
            switch (substring.length()) {
                case 0:
                    KeypadBinding keypadBinding = this.binding;
                    if (keypadBinding != null) {
                        in = keypadBinding.digit1;
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 1:
                    KeypadBinding keypadBinding2 = this.binding;
                    if (keypadBinding2 != null) {
                        in = keypadBinding2.digit2;
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 2:
                    KeypadBinding keypadBinding3 = this.binding;
                    if (keypadBinding3 != null) {
                        in = keypadBinding3.digit3;
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // A length of 3 or more clears digit4, the last slot.
                default:
                    KeypadBinding keypadBinding4 = this.binding;
                    if (keypadBinding4 != null) {
                        in = keypadBinding4.digit4;
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
            }
            in.setText("");
        }
        KeypadBinding keypadBinding5 = this.binding;
        if (keypadBinding5 != null) {
            // Disabled after every delete press, including a press on an empty buffer.
            keypadBinding5.actionButton.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onDigitClick(View view) {
        CharSequence str;
        Intrinsics.checkNotNullParameter(view, "view");
        // A view that is not a Button gives a null label.
        Button button = view instanceof Button ? (Button) view : null;
        if (button != null) {
            str = button.getText();
        } else {
            str = null;
        }
        String digit = String.valueOf(str);
        // The current length picks both how the buffer is extended and which slot shows the new
        // digit; with one digit entered, case 1 puts the press in digit2.
        switch (pinBuffer.length()) {
            case 0:
                // The first digit replaces the empty buffer directly.
                this.pinBuffer = digit;
                KeypadBinding keypadBinding = this.binding;
                if (keypadBinding != null) {
                    keypadBinding.digit1.setText(digit);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Later digits are joined to the existing buffer through CacheUtil.format.
                this.pinBuffer = CacheUtil.format(pinBuffer, digit);
                KeypadBinding keypadBinding2 = this.binding;
                if (keypadBinding2 != null) {
                    keypadBinding2.digit2.setText(digit);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                this.pinBuffer = CacheUtil.format(pinBuffer, digit);
                KeypadBinding keypadBinding3 = this.binding;
                if (keypadBinding3 != null) {
                    keypadBinding3.digit3.setText(digit);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                this.pinBuffer = CacheUtil.format(pinBuffer, digit);
                KeypadBinding keypadBinding4 = this.binding;
                if (keypadBinding4 != null) {
                    keypadBinding4.digit4.setText(digit);
                    KeypadBinding keypadBinding5 = this.binding;
                    if (keypadBinding5 != null) {
                        // The button is enabled only here, when the fourth slot is filled; for
                        // "123" plus "4", digit4 shows "4" and the button turns on.
                        keypadBinding5.actionButton.setEnabled(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Presses at length four or more change nothing, which caps entry at four slots.
                return;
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
        KeypadBinding inflate = KeypadBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        inflate.setColors(((BrandingViewModel) this.viewModel.getValue()).getCurrentBranding());
        // The fragment is handed to the layout as its state object.
        inflate.setState(this);
        inflate.setState(this);
        // Stored before the title change, the observers and the launcher registration, all of
        // which read the field.
        this.binding = inflate;
        OnboardingClickListener listener = new OnboardingClickListener(this, 1);
        inflate.actionButton.setOnClickListener(listener);
        // When PhoneNumberViewModel reports a valid phone, the default title is replaced by
        // another string resource.
        if (((PhoneNumberViewModel) this.pinStore.getValue()).isPhoneValid()) {
            KeypadBinding keypadBinding = this.binding;
            if (keypadBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String format = getString(2132017566);
            keypadBinding.titleText.setText(format);
        }

        ((PhoneVerificationViewModel) this.repoViewModel.getValue()).getNeedsEntryIdLive().observe(this.getViewLifecycleOwner(), new FunctionObserver(new PinCreateCallback(this, 0)));
        ((PhoneVerificationViewModel) this.repoViewModel.getValue()).getVerifiedLive().observe(this.getViewLifecycleOwner(), new FunctionObserver(new PinCreateCallback(this, 1)));
        ((PhoneVerificationViewModel) this.repoViewModel.getValue()).getErrorLive().observe(this.getViewLifecycleOwner(), new FunctionObserver(new PinCreateCallback(this, 2)));
        // The three observers above are bound to the view lifecycle owner, so LiveData drops them
        // when the view is destroyed and a recreated view subscribes again. Indices 0, 1 and 2
        // pair the needs-entry-id, verified and error streams with their PinCreateCallback.
        PhoneVerificationViewModel value = (PhoneVerificationViewModel) repoViewModel.getValue();
        KeypadBinding keypadBinding2 = this.binding;
        if (keypadBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView in = keypadBinding2.progressSpinner;
        Intrinsics.checkNotNullExpressionValue(in, "progressSpinner");
        // The view model builds the launcher around the progress spinner, and the launcher is kept
        // for getRequestPhoneNumberPermission.
        permissionLauncher = value.registerPermissionLauncher(this, in);
        ViewDataBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
