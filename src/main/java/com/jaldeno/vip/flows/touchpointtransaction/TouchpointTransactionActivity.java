package com.jaldeno.vip.flows.touchpointtransaction;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import touchpoint.TouchpointLazyInit;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.TransactionType;
import com.jaldeno.vip.viewmodels.TransactionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hosts the touchpoint transaction flow. The mode passed in the launching intent decides both the
 * stored mode and the graph set on the controller.
 */
public final class TouchpointTransactionActivity extends BaseActivity {

    private final Lazy transactionViewModelLazy;
    private final Lazy amountViewModelLazy;

    public TouchpointTransactionActivity() {
        // Lazy 1
        this.transactionViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TouchpointLazyInit(this, 0));

        // Lazy 2
        this.amountViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TouchpointLazyInit(this, 1));
    }

    @Override
    public final void attachNavController(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");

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
        NavGraph graph = navController.getNavInflater().inflate(2131820551);

        // The mode is stored before the graph is set, so screens created from the graph read the
        // mode already in place. Both withdrawal types get the J call, while Play keeps the graph
        // as inflated.
        if (transactionType == TransactionType.CageWithdrawal || transactionType == TransactionType.KioskWithdrawal) {
            graph.setStartDestination(2131362145);
        }

        // Set the graph
        navController.setGraph(graph, null);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
 EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TouchpointStartCoroutine(this, null));
    }

    // Static accessor
    public static final PatronViewModel getAmountViewModel(TouchpointTransactionActivity activity) {
        return (PatronViewModel) activity.amountViewModelLazy.getValue();
    }
}
