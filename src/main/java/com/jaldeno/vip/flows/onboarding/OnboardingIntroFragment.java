/*
 * Shows the onboarding intro screen: a looping Lottie animation whose segments rotate in step with
 * headline and subtitle text, plus an action button and a progress bar. onCreateView inflates and
 * themes the binding and picks either fixed reauthentication text or the first rotating strings.
 * It then hands a CarouselAnimatorListener the shared rotation counter and frame stops, and starts
 * playback. onStart, beginLoading and updateLoadingState switch the button and progress bar and
 * launch coroutines in the fragment's lifecycle scope. Every method that reads binding needs
 * onCreateView to have run first, or it throws.
 */
package com.jaldeno.vip.flows.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import app.binding3.LottieTextBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import onboarding.LazyActivityResolver;
import onboarding.LazyServiceResolver;
import onboarding.LazyViewModelResolver;
import onboarding.OnboardingClickListener;
import onboarding.PhoneNumberViewModel;

import app.theme.BrandingViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnboardingIntroFragment extends Fragment {
    private final Lazy settingsHolder;
    private final Lazy serviceMessages;
    private final Lazy introViewModel;
    private final Lazy statusViewModel;
    private final Lazy navigator;
    /**
     * Assigned in onCreateView and also read by the carousel listener through getBinding; it is
     * null until then.
     */
    LottieTextBinding binding;
    /**
     * When true, onStart skips its startup check; it is written only through setDataLoaded.
     */
    boolean dataLoaded;

    public OnboardingIntroFragment() {
        // SYNCHRONIZED makes each of these four lazies initialize once, even if they are first
        // read from different threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.settingsHolder = LazyKt.lazy(mode, new LazyServiceResolver(this, 7));
        this.serviceMessages = LazyKt.lazy(mode, new LazyServiceResolver(this, 8));
        this.introViewModel = LazyKt.lazy(mode, new LazyServiceResolver(this, 9));
        this.statusViewModel = LazyKt.lazy(mode, new LazyServiceResolver(this, 10));
        LazyActivityResolver activityResolver = new LazyActivityResolver(this, 3);
        // NONE adds no locking, so the navigator should first be read from a single thread.
        this.navigator = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelResolver(this, activityResolver, 3));

    }

    /**
     * Disables the button and shows the progress bar, then launches the biometric coroutine in the
     * fragment's lifecycle scope, which cancels it when the fragment is destroyed.
     */
    public static void beginLoading(OnboardingIntroFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LottieTextBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.actionButton.setEnabled(false);
        LottieTextBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressBar = binding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroBiometricCoroutine(fragment, null));
    }

    /**
     * Builds a fresh SpringSystem and spring on each call, with tension 181 and friction 10.17.
     * The listener copies each spring value into the view's X and Y scale as it moves toward the
     * end value 1.0.
     */
    public static final void pulseView(OnboardingIntroFragment fragment, TextView view) {
        // Only forces a null check on the fragment, which is otherwise unused.
        fragment.getClass();
        com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
        spring.setSpringConfig(new com.facebook.rebound.SpringConfig(181.0, 10.17));
        spring.addListener(new TextScaleAnimation(view));
        spring.setEndValue(1.0);
    }

    public final void updateLoadingState() { OnboardingIntroFragment fragment = this;
        // With no phone number, the screen returns to idle: the progress bar is gone and the
        // button is enabled. Otherwise it shows progress, blocks the button and launches the load
        // coroutine.
        if (((AuthManager)fragment.statusViewModel.getValue()).getPhoneNumber() == null) {
            LottieTextBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressBar = binding1.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // 8 is View.GONE, so the bar takes no layout space.
            progressBar.setVisibility(8);
            LottieTextBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.actionButton.setEnabled(true);
        } else {
            LottieTextBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressBar = binding1.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(0);
            LottieTextBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.actionButton.setEnabled(false);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroLoadCoroutine(fragment, null));
        }
    }

    public final AuthManager getStatusViewModel() { OnboardingIntroFragment fragment = this;
        return (AuthManager)fragment.statusViewModel.getValue();
    }

    /**
     * Can return null before onCreateView; callers check the result and throw on null.
     */
    public static final LottieTextBinding getBinding(OnboardingIntroFragment fragment) {
        return fragment.binding;
    }

    public final PhoneNumberViewModel getNavigator() { OnboardingIntroFragment fragment = this;
        return (PhoneNumberViewModel)fragment.navigator.getValue();
    }

    public final PatronViewModel getIntroViewModel() { OnboardingIntroFragment fragment = this;
        return (PatronViewModel)fragment.introViewModel.getValue();
    }

    public final ServiceMessageManager getServiceMessageManager() { OnboardingIntroFragment fragment = this;
        return (ServiceMessageManager)fragment.serviceMessages.getValue();
    }

    public static final void setDataLoaded(OnboardingIntroFragment fragment, boolean dataLoaded) {
        fragment.dataLoaded = dataLoaded;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LottieTextBinding inflated = LottieTextBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // Branding colors are applied before any text is set or the view is returned.
        inflated.setColors(((BrandingViewModel)this.settingsHolder.getValue()).getCurrentBranding());
        this.binding = inflated;
        Bundle bundle = this.getArguments();
        boolean isReauth;
        // With no arguments, the screen behaves as the non-reauth case.
        if (bundle != null) {
            isReauth = bundle.getBoolean("isReauth");
        } else {
            isReauth = false;
        }
        // The main and sub text arrays: entry 0 is shown first, and the listener picks later
        // entries by its segment index.
        String[] stringArray = getResources().getStringArray(2130903045);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        String[] stringArray1 = getResources().getStringArray(2130903046);
        Intrinsics.checkNotNullExpressionValue(stringArray1, "getStringArray(...)");
        // Starts at 0, matching the first segment set below.
        Ref.IntRef rotation = new Ref.IntRef();
        // Five stops give four segments (25–152, 152–270, 270–400 and 400–535), played in turn in
        // a loop.
        int[] stops = new int[]{25, 152, 270, 400, 535};
        // Reauth shows a fixed title, subtitle and button text. Because isReauth is passed as the
        // listener's static-text flag, that text never rotates.
        if (isReauth) {
            LottieTextBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String title = this.getString(2132017538);
            binding1.mainText.setText(title);
            LottieTextBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String subtitle = this.getString(2132017539);
            binding2.subText.setText(subtitle);
            LottieTextBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String buttonText = this.getString(2132017537);
            binding3.actionButton.setText(buttonText);
        } else {
            LottieTextBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.mainText.setText(stringArray[0]);
            LottieTextBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.subText.setText(stringArray1[0]);
        }
        LottieTextBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.loadingAnimation.setAnimation("welcome.json");
        LottieTextBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // -1 repeats forever, so onAnimationRepeat fires after every segment and the carousel
        // never stops.
        binding2.loadingAnimation.setRepeatCount(-1);
        LottieTextBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached before playback starts, so the first repeat is not missed.
        CarouselAnimatorListener listener = new CarouselAnimatorListener(rotation, stops, this, isReauth, stringArray, stringArray1);
        binding3.loadingAnimation.addAnimatorListener(listener);
        LottieTextBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first loop plays segment 0 directly; the listener takes over from the first repeat
        // on.
        int start = stops[0];
        int end = stops[1];
        binding4.loadingAnimation.setMinAndMaxFrame(start, end);
        LottieTextBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OnboardingClickListener clickListener = new OnboardingClickListener(this, 3);
        binding5.actionButton.setOnClickListener(clickListener);
        LottieTextBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Started last, once the animation, listener and frame range are all in place.
        binding6.loadingAnimation.playAnimation();
        ViewDataBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding7.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Once the data is marked loaded, coming back to the screen neither disables the button
        // nor relaunches the check.
        if (this.dataLoaded) {
            return;
        }
        LottieTextBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button stays disabled until something enables it again, such as updateLoadingState
        // when no phone number is present.
        binding1.actionButton.setEnabled(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntroCheckCoroutine(this, null));
    }
}
