/*
 * Shows the in-progress screen of a funding request. It builds its view binding by hand, fills in
 * a title and a subtitle naming the amount and the bank account, and starts a looping animation.
 * It then launches FundingResultCoroutine in the fragment's lifecycle scope with that binding and
 * text. The funds, patron and service message objects are created lazily on first use and exposed
 * through accessors for that coroutine. Once the view exists, it logs an analytics event and asks
 * a BaseActivity host to enable its back callback and hide navigation.
 */
package com.jaldeno.vip.flows.funding;

import app.binding3.ViewContentBindings;
import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.FundingAction;
import app.funding.redeem.FundsViewModel;
import app.funding.redeem.RequireActivityProvider;
import app.funding.redeem.ServiceLookupProvider;
import app.binding2.AppHelpers;
import app.ui2.ClickHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.dao.patron.BankAccount;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProgressFragment extends Fragment {
    public static final int stable = 0;

    private final Lazy fundingModel;
    private final Lazy patronModel;
    private final Lazy messageManager;

    public ProgressFragment() {
        super();
        // LazyThreadSafetyMode.NONE does no locking, so the funding and patron models must be
        // first read on one thread. The message manager uses SYNCHRONIZED and may be read from any
        // thread.
        RequireActivityProvider fundingOwner = new RequireActivityProvider(this, 4);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.fundingModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, fundingOwner, 4));
        RequireActivityProvider patronOwner = new RequireActivityProvider(this, 5);
        this.patronModel = LazyKt.lazy(mode, new FactoryViewModelProvider(this, patronOwner, 5));
        this.messageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 4));
    }

    // Accessors for the coroutine launched from onCreateView.
    public final FundsViewModel getFundingViewModel() {
        return this.fundingModel();
    }

    public static final PatronViewModel getPatronModel(ProgressFragment fragment) {
        return (PatronViewModel) fragment.patronModel.getValue();
    }

    public static final ServiceMessageManager getMessageManager(ProgressFragment fragment) {
        return (ServiceMessageManager) fragment.messageManager.getValue();
    }

    private final FundsViewModel fundingModel() {
        return (FundsViewModel) this.fundingModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(2131558463, group, false);
        // id always holds the ID of the view about to be looked up. The chain stops at the first
        // lookup that returns null, so the exception below names exactly that missing view.
        int id = 2131362101;

        ActionButton actionButton = (ActionButton) AppHelpers.findViewByIdRecursive(2131362101, view);
        if (actionButton != null) {
            id = 2131362199;
            if ((Guideline) AppHelpers.findViewByIdRecursive(2131362199, view) != null) {
                id = 2131362262;
                LottieAnimationView progress = (LottieAnimationView) AppHelpers.findViewByIdRecursive(2131362262, view);
                if (progress != null) {
                    id = 2131362268;
                    TextView title = (TextView) AppHelpers.findViewByIdRecursive(2131362268, view);
                    if (title != null) {
                        id = 2131362560;
                        TextView subtitle = (TextView) AppHelpers.findViewByIdRecursive(2131362560, view);
                        if (subtitle != null) {
                            ViewContentBindings binding = new ViewContentBindings((ConstraintLayout) view, actionButton, progress, title, subtitle, 0);
                            FundsViewModel model = this.fundingModel();
                            Context context = inflater.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // The amount label comes from the funds view model, formatted with the
                            // inflater's context.
                            String amount = model.formatAmountLabel(context);
                            BankAccount account = this.fundingModel().getBankAccount();
                            String accountName = account != null ? account.getName() : null;
                            BankAccount bankAccount = this.fundingModel().getBankAccount();
                            String accountNumber;
                            String formatted;
                            // Asterisks are stripped from the stored account value, so for a name
                            // Checking and a masked number ****1234 the label reads Checking
                            // x1234. A null name or account becomes the text null through string
                            // concatenation.
                            if (bankAccount != null && (accountNumber = bankAccount.getAccount()) != null) {
                                formatted = accountNumber.replace("*", "");
                            } else {
                                formatted = null;
                            }
                            final String accountFormatted = accountName + " x" + formatted;

                            // -1 is Lottie's infinite repeat count. Together with
                            // setMinAndMaxFrame below, this makes the animation loop over frames 1
                            // to 59 only.
                            progress.setRepeatCount(-1);
                            progress.playAnimation();
                            title.setText(this.getString(2132017583));
                            // The subtitle with the installment label is the default. In
                            // TransferToBank mode it is overwritten right away with a version that
                            // has only the amount and the account, so this order must stay.
                            subtitle.setText(this.getString(2132017244, amount, accountFormatted, this.fundingModel().getInstallmentLabel()));
                            if (this.fundingModel().getMode() == FundingAction.TransferToBank) {
                                subtitle.setText(this.getString(2132017243, amount, accountFormatted));
                            }

                            progress.setMinAndMaxFrame(1, 59);

                            // The button starts disabled. Its click listener is a ClickHandler of
                            // kind 6 bound to this fragment.
                            actionButton.setEnabled(false);
                            actionButton.setOnClickListener(new ClickHandler(6, this));

                            // The binding and both labels are handed to the coroutine. Launching
                            // in lifecycleScope ties the coroutine to this fragment, which cancels
                            // it when the fragment's lifecycle is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FundingResultCoroutine(this, binding, amount, accountFormatted, null));

                            ConstraintLayout root = binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. getResourceName turns the last tried ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = null;
        if (activity != null) {
            // The analytics event is logged only while the fragment is attached to an activity.
            FirebaseAnalytics.getInstance(activity).logEvent("Cash_Check", null);
        }

        FragmentActivity ctx = this.getActivity();
        // A host that is not a BaseActivity is skipped without error.
        if (ctx instanceof BaseActivity) {
            baseActivity = (BaseActivity) ctx;
        }

        if (baseActivity != null) {
            baseActivity.enableBackCallback();
            baseActivity.hideNavigation();
        }
    }
}
