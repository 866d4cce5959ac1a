/*
 * Handles the choice of one MFA target on the choose-MFA screen, as a one-argument Kotlin function
 * that returns Unit. A loading flag on ChooseMfaFragment gates the work. When the flag is clear,
 * the handler sets it, shows the progress animation, logs an analytics event naming the target's
 * method, and launches submitChooseMfa in the fragment's lifecycle scope, so the coroutine is
 * cancelled when that lifecycle ends. While the flag is set, further selections return Unit and do
 * nothing.
 */
package com.jaldeno.vip.flows.belroza;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import app.binding3.FlexibleLayoutBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.dao.vip.VippMfaTarget;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import mfa.MfaMethod;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final class MfaTargetSelectedHandler extends Lambda implements Function1 {
    final ChooseMfaFragment chooseFragment;

    MfaTargetSelectedHandler(ChooseMfaFragment fragment) {
        // Arity 1 matches the single VippMfaTarget argument that invoke expects.
        super(1);
        this.chooseFragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        VippMfaTarget it = (VippMfaTarget) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        ChooseMfaFragment fragment = chooseFragment;
        if (!ChooseMfaFragment.getLoading(fragment)) {
            // The flag is raised before the binding check and the launch, so a repeated tap that
            // arrives while it is set is ignored.
            ChooseMfaFragment.setLoading(fragment, true);
            FlexibleLayoutBindings binding = ChooseMfaFragment.getBinding(fragment);
            if (binding != null) {
                LottieAnimationView progress = (LottieAnimationView) binding.secondView;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                progress.setVisibility(0);
                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(fragment.requireContext());
                Bundle bundle = new Bundle();
                MfaMethod contact = it.getMethod();
                // A target with no method still logs the "method" key, with a null value.
                bundle.putString("method", contact != null ? contact.name() : null);
                firebase.logEvent("vipp_linking_mfa_requested", bundle);
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ChooseMfaSubmitterKt.submitChooseMfa(
                                fragment,
                                it,
                                (Continuation) completion
                        ));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
