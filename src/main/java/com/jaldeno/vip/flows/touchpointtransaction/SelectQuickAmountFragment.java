/*
 * Offers preset amounts for a touchpoint transaction. A selection is checked against the patron's
 * scrip total and the maximum TITO amount. A valid amount is stored on the TransactionViewModel
 * and the flow moves on; otherwise a dialog explains the limit or the shortfall, and a shortfall
 * is also logged to insights. Clearing or cancelling resets the stored amount to zero, and
 * cancelling also navigates away. The scrip total and loading state are observed for the life of
 * the view.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import touchpoint.AmountLazyInit;
import touchpoint.FragmentCallback;
import touchpoint.InsightsLazyInit;

import com.jaldeno.vip.activities.MainActivity;
import com.jaldeno.vip.flows.funding.InsufficientFundsEvent;
import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.TransactionViewModel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding3.SelectionScreenBinding;

import selection.SelectionModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class SelectQuickAmountFragment extends SelectionModel {

    private final Lazy amountViewModelLazy;
    private final Lazy transactionViewModelLazy;
    private final Lazy insightsLoggerLazy;

    public SelectQuickAmountFragment() {
        // Lazy 1
        FragmentCallback cb1 = new FragmentCallback(this, 4);
        // The two view-model lazies use NONE and must be read from a single thread. The logger
        // lazy below uses SYNCHRONIZED.
        this.amountViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AmountLazyInit(this, cb1, 4));

        // Lazy 2
        FragmentCallback cb2 = new FragmentCallback(this, 5);
        this.transactionViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AmountLazyInit(this, cb2, 5));

        // Lazy 3
        this.insightsLoggerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InsightsLazyInit(this, 5));
    }

    private final PatronViewModel getAmountViewModel() {
        return (PatronViewModel) this.amountViewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Show navigation bar
        FragmentActivity activity = this.getActivity();
        // The instanceof test passes over any other host and a null activity, leaving the
        // navigation bar as it was.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setNavigationVisible(true);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Observe scripTotal
        LiveData scripTotalLiveData = this.getAmountViewModel().getScripTotal();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        AmountUpdateLambda scripTotalCallback = new AmountUpdateLambda(this, 0);
        // Both observers are tied to the view lifecycle owner, so they detach when the view is
        // destroyed and are added again on the next onViewCreated.
        scripTotalLiveData.observe(viewLifecycleOwner, new CallbackObserver(1, scripTotalCallback));

        // Observe isLoading
        LiveData loadingLiveData = this.getAmountViewModel().isLoading();
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        AmountUpdateLambda loadingCallback = new AmountUpdateLambda(this, 1);
        loadingLiveData.observe(viewLifecycleOwner2, new CallbackObserver(1, loadingCallback));
    }

    /**
     * Clearing the quick pick sets the stored amount to 0 rather than leaving the last selection
     * in place.
     */
    @Override
    public final void onQuickAmountCleared() {
        ((TransactionViewModel) this.transactionViewModelLazy.getValue()).setAmount(0.0f);
    }

    @Override
    public final void onAmountSelected(float amount) {
        Float scripTotal = (Float) this.getAmountViewModel().getScripTotal().getValue();

        // If the scrip total has not loaded yet, the selection is ignored: no amount is stored and
        // no dialog is shown.
        if (scripTotal != null) {
            float totalAvailable = scripTotal.floatValue();

            Lazy transactionViewModel = this.transactionViewModelLazy;

            // Both limits must hold. Here the TITO limit is checked before funds, the reverse of
            // the custom amount screen. With 50 available and a 100 maximum, 120 gets the limit
            // dialog and 80 gets the insufficient-funds dialog.
            if (amount <= totalAvailable && amount <= this.getAmountViewModel().getMaxTitoAmount()) {
                ((TransactionViewModel) transactionViewModel.getValue()).setAmount(amount);
                NavHostFragment.findNavController(this).navigate(2131361870, null, null);
            } else if (amount > this.getAmountViewModel().getMaxTitoAmount()) {
                // Exceeds max TITO amount
                float maxTitoAmount = this.getAmountViewModel().getMaxTitoAmount();
                String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(Float.valueOf(maxTitoAmount));
                String message = this.getString(2132017352, formattedAmount);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The limit dialog has a title only and no message body.
                this.showDialog(message, null);
            } else {
                // Insufficient funds
                AppInsightsLogger insightsLogger = (AppInsightsLogger) this.insightsLoggerLazy.getValue();
                InsufficientFundsEvent event = new InsufficientFundsEvent(amount, totalAvailable);
                UUID requestId = this.getAmountViewModel().getRequestId();

                // 0 maps to "Kiosk", 1 to "Cage" and 2 to "Play". Any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = ((TransactionViewModel) transactionViewModel.getValue()).getMode().ordinal();
                String modeStr;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        modeStr = "Cage";
                    } else if (ordinal == 2) {
                        modeStr = "Play";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    modeStr = "Kiosk";
                }
                insightsLogger.logToAppInsights("InsufficientFunds",
                        "A transaction was attempted, but funds were insufficient.",
                        event, requestId, modeStr);

                String heading = this.getString(2132017404);
                Intrinsics.checkNotNullExpressionValue(heading, "getString(...)");

                String formattedScrip = NumberFormat.getCurrencyInstance(Locale.US).format(Float.valueOf(totalAvailable));
                // Unlike the custom amount screen, this message resource does not vary with the
                // mode. The available amount is shown as US currency.
                String message = this.getString(2132017406, formattedScrip);
                this.showDialog(heading, message);
            }
        }
    }

    @Override
    public final void onCancelled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((TransactionViewModel) this.transactionViewModelLazy.getValue()).setAmount(0.0f);

        // The amount is zeroed before navigating, so the stored value does not outlive the
        // cancelled selection.
        Navigation.findNavController(view).navigate(2131361869, null, null);

    }

    // Static accessor
    public static final SelectionScreenBinding getBinding(SelectQuickAmountFragment fragment) {
        // Exposes the inherited binding to code outside the class.
        return fragment.getBinding();
    }
}
