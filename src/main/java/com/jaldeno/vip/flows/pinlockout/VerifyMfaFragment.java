/*
 * Verification step of the PIN lockout flow, built on the shared VerifyMfaFragment. When its view
 * is created, it registers a phone-number permission launcher and attaches two observers to
 * PhoneVerificationViewModel. One observes the needs-entry-id value and the other observes the
 * verified value, and each navigates only on true. onVerified first checks for a missing
 * permission, and only when none is missing does it show progress and start SMS verification.
 */
package com.jaldeno.vip.flows.pinlockout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.fragment.ActivityProvider;
import app.fragment.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import phoneverify.PhoneVerificationViewModel;

public final class VerifyMfaFragment extends com.jaldeno.vip.flows.belroza.VerifyMfaFragment {
    private ActivityResultLauncher phoneNumberPermissionLauncher;
    /**
     * Created on the first getValue with LazyThreadSafetyMode.NONE, so it has no locking and is
     * read only from the fragment callbacks on the main thread.
     */
    private final Lazy viewModel2;

    public VerifyMfaFragment() {
        ActivityProvider activityProvider = new ActivityProvider(this, 0);
        this.viewModel2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, activityProvider, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Lazy lazyViewModel = this.viewModel2;
        PhoneVerificationViewModel phoneVerificationViewModel = (PhoneVerificationViewModel) lazyViewModel.getValue();
        LottieAnimationView lottieAnimationView = getBinding().progress;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "progress");
        // The launcher must be set here before onVerified runs; if onVerified finds a missing
        // permission while this field is still null, it throws an uninitialized-property
        // exception. The observers added next are tied to the view lifecycle owner, so they stop
        // when the view is destroyed.
        this.phoneNumberPermissionLauncher = phoneVerificationViewModel.registerPermissionLauncher(this, lottieAnimationView);
        ((PhoneVerificationViewModel) lazyViewModel.getValue()).getNeedsEntryIdLive().observe(getViewLifecycleOwner(), new ObserverAdapter(new MfaResultHandler(this, 0)));
        ((PhoneVerificationViewModel) lazyViewModel.getValue()).getVerifiedLive().observe(getViewLifecycleOwner(), new ObserverAdapter(new MfaResultHandler(this, 1)));
        return onCreateView;
    }

    @Override // com.jaldeno.vip.flows.belroza.VerifyMfaFragment
    public final void onVerified() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("pin_entry_failed_vipp_linked", null);
        Lazy lazyViewModel = this.viewModel2;
        PhoneVerificationViewModel phoneVerificationViewModel = (PhoneVerificationViewModel) lazyViewModel.getValue();
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        phoneVerificationViewModel.getClass();
        // A non-null result names the permission to request; in that case the launcher is started
        // and this call returns without starting SMS verification.
        String missingPermission = PhoneVerificationViewModel.getMissingPermission(requireActivity);
        if (missingPermission != null) {
            ActivityResultLauncher<String> activityResultLauncher = this.phoneNumberPermissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(missingPermission);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestPhoneNumberPermission");
                throw null;
            }
        }
        View progressView = getBinding().progress;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressView, "progress");
        // 0 is View.VISIBLE; the progress animation is shown just before SMS verification starts.
        progressView.setVisibility(0);
        PhoneVerificationViewModel phoneVerificationViewModel2 = (PhoneVerificationViewModel) lazyViewModel.getValue();
        FragmentActivity requireActivity2 = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        phoneVerificationViewModel2.startSmsVerification(requireActivity2);
    }
}
