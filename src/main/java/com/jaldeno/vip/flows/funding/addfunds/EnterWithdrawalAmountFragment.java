/*
 * Keypad screen where a withdrawal amount is entered. onButtonClicked validates the amount with
 * the funds view model, passing whether the merchant was found over Bluetooth. It navigates to the
 * next destination when the amount passes and shows an error dialog when it does not. The footer
 * follows the patron's scrip total through a CallbackObserver wrapping AmountDisplayUpdater, which
 * reads the binding through the static accessor.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.RequireActivityProvider;
import app.binding3.LayoutBinding;
import app.funding.redeem.FundsViewModel;
import app.binding2.AppHelpers;
import app.funding.ui.KeypadFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EnterWithdrawalAmountFragment extends KeypadFragment {

    private final Lazy fundingModel;
    private final Lazy merchantModel;
    private final Lazy patronModel;

    public EnterWithdrawalAmountFragment() {
        super();
        RequireActivityProvider fundingOwner = new RequireActivityProvider(this, 2);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // All three models are lazy with NONE mode, so each must be first read on one thread.
        this.fundingModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, fundingOwner, 0));
        RequireActivityProvider merchantOwner = new RequireActivityProvider(this, 3);
        this.merchantModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, merchantOwner, 2));
        RequireActivityProvider patronOwner = new RequireActivityProvider(this, 4);
        this.patronModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, patronOwner, 1));
    }

    // Accessor for the amount observer.
    public static final LayoutBinding getBinding(EnterWithdrawalAmountFragment fragment) {
        return fragment.getBinding();
    }

    @Override  // app.funding.ui.KeypadFragment
    public final void onButtonClicked(View view) {
        String title;
        Intrinsics.checkNotNullParameter(view, "view");
        FundsViewModel fundsViewModel = (FundsViewModel) this.fundingModel.getValue();
        // Unlike the check amount screens, this screen has no flag guarding repeated taps.
        float amount = this.getViewModel().getAmount();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Pair result = fundsViewModel.validateAmount(amount, resources, ((PatronViewModel) this.patronModel.getValue()).getRequestId(),
                ((BleTouchpointViewModel) this.merchantModel.getValue()).getFindType() == MerchantsResponse.FindType.BLUETOOTH);
        if ((Boolean) result.getFirst()) {
            AppHelpers.findNavController(this).navigate(2131361878, null, null);
        } else {
            title = this.getString(2132017339);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            ZeroArgCallback zeroArgCallback = ZeroArgCallback.ONE_ACTION;
            // On failure, the dialog is titled with this screen's own string and shows the message
            // from the Pair's second item.
            this.showDialog(title, (String) result.getSecond(), zeroArgCallback);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LiveData scripTotal = ((PatronViewModel) this.patronModel.getValue()).getScripTotal();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        AmountDisplayUpdater updater = new AmountDisplayUpdater(this);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        // LiveData also delivers the current total as soon as the observer becomes active, so the
        // footer is filled without a separate first write.
        scripTotal.observe(viewLifecycleOwner, new CallbackObserver(updater));
    }
}
