package com.jaldeno.vip.flows.belroza;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import base.Sentinel;

import app.binding3.FlexibleLayoutBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.dao.vip.VippMfaTarget;
import com.google.firebase.analytics.FirebaseAnalytics;

import coroutines.DelayKt;

import functions.Function1;

import intrinsics.AbstractLambda;
import intrinsics.Checks;

import mfa.MfaMethod;

/**
 * Callback run with the chosen MFA target. It logs the request and launches the submitter.
 */
final class MfaTargetSelectedHandler extends AbstractLambda implements Function1 {
    final ChooseMfaFragment chooseFragment;

    MfaTargetSelectedHandler(ChooseMfaFragment fragment) {
        super(1);
        this.chooseFragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        VippMfaTarget it = (VippMfaTarget) p0;
        Checks.checkNotNullParameter(it, "it");
        ChooseMfaFragment fragment = chooseFragment;
        // The loading flag is set before launch, so further selections are ignored until something
        // clears it.
        if (!ChooseMfaFragment.getLoading(fragment)) {
            ChooseMfaFragment.setLoading(fragment, true);
            FlexibleLayoutBindings binding = ChooseMfaFragment.getBinding(fragment);
            if (binding != null) {
                LottieAnimationView progress = (LottieAnimationView) binding.secondView;
                Checks.checkNotNullExpressionValue(progress, "progress");
                progress.setVisibility(0);
                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(fragment.requireContext());
                Bundle bundle = new Bundle();
                MfaMethod contact = it.getMethod();
                // A target without a method stores a null "method" value.
                bundle.putString("method", contact != null ? contact.name() : null);
                firebase.a(bundle, "vipp_linking_mfa_requested");
                DelayKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        null, new ChooseMfaSubmitter(
                                fragment,
                                it,
                                null
                        ), 3);
            } else {
                // A null binding throws here, after loading has already been set to true.
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The same value is returned whether or not a request was launched.
        return Sentinel.INSTANCE;
    }
}
