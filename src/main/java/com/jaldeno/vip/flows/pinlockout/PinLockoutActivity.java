/*
 * Gives the lockout activity its navigation graph by inflating lockout_flow into the supplied
 * controller.
 */
package com.jaldeno.vip.flows.pinlockout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import com.jaldeno.vip.R;
import com.jaldeno.vip.activities.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PinLockoutActivity extends BaseActivity {
    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.lockout_flow);
        // Passing null as start arguments means the graph's start destination opens with no
        // arguments.
        navController.setGraph(graph, null);
    }
}
