package com.jaldeno.vip.flows.funding;

import android.os.Bundle;

import androidx.lifecycle.m_2;

import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import core.Lazy;
import core.LazyMode;
import core.LazyValue;

import coroutines.DelayKt;

import app.funding.redeem.FundsViewModel;
import app.funding.redeem.ViewModelLazyProvider;

import navigation.NavController2;

import runtime.Checks;

public final class FundingFlowActivity extends BaseActivity {
    private final LazyValue fundsLazy;
    private final LazyValue patronLazy = Lazy.of(LazyMode.NONE, new ViewModelLazyProvider(this, 0));

    public FundingFlowActivity() {
        LazyMode lazyMode = LazyMode.NONE;
        this.fundsLazy = Lazy.of(lazyMode, new ViewModelLazyProvider(this, 1));
    }

    /**
     * Static accessors that let other classes in the package reach the lazily created view models.
     */
    public static final FundsViewModel access$getFundsViewModel(FundingFlowActivity fundingFlowActivity) {
        return (FundsViewModel) fundingFlowActivity.fundsLazy.getValue();
    }

    public static final PatronViewModel access$getPatronViewModel(FundingFlowActivity fundingFlowActivity) {
        return (PatronViewModel) fundingFlowActivity.patronLazy.getValue();
    }

    @Override // com.jaldeno.vip.activities.BaseActivity
    public final void attachNavController(NavController2 navController) {
        Checks.checkParameterNotNull(navController, "navController");
        // Inflates the navigation graph resource and sets it without start arguments.
        navController.setGraph(navController.getNavInflater().inflate(2131820545), null);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((PatronViewModel) this.patronLazy.getValue()).getPatronResponse().f(this, new FunctionObserver(0, new PatronResponseCallback(2, this)));
        DelayKt.launch(m_2.i(this), null, new FundingLaunchTask(this, null), 3);
    }
}
