/*
 * Reacts to a `FlaggedRange` result together with two flags. When the result is flagged, a true
 * third argument recreates the activity; otherwise a true second argument launches
 * `ResultLaunchTask`, and the buttons are refreshed. When the result is not flagged, the buttons
 * are refreshed and an error dialog is shown unless the status code is 403.
 */
package com.jaldeno.vip.dashboard;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.repositories.FlaggedRange;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.binding2.AppHelpers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final class DashboardResultHandler extends Lambda implements Function3 {
    final DashboardFragment fragment;

    @Override // functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlaggedRange detectPatronResponse = (FlaggedRange) obj;
        // Both flags are unboxed directly, so a null flag throws a `NullPointerException` before
        // the result is checked.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(detectPatronResponse, "result");
        boolean isFlagged = detectPatronResponse.isFlagged();
        DashboardFragment dashboardFragment = this.fragment;
        if (isFlagged) {
            // Recreation wins over the launch flag. On this path the buttons are not updated, and
            // if the fragment has no activity nothing happens at all.
            if (booleanValue2) {
                Activity activity = dashboardFragment.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
            } else {
                if (booleanValue) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultLaunchTask(dashboardFragment, null));
                }
                DashboardFragment.updateButtonStates(dashboardFragment);
            }
        } else {
            DashboardFragment.updateButtonStates(dashboardFragment);
            // A 403 suppresses only the dialog; the buttons were already updated on the line
            // above.
            if (detectPatronResponse.getStatusCode() != 403) {
                AppHelpers.showDialogIfActive(dashboardFragment, DashboardFragment.serviceMessageManagerOf(dashboardFragment).errorMessageForResult(detectPatronResponse), null);
            }
        }
        return Unit.INSTANCE;
    }

    DashboardResultHandler(DashboardFragment dashboardFragment) {
        super(3);
        this.fragment = dashboardFragment;
    }
}
