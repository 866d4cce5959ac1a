/*
 * Hosts the funding flow. It lazily obtains the patron and funds view models from providers. When
 * `BaseActivity` hands it a `NavController`, it installs the flow's navigation graph. In
 * `onCreate` it starts observing the patron response for the activity's lifetime and launches
 * `FundingLaunchTask` in the lifecycle scope.
 */
package com.jaldeno.vip.flows.funding;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.funding.redeem.FundsViewModel;
import app.funding.redeem.ViewModelLazyProvider;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FundingFlowActivity extends BaseActivity {
    private final Lazy fundsLazy;
    /**
     * `NONE` skips locking, so the view models must be first read on a single thread, here the
     * main thread.
     */
    private final Lazy patronLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, 0));

    public FundingFlowActivity() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.fundsLazy = LazyKt.lazy(lazyMode, new ViewModelLazyProvider(this, 1));
    }

    public static final FundsViewModel getFundsViewModel(FundingFlowActivity fundingFlowActivity) {
        return (FundsViewModel) fundingFlowActivity.fundsLazy.getValue();
    }

    /**
     * Static accessor so other classes in the package can reach the private lazy value.
     */
    public static final PatronViewModel access$getPatronViewModel(FundingFlowActivity fundingFlowActivity) {
        return (PatronViewModel) fundingFlowActivity.patronLazy.getValue();
    }

    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        // The graph is inflated from a resource and set with no start arguments.
        navController.setGraph(navController.getNavInflater().inflate(2131820545), null);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((PatronViewModel) this.patronLazy.getValue()).getPatronResponse().observe(this, new FunctionObserver(0, new PatronResponseCallback(2, this)));
        // Launched after the observer is registered, and cancelled with the activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FundingLaunchTask(this, null));
    }
    // What StartFundingCoroutine.kt reads.
    final PatronViewModel patronViewModelOf() {
        return access$getPatronViewModel(this);
    }
}
