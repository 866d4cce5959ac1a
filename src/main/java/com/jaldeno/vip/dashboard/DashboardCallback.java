/*
 * Routes one value to a dashboard reaction chosen by the `switchId` fixed at construction. Ids 0
 * and 1 take a permission result, 2 takes a float that can restore focus on the left button, and 3
 * and 4 take a boolean. Any other id takes an error message string. `invoke` casts its argument to
 * the type its branch expects, so pairing an id with the wrong value type fails with a
 * `ClassCastException`. Every branch acts on the stored fragment through its static helpers and
 * always returns `Unit`.
 */
package com.jaldeno.vip.dashboard;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding3.SummaryScreenBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.binding2.AppHelpers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import tasks.DashboardFocusTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final class DashboardCallback extends Lambda implements Function1 {
    /**
     * Picks the branch in `invoke`. It is read again inside `handleBoolean` and
     * `onPermissionResult`, which split the ids a second time.
     */
    public final int switchId;
    final DashboardFragment fragment;

    public DashboardCallback(DashboardFragment dashboardFragment, int i) {
        super(1);
        this.switchId = i;
        this.fragment = dashboardFragment;
    }

    /**
     * Id 3 treats the value as three-state: true refreshes the loading state, false updates the
     * button states, and null does nothing. Any other id, which from `invoke` can only be 4,
     * rejects null and launches `DashboardLaunchTask` only on true.
     */
    public final void handleBoolean(Boolean valueOf) {
        int i = this.switchId;
        final DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 3:
                if (Intrinsics.areEqual(valueOf, true)) {
                    DashboardFragment.refreshLoadingState(dashboardFragment);
                } else if (Intrinsics.areEqual(valueOf, false)) {
                    DashboardFragment.updateButtonStates(dashboardFragment);
                }
                return;
            default:
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    // The task runs in the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed rather than outliving the fragment.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dashboardFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardLaunchTask(dashboardFragment, null));
                }
                return;
        }
    }

    /**
     * A granted result reloads for both ids. A denial shows a Bluetooth alert dialog for id 0, and
     * for any other id a long toast from a string resource.
     */
    public final void onPermissionResult(boolean z) {
        int i = this.switchId;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                if (z) {
                    DashboardFragment.reloadIfNeeded(dashboardFragment);
                    return;
                } else {
                    AppHelpers.showAlertDialog(dashboardFragment, "Error", "Bluetooth is required to use this app. Please enable Bluetooth and try again.", null);
                    return;
                }
            default:
                if (z) {
                    DashboardFragment.reloadIfNeeded(dashboardFragment);
                    return;
                } else {
                    Toast.makeText(dashboardFragment.requireContext(), dashboardFragment.getString(2132017183), 1).show();
                    return;
                }
        }
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switchId;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                onPermissionResult(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                onPermissionResult(((Boolean) obj).booleanValue());
                return unit;
            case 2:
                Float f2 = (Float) obj;
                // A null float counts as 0, so null, 0.0 or -2.5 all restore focus, while 0.01
                // does nothing.
                if ((f2 != null ? f2.floatValue() : 0.0f) <= 0.0f) {
                    SummaryScreenBinding dashboardBinding = DashboardFragment.bindingOf(dashboardFragment);
                    if (dashboardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button becomes focusable but not focusable in touch mode. The delayed
                    // task then does its focus work 100 ms later on the main thread.
                    dashboardBinding.leftButton.setFocusable(true);
                    SummaryScreenBinding dashboardBinding2 = DashboardFragment.bindingOf(dashboardFragment);
                    if (dashboardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dashboardBinding2.leftButton.setFocusableInTouchMode(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new DashboardFocusTask(dashboardFragment), 100L);
                }
                return unit;
            case 3:
                handleBoolean((Boolean) obj);
                return unit;
            case 4:
                handleBoolean((Boolean) obj);
                return unit;
            default:
                String str = (String) obj;
                // A null message is ignored, so writing null back to the error message below has
                // nothing further to show.
                if (str != null) {
                    AppHelpers.showDialogIfActive(dashboardFragment, str, null);
                    // Clears the message once it has been shown
                    DashboardFragment.viewModelOf(dashboardFragment).getErrorMessage().setValue(null);
                }
                return unit;
        }
    }
}
