/*
 * One Function1 class serves three observers, chosen by kind. Kind 0 takes a loading flag and
 * shows or hides the progress animation on a FundingFragment. Kind 1 refreshes that fragment's
 * tabs once a patron response arrives. Any other kind stores the response in a
 * FundingFlowActivity's funds view model. target must match the kind: a FundingFragment for 0 and
 * 1 and a FundingFlowActivity otherwise, or the casts throw ClassCastException. Every call returns
 * Unit.
 */
package com.jaldeno.vip.flows.funding;

import android.view.View;

import app.binding3.ProfileDetailsBindingBase;

import com.jaldeno.vip.dao.patron.PatronResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PatronResponseCallback extends Lambda implements Function1 {
    public final int kind;

    final Object target;

    public PatronResponseCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    public final void handleResponse(PatronResponse response) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 1: {
                // A null response, as seen before any load, leaves the tabs as they are.
                if (response != null) {
                    FundingFragment.updateTabs((FundingFragment) target);
                }
                return;
            }
            default: {
                FundingFlowActivity.getFundsViewModel((FundingFlowActivity) target).setPatronResponse(response);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                Boolean loading = (Boolean) value;
                ProfileDetailsBindingBase binding1 = FundingFragment.getBinding((FundingFragment) this.target);
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progress = binding1.lottieAnimation;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Only an explicit TRUE shows the animation (0, VISIBLE). False or null gives 8,
                // GONE.
                progress.setVisibility(Intrinsics.areEqual(loading, Boolean.TRUE) ? 0 : 8);
                return unit;
            }
            case 1:
                handleResponse((PatronResponse) value);
                return unit;
            default:
                handleResponse((PatronResponse) value);
                return unit;
        }
    }
}
