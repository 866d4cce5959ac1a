/*
 * Keypad screen where a check amount is entered and submitted. onButtonClicked validates the
 * keypad amount with the funds view model. On success it shows the progress animation and starts
 * CheckAmountSubmitter in the lifecycle scope; on failure it shows an error dialog. A submitting
 * flag blocks repeat taps while a submission is pending. The flag is cleared on failure, in
 * onResume and through clearSubmitting, which outside code reaches together with the static
 * accessors. The footer shows the patron's available amount once the view is created.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.RequireActivityProvider;
import app.funding.redeem.ServiceLookupProvider;
import app.binding3.LayoutBinding;
import app.funding.redeem.FundsViewModel;
import app.binding2.AppHelpers;
import app.funding.ui.KeypadFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EnterCheckAmountFragment extends KeypadFragment {

    private final Lazy fundingModel;
    private final Lazy patronModel;
    /**
     * True from an accepted tap until a failed validation, onResume or clearSubmitting. While it
     * is set, taps do nothing.
     */
    private boolean submitting;
    private final Lazy messageManager;

    public EnterCheckAmountFragment() {
        super();
        // Both view models are lazy with NONE mode, so each must be first read on one thread. The
        // message manager uses SYNCHRONIZED.
        RequireActivityProvider fundingOwner = new RequireActivityProvider(this, 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.fundingModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, fundingOwner, 0));
        RequireActivityProvider patronOwner = new RequireActivityProvider(this, 1);
        this.patronModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, patronOwner, 1));
        this.messageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 4));
    }

    // Accessors for the coroutine that submits the check amount.
    public static final LayoutBinding getBinding(EnterCheckAmountFragment fragment) {
        return fragment.getBinding();
    }

    public static final FundsViewModel getFundingViewModel(EnterCheckAmountFragment fragment) {
        return (FundsViewModel) fragment.fundingModel.getValue();
    }

    public static final PatronViewModel getPatronModel(EnterCheckAmountFragment fragment) {
        return (PatronViewModel) fragment.patronModel.getValue();
    }

    public static final ServiceMessageManager getMessageManager(EnterCheckAmountFragment fragment) {
        return (ServiceMessageManager) fragment.messageManager.getValue();
    }

    public static final void clearSubmitting(EnterCheckAmountFragment fragment) {
        fragment.submitting = false;
    }

    @Override  // app.funding.ui.KeypadFragment
    public final void onButtonClicked(View view) {
        Pair result;
        String title;
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.submitting) {
            return;
        }

        this.submitting = true;
        FundsViewModel fundsViewModel = (FundsViewModel) this.fundingModel.getValue();
        float amount = this.getViewModel().getAmount();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // validateAmount returns a Pair. Its first item says whether the amount passes, and its
        // second is the message shown when it does not. This screen passes false as the last
        // argument, while the withdrawal screen passes whether the merchant was found by
        // Bluetooth.
        result = fundsViewModel.validateAmount(amount, resources, ((PatronViewModel) this.patronModel.getValue()).getRequestId(), false);
        if ((Boolean) result.getFirst()) {
            View progress = this.getBinding().animationView;
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            // 0 is VISIBLE. The animation is shown before CheckAmountSubmitter is launched, and
            // the flag stays set, so further taps are ignored until it is cleared.
            progress.setVisibility(0);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAmountSubmitter(this, null));
        } else {
            title = this.getString(2132017340);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            ZeroArgCallback zeroArgCallback = ZeroArgCallback.ZERO_ACTION;
            this.showDialog(title, (String) result.getSecond(), zeroArgCallback);
            // Clearing the flag after the dialog lets the user correct the amount and tap again.
            this.submitting = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to this screen always re-enables submission, whatever state a launched
        // submission left the flag in.
        this.submitting = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LayoutBinding layoutBinding = this.getBinding();
        // The footer is a string resource filled with the patron's available amount in the app's
        // USD format.
        String amount = this.getString(2132017416, AppHelpers.getUsdCurrencyFormat().format(Float.valueOf(((PatronViewModel) this.patronModel.getValue()).getAvailableAmount())));
        TextView footerText = layoutBinding.footerText;
        footerText.setText(amount);
    }
}
