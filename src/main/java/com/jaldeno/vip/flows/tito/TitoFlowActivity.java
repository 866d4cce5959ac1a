/*
 * Hosts the TITO flow by inflating tito_graph. When the launching intent's findType extra is
 * BLUETOOTH, the graph starts at getReadyFragment and the mid extra is stored as the TitoViewModel
 * merchant id. Otherwise the graph keeps its own start destination.
 */
package com.jaldeno.vip.flows.tito;

import tito.TitoViewModel;
import voucher.TitoViewModelLambda;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import android.os.BaseBundle;
import android.os.Bundle;

import com.jaldeno.vip.R;
import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.dao.patron.MerchantsResponse;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TitoFlowActivity extends BaseActivity {
    private final kotlin.Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitoViewModelLambda(this));

    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(NavController navController2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController2, "navController");
        NavGraph graph = navController2.getNavInflater().inflate(R.navigation.tito_graph);
        Bundle extras = getIntent().getExtras();
        // With no extras the comparison sees null and the default start is kept; the start
        // destination has to be changed before setGraph uses it.
        if ((extras != null ? extras.getSerializable("findType") : null) == MerchantsResponse.FindType.BLUETOOTH) {
            graph.setStartDestination(R.id.getReadyFragment);
            TitoViewModel titoViewModel = (TitoViewModel) viewModel.getValue();
            BaseBundle extras1 = getIntent().getExtras();
            // A missing extras bundle or mid key leaves the merchant id null.
            titoViewModel.setMerchantId(extras1 != null ? extras1.getString("mid") : null);
        }
        navController2.setGraph(graph, null);
    }
}
