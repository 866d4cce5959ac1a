/*
 * Shows a single onboarding screen: one button-bar layout colored with the current branding, with
 * its action button wired to OnboardingClickListener using index 2. It keeps no state beyond the
 * lazily resolved branding view model and logs no analytics.
 */
package com.jaldeno.vip.flows.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding3.ButtonBarBinding;

import kotlin.jvm.internal.Intrinsics;

import onboarding.LazyServiceResolver;
import onboarding.OnboardingClickListener;

import app.theme.BrandingViewModel;

public final class OnboardingCreatePinPromptFragment extends Fragment {
    public static final int NO_FLAGS;
    /**
     * Resolved through LazyServiceResolver index 6 on first use in onCreateView, with locking from
     * SYNCHRONIZED mode.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyServiceResolver(this, 6));

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ButtonBarBinding inflate = ButtonBarBinding.inflate(inflater, container);
        inflate.setColors(((BrandingViewModel) viewModel.getValue()).getCurrentBranding());
        inflate.actionButton.setOnClickListener(new OnboardingClickListener(this, 2));
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
