package com.jaldeno.vip.flows.pinlockout;

import J.Q_2;
import J.T_2;

import com.jaldeno.vip.R;
import com.jaldeno.vip.activities.BaseActivity;

import z4.d_2;

public final class PinLockoutActivity extends BaseActivity {
    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(T_2 navController) {
        d_2.i(navController, "navController");
        // Builds the navigation graph from lockout_flow and sets it on the controller with no
        // start arguments.
        Q_2 graph = navController.z().b(R.navigation.lockout_flow);
        navController.Q(graph, null);
    }
}
