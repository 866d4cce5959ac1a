/*
 * Screen for choosing a check amount from a selection. A chosen amount is validated with the funds
 * view model. On success the progress animation is shown and SelectCheckAmountSubmitter starts in
 * the lifecycle scope; on failure an error dialog appears. One submitting flag guards both
 * selection and cancel, so neither runs twice or while a submission is pending. The flag is
 * cleared on failed validation, in onResume and through clearSubmitting. The static accessors give
 * outside code the binding and the models.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.RequireActivityProvider;
import app.funding.redeem.ServiceLookupProvider;
import selection.SelectionModel;
import app.binding3.SelectionScreenBinding;
import app.funding.redeem.FundsViewModel;
import app.binding2.AppHelpers;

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

public final class SelectCheckAmountFragment extends SelectionModel {

    private final Lazy fundingModel;
    private final Lazy patronModel;
    /**
     * Set by an accepted selection or by cancel. Cleared by failed validation, onResume or
     * clearSubmitting.
     */
    private boolean submitting;
    private final Lazy messageManager;

    public SelectCheckAmountFragment() {
        super();
        RequireActivityProvider fundingOwner = new RequireActivityProvider(this, 5);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // The funding and patron models are lazy with NONE mode, so each must be first read on one
        // thread. The message manager uses SYNCHRONIZED.
        this.fundingModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, fundingOwner, 6));
        RequireActivityProvider patronOwner = new RequireActivityProvider(this, 6);
        this.patronModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, patronOwner, 5));
        this.messageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 4));
    }

    // Accessors for the coroutine that submits the selected amount.
    public static final SelectionScreenBinding getBinding(SelectCheckAmountFragment fragment) {
        return fragment.getBinding();
    }

    public static final FundsViewModel getFundingViewModel(SelectCheckAmountFragment fragment) {
        return (FundsViewModel) fragment.fundingModel.getValue();
    }

    public static final PatronViewModel getPatronModel(SelectCheckAmountFragment fragment) {
        return (PatronViewModel) fragment.patronModel.getValue();
    }

    public static final ServiceMessageManager getMessageManager(SelectCheckAmountFragment fragment) {
        return (ServiceMessageManager) fragment.messageManager.getValue();
    }

    public static final void clearSubmitting(SelectCheckAmountFragment fragment) {
        fragment.submitting = false;
    }

    @Override  // amountselection.SelectionModel
    public final void onAmountSelected(float amount) {
        Pair result;
        String title;
        if (this.submitting) {
            return;
        }

        this.submitting = true;
        FundsViewModel fundsViewModel = (FundsViewModel) this.fundingModel.getValue();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Validation works as on the keypad check screen, with false as the last argument. The
        // Pair's first item is pass or fail, and its second is the error message.
        result = fundsViewModel.validateAmount(amount, resources, ((PatronViewModel) this.patronModel.getValue()).getRequestId(), false);
        if ((Boolean) result.getFirst()) {
            View progress = this.getBinding().animation;
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            // The progress view is made visible (0) before the submitter is launched, and the flag
            // stays set.
            progress.setVisibility(0);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCheckAmountSubmitter(this, null));
        } else {
            title = this.getString(2132017340);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            this.showDialog(title, (String) result.getSecond());
            // Cleared after the dialog so another amount can be chosen.
            this.submitting = false;
        }
    }

    @Override  // amountselection.SelectionModel
    public final void onCancelled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A cancel made while a submission is pending is ignored.
        if (this.submitting) {
            return;
        }

        // Setting the flag before navigating blocks a second cancel or a selection until onResume
        // clears it on return.
        this.submitting = true;
        AppHelpers.findNavController(this).navigate(2131361913, null, null);
    }

    @Override  // amountselection.SelectionModel
    public final void onQuickAmountCleared() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.submitting = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The selection binding is enabled before the title is set to the available amount in the
        // app's USD format.
        this.getBinding().setEnabled(Boolean.TRUE);
        SelectionScreenBinding binding = this.getBinding();
        String amount = this.getString(2132017416, AppHelpers.getUsdCurrencyFormat().format(Float.valueOf(((PatronViewModel) this.patronModel.getValue()).getAvailableAmount())));
        TextView title = binding.title;
        title.setText(amount);
    }
}
