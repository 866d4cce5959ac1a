/*
 * Handles the keypad screen where a patron types a custom transaction amount. On a button press
 * the keypad amount is checked first against the patron's available scrip, then against the
 * maximum TITO amount. Failing either check shows a dialog whose action clears the amount, and
 * passing both stores the amount on the TransactionViewModel and navigates on. An
 * insufficient-funds attempt is also logged with the mode label and request id. The view observes
 * the scrip total so the keypad can update when it changes.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import android.os.Bundle;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import touchpoint.AmountLazyInit;
import touchpoint.FragmentCallback;
import touchpoint.InsightsLazyInit;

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

import app.binding3.LayoutBinding;

import app.funding.ui.KeypadFragment;
import app.funding.ui.KeypadViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class EnterCustomAmountFragment extends KeypadFragment {

    private final Lazy transactionViewModelLazy;
    private final Lazy amountViewModelLazy;
    private final Lazy insightsLoggerLazy;

    public EnterCustomAmountFragment() {
        // Lazy 1
        FragmentCallback cb1 = new FragmentCallback(this, 0);
        // The two view-model lazies use NONE and must be read from a single thread. The logger
        // lazy below locks during creation.
        this.transactionViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AmountLazyInit(this, cb1, 0));

        // Lazy 2
        FragmentCallback cb2 = new FragmentCallback(this, 1);
        this.amountViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AmountLazyInit(this, cb2, 1));

        // Lazy 3
        this.insightsLoggerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InsightsLazyInit(this, 0));
    }

    @Override
    public final void onButtonClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        Lazy amountViewModel = this.amountViewModelLazy;
        Float scripTotal = (Float) ((PatronViewModel) amountViewModel.getValue()).getScripTotal().getValue();
        // A scrip total that has not loaded becomes -1, so any amount of zero or more counts as
        // insufficient; for example, 0.00 > -1.
        float totalAvailable = scripTotal != null ? scripTotal.floatValue() : -1.0f;

        float transactionAmount = getViewModel().getAmount();

        // Funds are checked before the TITO limit. With 50 available and a 100 maximum, an amount
        // of 120 gets the insufficient-funds dialog, not the limit dialog.
        if (transactionAmount > totalAvailable) {
            // Insufficient funds
            AppInsightsLogger insightsLogger = (AppInsightsLogger) this.insightsLoggerLazy.getValue();
            InsufficientFundsEvent event = new InsufficientFundsEvent(transactionAmount, totalAvailable);
            UUID requestId = ((PatronViewModel) amountViewModel.getValue()).getRequestId();

            // Maps the mode's ordinal to the label sent with the log: 0 gives "Kiosk", 1 gives
            // "Cage" and 2 gives "Play". Any other ordinal throws NoWhenBranchMatchedException, so
            // a new mode needs a branch here.
            int ordinal = getTransactionViewModel().getMode().ordinal();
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
            insightsLogger.logToAppInsights("InsufficientFunds", "A transaction was attempted, but funds were insufficient.", event, requestId, modeStr);

            String insufficientFundsMessage = getString(2132017404);
            Intrinsics.checkNotNullExpressionValue(insufficientFundsMessage, "getString(...)");

            // Determine message based on transaction type
            int messageResId;
            // Play mode uses one message resource and every other mode uses another. Both take the
            // available amount as US currency, so 42.5 appears as "$42.50".
            switch (getTransactionViewModel().getMode()) {
                case Play:
                    messageResId = 2132017407;
                    break;
                default:
                    messageResId = 2132017406;
                    break;
            }

            String formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(Float.valueOf(totalAvailable));
            String message = getString(messageResId, formattedAmount);

            // Each dialog in this method passes its own ClearAmountAction index: 0 here, and 2 and
            // 1 in the limit branch below.
            showDialog(insufficientFundsMessage, message, new ClearAmountAction(this, 0));
        } else if (transactionAmount > ((PatronViewModel) amountViewModel.getValue()).getMaxTitoAmount()) {
            // Exceeds max TITO amount
            float maxTitoAmount = ((PatronViewModel) amountViewModel.getValue()).getMaxTitoAmount();
            // The limit is formatted the same way, so a 1200 limit appears as "$1,200.00" in the
            // title.
            String formattedMax = NumberFormat.getCurrencyInstance(Locale.US).format(Float.valueOf(maxTitoAmount));

            // Ordinal 0 shows a title plus an explanatory message, and ordinals 1 and 2 show only
            // a title.
            int ordinal = getTransactionViewModel().getMode().ordinal();
            // Ordinal 0 uses different title resources from ordinals 1 and 2, so the mode changes
            // both the wording and whether there is a body.
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    String title = getString(2132017352, formattedMax);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    showDialog(title, null, new ClearAmountAction(this, 2));
                }
            } else {
                String title = getString(2132017351, formattedMax);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = getString(2132017350);
                showDialog(title, message, new ClearAmountAction(this, 1));
            }
        } else {
            // Success
            getTransactionViewModel().setAmount(transactionAmount);
            // The amount reaches TransactionViewModel only on this path, so a rejected amount is
            // never stored.
            NavHostFragment.findNavController(this).navigate(2131361872, null, null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Set detail text based on transaction type
        int detailResId;
        // KioskWithdrawal gets its own detail text, and every other mode shares one.
        switch (this.getTransactionViewModel().getMode()) {
            case KioskWithdrawal:
                detailResId = 2132017320;
                break;
            default:
                detailResId = 2132017394;
                break;
        }

        LayoutBinding binding = this.getBinding();
        String detailText = this.getString(detailResId);
        binding.detailText.setText(detailText);

        // Observe scripTotal LiveData
        LiveData liveData = ((PatronViewModel) this.amountViewModelLazy.getValue()).getScripTotal();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        AmountUpdateLambda updateLambda = new AmountUpdateLambda(this, 2);
        liveData.observe(owner, new CallbackObserver(0, updateLambda));
    }

    // Static accessors
    public static final LayoutBinding getBinding(EnterCustomAmountFragment fragment) {
        return fragment.getBinding();
    }

    public static final KeypadViewModel getAmountState(EnterCustomAmountFragment fragment) {
        return fragment.getViewModel();
    }

    public static final TransactionViewModel getTransactionViewModelForBinding(EnterCustomAmountFragment fragment) {
        return fragment.getTransactionViewModel();
    }

    public static final void refreshAmount(EnterCustomAmountFragment fragment) {
        fragment.updateViews();
    }

    private final TransactionViewModel getTransactionViewModel() {
        return (TransactionViewModel) this.transactionViewModelLazy.getValue();
    }
}
