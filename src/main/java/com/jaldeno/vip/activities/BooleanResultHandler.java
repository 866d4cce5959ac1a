/*
 * Turns a Boolean delivered through Kotlin's Function1 interface into a UI reaction on a host
 * activity, chosen by the kind given to the constructor. invoke casts its argument, hands it to
 * onResult and returns Unit. onResult casts the stored activity to MainActivity for kinds 0 and 1
 * and to BaseActivity for any other kind, so the activity passed in must match the kind or the
 * cast fails.
 */
package com.jaldeno.vip.activities;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.AppUpdateChecker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Boolean -> Unit callback shared by MainActivity and BaseActivity;
// kind selects how the receiving activity handles the value.
final class BooleanResultHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 updates the bottom navigation items, while 1 and every other value
     * show the forced update dialog when the value is true.
     */
    public final int kind;
    final AppCompatActivity activity;

    public BooleanResultHandler(AppCompatActivity activity, int type) {
        super(1);
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        kotlin.Unit sentinel = kotlin.Unit.INSTANCE;
        // Dispatch based on the selector
        switch (kind) {
            case 0:
                onResult((Boolean) object);
                break;
            case 1:
                onResult((Boolean) object);
                break;

            default:
                onResult((Boolean) object);
                break;
        }
        return sentinel;
    }

    public final void onResult(Boolean bool) {
        switch (kind) {
            case 0:
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    // Runs only on a false value: items 1 and 2 of the bottom navigation end up
                    // enabled exactly when the view model reports no suspension. A true or null
                    // value leaves them untouched, because areEqual with FALSE is false for both.
                    boolean w = ((MainActivity) activity).getViewModel().isSuspended();
                    ((MainActivity) activity).getBinding().bottomNavigation.getMenu().getItem(1).setEnabled(!w);
                    ((MainActivity) activity).getBinding().bottomNavigation.getMenu().getItem(2).setEnabled(!w);
                }
                break;
            case 1:
                // Unlike kind 0, a null value here fails the not-null check instead of being
                // ignored.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ((MainActivity) activity).getSessionState().getClass();
                    AppUpdateChecker.showForcedUpdateDialog((MainActivity) activity);
                }
                break;
            default:
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ((BaseActivity) activity).getSessionState().getClass();
                    AppUpdateChecker.showForcedUpdateDialog((BaseActivity) activity);
                }
        }
    }
}
