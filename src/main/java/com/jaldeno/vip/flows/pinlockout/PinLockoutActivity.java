package com.jaldeno.vip.flows.pinlockout;

import J.Q_2;
import J.T_2;

import com.jaldeno.vip.R;
import com.jaldeno.vip.activities.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PinLockoutActivity extends BaseActivity {
    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(T_2 navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        // Builds the navigation graph from lockout_flow and sets it on the controller with no
        // start arguments.
        Q_2 graph = navController.z().b(R.navigation.lockout_flow);
        navController.Q(graph, null);
    }
}
