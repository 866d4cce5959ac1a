package com.jaldeno.vip.flows.touchpointtransaction;

import navigation.NavController;
import navigation.NavGraph;

import touchpoint.TouchpointLazyInit;

import coroutines.Launcher;

import android.os.Bundle;

import androidx.lifecycle.m_2;

import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.TransactionType;
import com.jaldeno.vip.viewmodels.TransactionViewModel;

import lazy.LazyValue;
import lazy.Lazy;
import lazy.LazyMode;

import intrinsics.Checks;

/**
 * Hosts the touchpoint transaction flow. The mode passed in the launching intent decides both the
 * stored mode and the graph set on the controller.
 */
public final class TouchpointTransactionActivity extends BaseActivity {

    private final LazyValue transactionViewModelLazy;
    private final LazyValue amountViewModelLazy;

    public TouchpointTransactionActivity() {
        // Lazy 1
        this.transactionViewModelLazy = Lazy.lazy(LazyMode.NONE, new TouchpointLazyInit(this, 0));

        // Lazy 2
        this.amountViewModelLazy = Lazy.lazy(LazyMode.NONE, new TouchpointLazyInit(this, 1));
    }

    @Override
    public final void attachNavController(NavController navController) {
        Checks.checkNotNullParameter(navController, "navController");

        // Extract transaction type from intent extras
        Bundle extras = this.getIntent().getExtras();
        Object transactionTypeObj = extras != null ? extras.get("transactionType") : null;
        TransactionType transactionType = transactionTypeObj instanceof TransactionType ? (TransactionType) transactionTypeObj : null;

        // A missing extras bundle, a missing key, or a value of another type all fall back to
        // Play.
        if (transactionType == null) {
            transactionType = TransactionType.Play;
        }

        ((TransactionViewModel) this.transactionViewModelLazy.getValue()).setMode(transactionType);

        // Inflate navigation graph
        NavGraph graph = navController.z().b(2131820551);

        // The mode is stored before the graph is set, so screens created from the graph read the
        // mode already in place. Both withdrawal types get the J call, while Play keeps the graph
        // as inflated.
        if (transactionType == TransactionType.CageWithdrawal || transactionType == TransactionType.KioskWithdrawal) {
            graph.J(2131362145);
        }

        // Set the graph
        navController.Q(graph, null);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Launcher.launch(m_2.i(this), null, new TouchpointStartCoroutine(this, null), 3);
    }

    // Static accessor
    public static final PatronViewModel getAmountViewModel(TouchpointTransactionActivity activity) {
        return (PatronViewModel) activity.amountViewModelLazy.getValue();
    }
}
