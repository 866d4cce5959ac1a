/*
 * Shows a final onboarding screen: a single action button themed with the current branding colors
 * and wired to OnboardingClickListener. When the view is created, it logs an "Onboarding"
 * analytics event if the fragment is attached to an activity.
 */
package com.jaldeno.vip.flows.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding3.ActionButtonBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import onboarding.LazyServiceResolver;
import onboarding.OnboardingClickListener;

import app.theme.BrandingViewModel;

public final class OnboardingCompleteFragment extends Fragment {
    public static final int NO_FLAGS;
    /**
     * Resolved on first use in onCreateView; SYNCHRONIZED mode locks, so concurrent first reads
     * get one instance.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyServiceResolver(this, 0));

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActionButtonBinding inflate = ActionButtonBinding.inflate(inflater, container);
        inflate.setColors(((BrandingViewModel) viewModel.getValue()).getCurrentBranding());
        // Index 0 marks this screen's OnboardingClickListener; the create-PIN and prompt screens
        // pass 1 and 2.
        inflate.actionButton.setOnClickListener(new OnboardingClickListener(this, 0));

        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = getActivity();
        // No event is logged when the fragment is not attached to an activity.
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("Onboarding", null);
        }
    }
}
