/*
 * Drives the dashboard screen: it inflates the summary layout, binds it to the patron view model
 * and the current branding, starts a touchpoint scan on start, and routes each button press either
 * to an alert or to a flow activity. Every navigation handler checks account standing in the same
 * order: suspended, then under review, then good standing, otherwise bad standing. Every launch
 * goes through launchActivity, which can route through TermsActivity first. The binding field
 * stays null until onCreateView runs, and the helpers that read it throw before then. The
 * dataRequested flag, set in onResume and cleared through clearDataRequested, makes onStart and
 * onResume skip their work until it is cleared. showLoadingState and updateButtonStates work as a
 * pair: the first shows progress and disables the buttons, the second hides progress and
 * re-enables the buttons from view model state.
 */
package com.jaldeno.vip.dashboard;

import onboarding.PhoneNumberViewModel;

import app.theme.BrandingViewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import app.binding2.AppHelpers;
import app.binding3.DetailsContainerBinding;
import app.binding3.SummaryScreenBinding;
import app.activity.contract.RequestMultiplePermissionsContract;
import app.activity.contract.StartActivityForResultContract;

import handlers.BottomSheetClickHandler;
import handlers.ClickHandler;
import handlers.FragmentLazyInit;
import handlers.OwnerProvider;
import handlers.ViewModelLazyInit;

import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import com.jaldeno.vip.R;
import com.jaldeno.vip.activities.MainActivity;
import com.jaldeno.vip.customviews.DisabledImageButton;
import com.jaldeno.vip.dao.patron.Merchant;
import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.flows.funding.FundingFlowActivity;
import com.jaldeno.vip.flows.belroza.BelroZaFlowActivity;
import com.jaldeno.vip.flows.tito.TitoFlowActivity;
import com.jaldeno.vip.flows.touchpointtransaction.TouchpointTransactionActivity;
import com.jaldeno.vip.terms.TermsActivity;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.ActivityResultListener;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.jaldeno.vip.viewmodels.TransactionType;
import com.jaldeno.vip.viewmodels.ViewModelContract;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import app.injection.ActionDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds six lazily created collaborators, the view binding, two activity result launchers
 * registered at construction, and the last alert dialog passed in through setDialog.
 */
public final class DashboardFragment extends Fragment implements ViewModelContract {

    /**
     * Read as a BrandingViewModel; its current branding feeds the summary binding, the icon, the
     * bottom sheet for gain-enrolled patrons and the tint of the withdraw sheet.
     */
    private final Lazy themeProvider;
    /**
     * Read as a PatronViewModel through getDashboardViewModel; it supplies the standing checks,
     * scrip total, loading flag and the LiveData this screen observes.
     */
    private final Lazy dashboardViewModel;
    /**
     * Read as a BleTouchpointViewModel through getMerchantViewModel; it starts and resets the scan
     * and reports the find type and the selected merchant.
     */
    private final Lazy merchantViewModel;
    /**
     * Read as a PhoneNumberViewModel; here it is reached only through the two getDataSource
     * accessors.
     */
    private final Lazy dataSource;
    /**
     * Read as a ServiceMessageManager; onStart loads its server messages, and the click handlers
     * look up keyed texts in it when a button is disabled.
     */
    private final Lazy serviceMessageManager;
    /**
     * Read as an AuthManager; here it is reached only through the two getCardViewModel accessors.
     */
    private final Lazy cardViewModel;

    /**
     * Null until onCreateView assigns it; each read below checks for null and throws
     * UninitializedPropertyAccessException naming "binding", except bindingOf, which returns the
     * field as it is.
     */
    private SummaryScreenBinding binding;

    /**
     * Set true by onResume. While it is true, onStart skips the scan and onResume skips the
     * refresh, until clearDataRequested sets it back to false.
     */
    private boolean dataRequested;

    /**
     * Holds only the dialog most recently passed to setDialog, so that onPause can close it.
     */
    private DialogInterface dialog;

    /**
     * Launches a screen for a result; the result goes to DashboardCallback index 0.
     */
    private final androidx.activity.result.ActivityResultLauncher pickLauncher;
    /**
     * Points to this same instance; getSelf returns it.
     */
    private final DashboardFragment self;
    /**
     * Launches a request for several permissions at once; the result goes to DashboardCallback
     * index 1.
     */
    private final androidx.activity.result.ActivityResultLauncher requestLauncher;

    /**
     * Creates every lazy and registers both launchers here because registerForActivityResult must
     * be called before the fragment reaches CREATED; a later call throws IllegalStateException.
     */
    public DashboardFragment() {

        // SYNCHRONIZED locks the first computation, so the three FragmentLazyInit values, indices
        // 0, 1 and 2, can be read first from any thread.
        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        themeProvider = LazyKt.lazy(synchronizedMode, new FragmentLazyInit(this, 0));

        // Each view model lazy gets its own OwnerProvider whose index matches its
        // ViewModelLazyInit: 0 for the dashboard, 1 for the merchant and 2 for the data source.
        OwnerProvider dashboardOwnerProvider = new OwnerProvider(this, 0);
        // NONE does no locking, so these three lazies must first be read on a single thread; the
        // lifecycle callbacks and click handlers that read them run on the main thread.
        LazyThreadSafetyMode noneMode = LazyThreadSafetyMode.NONE;
        dashboardViewModel = LazyKt.lazy(noneMode, new ViewModelLazyInit(this, dashboardOwnerProvider, 0));

        OwnerProvider merchantOwnerProvider = new OwnerProvider(this, 1);
        merchantViewModel = LazyKt.lazy(noneMode, new ViewModelLazyInit(this, merchantOwnerProvider, 1));

        OwnerProvider dataOwnerProvider = new OwnerProvider(this, 2);
        dataSource = LazyKt.lazy(noneMode, new ViewModelLazyInit(this, dataOwnerProvider, 2));

        serviceMessageManager = LazyKt.lazy(synchronizedMode, new FragmentLazyInit(this, 1));
        cardViewModel = LazyKt.lazy(synchronizedMode, new FragmentLazyInit(this, 2));
        self = this;

        int mode = BleTouchpointViewModel.STATE_IDLE;
        DashboardCallback pickCallback = new DashboardCallback(this, 0);
        // The ActivityResultListener built with 2 forwards each returned result to pickCallback.
        androidx.activity.result.ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResultContract(), new ActivityResultListener(2, pickCallback));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        pickLauncher = launcher;

        DashboardCallback requestCallback = new DashboardCallback(this, 1);
        // The ActivityResultListener built with 1 forwards each permission result to
        // requestCallback.
        androidx.activity.result.ActivityResultLauncher request = registerForActivityResult(new RequestMultiplePermissionsContract(), new ActivityResultListener(1, requestCallback));
        Intrinsics.checkNotNullExpressionValue(request, "registerForActivityResult(...)");
        requestLauncher = request;
    }

    /**
     * Restarts the touchpoint scan with a new DashboardResultHandler, the same steps onStart ends
     * with. The loading state appears only when startScan returns true, so a start that is refused
     * leaves the buttons as they are.
     */
    public static final void reloadIfNeeded(DashboardFragment fragment) {
        boolean started = fragment.getMerchantViewModel().startScan(fragment, new DashboardResultHandler(fragment));
        if (started) {
            fragment.showLoadingState();
        }
    }

    /**
     * After this, the next onStart runs the scan again and the next onResume launches the refresh
     * again. resetDataRequested forwards here.
     */
    public static final void clearDataRequested(DashboardFragment fragment) {
        fragment.dataRequested = false;
    }

    /**
     * Lets callers outside the class reach the private showLoadingState.
     */
    public static final void refreshLoadingState(DashboardFragment fragment) {
        fragment.showLoadingState();
    }

    /**
     * Reverses showLoadingState once no scan is running and the view model is not loading: it
     * hides progress, sets the click-when-disabled flags again and recomputes which buttons are
     * enabled. Example: with a scrip total, a BLUETOOTH find type and no gain enrollment, all four
     * buttons end up enabled.
     */
    public static final void updateButtonStates(DashboardFragment fragment) {
        // While a scan is running the loading state stays as it is, so nothing is re-enabled here.
        if (fragment.getMerchantViewModel().isScanStarted()) {
            return;
        }
        // A null loading value counts as not loading, because only Boolean.TRUE matches.
        Object loadingValue = fragment.getDashboardViewModel().isLoading().getValue();
        Boolean loading = Boolean.TRUE;
        if (Intrinsics.areEqual(loadingValue, loading)) {
            return;
        }

        MerchantsResponse.FindType findType = fragment.getMerchantViewModel().getFindType();
        boolean hasScripTotal = fragment.getDashboardViewModel().hasScripTotal();
        
        // True only when a scrip total exists and the find type is BLUETOOTH. Example: no scrip
        // total with BLUETOOTH gives false, so the primary and right buttons stay disabled.
        boolean shouldBeEnabled = hasScripTotal && findType == MerchantsResponse.FindType.BLUETOOTH;
        // Example: ACTIVEKIOSK gives false, so the left button is disabled; BLUETOOTH gives true.
        boolean isOkayFindType = findType != MerchantsResponse.FindType.NONE && findType != MerchantsResponse.FindType.ACTIVEKIOSK;
        
        SummaryScreenBinding localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressView = localBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressView, "progress");
        // GONE (8) removes the spinner that showLoadingState made VISIBLE.
        progressView.setVisibility(8);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // showLoadingState sets these three click-when-disabled flags to false; this path sets
        // them back to true once loading is over.
        boolean clickIfDisabledLeft = true;
        localBinding.leftButton.setClickWhenDisabled(clickIfDisabledLeft);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean clickIfDisabledRight = true;
        localBinding.rightButton.setClickWhenDisabled(clickIfDisabledRight);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean clickIfDisabledPrimary = true;
        localBinding.primaryButton.applyClickWhenDisabled(clickIfDisabledPrimary);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        
        // Without a scrip total the find type alone decides. With a scrip total it takes the
        // primary button's rule. Example: no scrip total with BLUETOOTH enables it, while a scrip
        // total with gain enrollment disables it.
        boolean availableFundsEnabled = isOkayFindType;
        if (fragment.getDashboardViewModel().hasScripTotal()) {
            availableFundsEnabled = shouldBeEnabled && !fragment.getDashboardViewModel().isGainEnrolled();
        }
        localBinding.availableFunds.setEnabled(availableFundsEnabled);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View availableFundsView = localBinding.availableFunds;
        Intrinsics.checkNotNullExpressionValue(availableFundsView, "availableFunds");
        // INVISIBLE (4) hides the button for a suspended account but keeps its layout space;
        // otherwise it is VISIBLE (0).
        availableFundsView.setVisibility(fragment.getDashboardViewModel().isSuspended() ? 4 : 0);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Gain enrollment disables the primary button even when the scrip total and the BLUETOOTH
        // find type would allow it.
        boolean primaryEnabled = shouldBeEnabled && !fragment.getDashboardViewModel().isGainEnrolled();
        localBinding.primaryButton.setEnabled(primaryEnabled);

        localBinding = fragment.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unlike the other buttons, the left button depends only on the find type, not on the
        // scrip total.
        localBinding.leftButton.setEnabled(isOkayFindType);

        SummaryScreenBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The right button ignores gain enrollment and follows the scrip total and BLUETOOTH rule
        // alone.
        binding.rightButton.setEnabled(shouldBeEnabled);
    }

    /**
     * Every flow launch from this screen goes through here. When the view model reports that terms
     * were accepted after expiry, the target starts directly with the caller's extras; otherwise
     * TermsActivity starts instead.
     */
    private final void launchActivity(Bundle bundle, Class activityClass) {
        if (getDashboardViewModel().isTermsAcceptedAfterExpiry()) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent termsIntent = new Intent(getActivity(), TermsActivity.class);
            // The target class travels as a Serializable extra under destinationActivity, with the
            // caller's extras copied next to it, so one intent carries both.
            termsIntent.putExtra("destinationActivity", activityClass);
            termsIntent.putExtras(bundle);
            startActivity(termsIntent);
        }
    }

    private final BleTouchpointViewModel getMerchantViewModel() {
        return (BleTouchpointViewModel) merchantViewModel.getValue();
    }

    private final PatronViewModel getDashboardViewModel() {
        return (PatronViewModel) dashboardViewModel.getValue();
    }

    private final ServiceMessageManager getServiceMessageManager() {
        return (ServiceMessageManager) serviceMessageManager.getValue();
    }

    /**
     * Shows the bad standing string resource through showDialogIfActive, with no listener
     * attached.
     */
    private final void showBadStandingAlert() {
        String badStandingMessage = getString(2132017549);
        Intrinsics.checkNotNullExpressionValue(badStandingMessage, "getString(...)");
        AppHelpers.showDialogIfActive(this, badStandingMessage, null);
    }

    /**
     * Puts the screen into its waiting state while a scan runs: the spinner is shown, and the
     * available funds button is hidden. The left, right and primary buttons are disabled and their
     * click-when-disabled flags cleared. updateButtonStates undoes each of these steps.
     */
    private final void showLoadingState() {
        SummaryScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressView = binding.progress;
        Intrinsics.checkNotNullExpressionValue(progressView, "progress");
        // VISIBLE (0); updateButtonStates sets this back to GONE.
        progressView.setVisibility(0);

        SummaryScreenBinding localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View availableFundsView = localBinding.availableFunds;
        Intrinsics.checkNotNullExpressionValue(availableFundsView, "availableFunds");
        // INVISIBLE (4) rather than GONE, so the layout does not shift while loading.
        availableFundsView.setVisibility(4);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        localBinding.leftButton.setEnabled(false);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        localBinding.rightButton.setEnabled(false);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        localBinding.primaryButton.setEnabled(false);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cleared for all three buttons; updateButtonStates sets them to true again.
        boolean clickIfDisabledLeft = false;
        localBinding.leftButton.setClickWhenDisabled(clickIfDisabledLeft);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean clickIfDisabledRight = false;
        localBinding.rightButton.setClickWhenDisabled(clickIfDisabledRight);

        localBinding = this.binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean clickIfDisabledPrimary = false;
        localBinding.primaryButton.applyClickWhenDisabled(clickIfDisabledPrimary);
    }

    /**
     * Shows the under review string resource through showDialogIfActive, with no listener
     * attached.
     */
    private final void showUnderReviewAlert() {
        String underReviewMessage = getString(2132017552);
        Intrinsics.checkNotNullExpressionValue(underReviewMessage, "getString(...)");
        AppHelpers.showDialogIfActive(this, underReviewMessage, null);
    }

    /**
     * Suspension is checked first, so a suspended account that is also under review only logs the
     * fraud event and sees no dialog. Only good standing reaches TitoFlowActivity.
     */
    public static void onRedeemVoucherClicked(DashboardFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getDashboardViewModel().isSuspended()) {
            // A suspended account gets only an analytics event here, with no alert and no
            // navigation.
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_redeem_voucher_locked_for_fraud", null);
        } else if (fragment.getDashboardViewModel().isUnderReview()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_redeem_voucher_under_review", null);
            fragment.showUnderReviewAlert();
        } else if (fragment.getDashboardViewModel().isInGoodStanding()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_redeem_voucher", null);
            Pair[] args = new Pair[2];
            String mid = null;
            // With no selected merchant, mid stays null and the bundle carries a null value under
            // "mid".
            Merchant selectedMerchant = fragment.getMerchantViewModel().getSelectedMerchant();
            if (selectedMerchant != null) {
                mid = selectedMerchant.getCustomerId();
            }
            args[0] = new Pair("mid", mid);
            // The find type travels with the merchant id so the voucher flow gets the same scan
            // outcome this screen used.
            MerchantsResponse.FindType findType = fragment.getMerchantViewModel().getFindType();
            args[1] = new Pair("findType", findType);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(args);
            fragment.launchActivity(bundle, TitoFlowActivity.class);
        } else {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_redeem_voucher_bad_standing", null);
            fragment.showBadStandingAlert();
        }
    }

    /**
     * Starts a kiosk withdrawal transaction and then closes the bottom sheet that offered it.
     */
    public static void onKioskWithdrawalClicked(DashboardFragment fragment, BottomSheetDialog bottomSheetDialog) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Pair[] args = new Pair[1];
        TransactionType transactionType = TransactionType.KioskWithdrawal;
        args[0] = new Pair("transactionType", transactionType);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(args);
        fragment.launchActivity(bundle, TouchpointTransactionActivity.class);
        // Dismissed after launchActivity, so the sheet also closes when the terms screen is shown
        // first.
        bottomSheetDialog.dismiss();
    }

    /**
     * Same standing order as the other handlers. In good standing the result depends on the scrip
     * total and enrollment: gain-enrolled patrons with a scrip total get a branded bottom sheet,
     * others with a scrip total go to a Play transaction, and those without one go to a funding
     * flow.
     */
    public static void onAvailableFundsClicked(DashboardFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getDashboardViewModel().isSuspended()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_available_funds_locked_for_fraud", null);
        } else if (fragment.getDashboardViewModel().isUnderReview()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_available_funds_under_review", null);
            fragment.showUnderReviewAlert();
        } else if (fragment.getDashboardViewModel().isInGoodStanding()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_available_funds", null);
            if (fragment.getDashboardViewModel().hasScripTotal()) {
                if (fragment.getDashboardViewModel().isGainEnrolled()) {
                    // The branding passed to the bottom sheet is the same one that themes the
                    // summary.
                    BrandingViewModel themeViewModel = (BrandingViewModel) fragment.themeProvider.getValue();
                    AppHelpers.showBottomSheet(fragment, themeViewModel.getCurrentBranding());
                } else {
                    Pair[] args = new Pair[1];
                    TransactionType transactionType = TransactionType.Play;
                    args[0] = new Pair("transactionType", transactionType);
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(args);
                    fragment.launchActivity(bundle, TouchpointTransactionActivity.class);
                }
            } else {
                // Same split as onTransferFundsClicked: a VIP number leads to FundingFlowActivity,
                // no VIP number to BelroZaFlowActivity, each started with an empty bundle.
                boolean hasVipNumber = fragment.getDashboardViewModel().hasVipNumber();
                if (hasVipNumber) {
                    Bundle emptyArgs = new Bundle();
                    fragment.launchActivity(emptyArgs, FundingFlowActivity.class);
                } else {
                    Bundle emptyArgs = new Bundle();
                    fragment.launchActivity(emptyArgs, BelroZaFlowActivity.class);
                }
            }
        } else {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_available_funds_bad_standing", null);
            fragment.showBadStandingAlert();
        }
    }

    /**
     * A press on a button that is disabled or activated shows the PlayDisabled service message
     * before any standing check runs. Otherwise the standing order decides, and good standing
     * starts a Play transaction.
     */
    public static void onPlayClicked(DashboardFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
        // A view that is not an ActionButton leaves isDisabled false, so it goes straight to the
        // standing checks.
        ActionButton actionButton = null;
        if (view instanceof ActionButton) {
            actionButton = (ActionButton) view;
        }

        boolean isDisabled = false;
        if (actionButton != null) {
            boolean enabled = actionButton.isEnabled();
            boolean activated = actionButton.isActivated();
            // Example: enabled true and activated true still counts as disabled; only enabled with
            // activated false passes.
            isDisabled = !enabled || activated;
        }

        if (isDisabled) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_play_deactivated", null);
            String serviceMessage = fragment.getServiceMessageManager().messageForKey("PlayDisabled");
            // When the server messages have no PlayDisabled entry, the fixed fallback text is
            // shown.
            if (serviceMessage == null) {
                serviceMessage = "Oops! Something went wrong";
            }
            AppHelpers.showAlertDialog(fragment, "", serviceMessage, null);
        } else if (fragment.getDashboardViewModel().isSuspended()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_play_locked_for_fraud", null);
        } else if (fragment.getDashboardViewModel().isUnderReview()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_play_under_review", null);
            fragment.showUnderReviewAlert();
        } else if (fragment.getDashboardViewModel().isInGoodStanding()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_play", null);
            Pair[] args = new Pair[1];
            TransactionType transactionType = TransactionType.Play;
            args[0] = new Pair("transactionType", transactionType);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(args);
            fragment.launchActivity(bundle, TouchpointTransactionActivity.class);
        } else {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_play_bad_standing", null);
            fragment.showBadStandingAlert();
        }
    }

    /**
     * Same structure as onPlayClicked, but for DisabledImageButton and the TransferFundsDisabled
     * key. Good standing leads to a funding flow chosen by whether a VIP number exists.
     */
    public static void onTransferFundsClicked(DashboardFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
        DisabledImageButton disabledButton = null;
        if (view instanceof DisabledImageButton) {
            disabledButton = (DisabledImageButton) view;
        }

        boolean isDisabled = false;
        if (disabledButton != null) {
            boolean enabled = disabledButton.isEnabled();
            boolean activated = disabledButton.isActivated();
            isDisabled = !enabled || activated;
        }

        if (isDisabled) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_transfer_funds_deactivated", null);
            String serviceMessage = fragment.getServiceMessageManager().messageForKey("TransferFundsDisabled");
            if (serviceMessage == null) {
                serviceMessage = "Oops! Something went wrong";
            }
            AppHelpers.showAlertDialog(fragment, "", serviceMessage, null);
        } else if (fragment.getDashboardViewModel().isSuspended()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_transfer_funds_locked_for_fraud", null);
        } else if (fragment.getDashboardViewModel().isUnderReview()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_transfer_funds_under_review", null);
            fragment.showUnderReviewAlert();
        } else if (fragment.getDashboardViewModel().isInGoodStanding()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_transfer_funds", null);
            boolean hasVipNumber = fragment.getDashboardViewModel().hasVipNumber();
            if (hasVipNumber) {
                Bundle emptyArgs = new Bundle();
                fragment.launchActivity(emptyArgs, FundingFlowActivity.class);
            } else {
                Bundle emptyArgs = new Bundle();
                fragment.launchActivity(emptyArgs, BelroZaFlowActivity.class);
            }
        } else {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_transfer_funds_bad_standing", null);
            fragment.showBadStandingAlert();
        }
    }

    /**
     * Starts a cage withdrawal transaction and then closes the bottom sheet that offered it, like
     * onKioskWithdrawalClicked.
     */
    public static void onCageWithdrawalClicked(DashboardFragment fragment, BottomSheetDialog bottomSheetDialog) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Pair[] args = new Pair[1];
        TransactionType transactionType = TransactionType.CageWithdrawal;
        args[0] = new Pair("transactionType", transactionType);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(args);
        fragment.launchActivity(bundle, TouchpointTransactionActivity.class);
        bottomSheetDialog.dismiss();
    }

    /**
     * A disabled press picks its message by find type. In good standing it builds a bottom sheet
     * offering cash and cashout; the other standings follow the shared order.
     */
    public static void onWithdrawFundsClicked(DashboardFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
        DisabledImageButton disabledButton = null;
        if (view instanceof DisabledImageButton) {
            disabledButton = (DisabledImageButton) view;
        }

        boolean isDisabled = false;
        if (disabledButton != null) {
            boolean enabled = disabledButton.isEnabled();
            boolean activated = disabledButton.isActivated();
            isDisabled = !enabled || activated;
        }

        if (isDisabled) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_withdraw_funds_deactivated", null);
            // Example: a BLUETOOTH find type shows NoFundsAvailable, while NONE or ACTIVEKIOSK
            // shows WithdrawDisabled, each with the same fallback text.
            MerchantsResponse.FindType findType = fragment.getMerchantViewModel().getFindType();
            MerchantsResponse.FindType bluetooth = MerchantsResponse.FindType.BLUETOOTH;
            if (findType != bluetooth) {
                String withdrawMessage = fragment.getServiceMessageManager().messageForKey("WithdrawDisabled");
                if (withdrawMessage == null) {
                    withdrawMessage = "Oops! Something went wrong";
                }
                AppHelpers.showAlertDialog(fragment, "", withdrawMessage, null);
            } else {
                String noFundsMessage = fragment.getServiceMessageManager().messageForKey("NoFundsAvailable");
                if (noFundsMessage == null) {
                    noFundsMessage = "Oops! Something went wrong";
                }
                AppHelpers.showAlertDialog(fragment, "", noFundsMessage, null);
            }
        } else if (fragment.getDashboardViewModel().isSuspended()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_withdraw_funds_locked_for_fraud", null);
        } else if (fragment.getDashboardViewModel().isUnderReview()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_withdraw_funds_under_review", null);
            fragment.showUnderReviewAlert();
        } else if (fragment.getDashboardViewModel().isInGoodStanding()) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_withdraw_funds", null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
            LayoutInflater inflater = fragment.requireActivity().getLayoutInflater();
            // Inflated without a parent; the root later becomes the dialog's content view.
            View bottomSheetView = inflater.inflate(2131558457, null, false);
            
            // Tracks the ID of the view being looked up, for the error message below
            int missingId = R.id.card_logo;
            // Each lookup runs only when the previous one found its view, so the first missing
            // view stops the chain.
            ImageView cardLogoImageView = (ImageView) AppHelpers.findViewByIdRecursive(R.id.card_logo, bottomSheetView);
            if (cardLogoImageView != null) {
                missingId = R.id.card_number;
                TextView cardNumberTextView = (TextView) AppHelpers.findViewByIdRecursive(R.id.card_number, bottomSheetView);
                if (cardNumberTextView != null) {
                    missingId = R.id.cash_container;
                    ConstraintLayout cashContainer = (ConstraintLayout) AppHelpers.findViewByIdRecursive(R.id.cash_container, bottomSheetView);
                    if (cashContainer != null) {
                        missingId = R.id.cashout_container;
                        ConstraintLayout cashoutContainer = (ConstraintLayout) AppHelpers.findViewByIdRecursive(R.id.cashout_container, bottomSheetView);
                        if (cashoutContainer != null) {
                            missingId = R.id.details;
                            TextView detailsTextView = (TextView) AppHelpers.findViewByIdRecursive(R.id.details, bottomSheetView);
                            if (detailsTextView != null) {
                                missingId = R.id.imageView2;
                                ImageView imageView2 = (ImageView) AppHelpers.findViewByIdRecursive(R.id.imageView2, bottomSheetView);
                                if (imageView2 != null) {
                                    missingId = R.id.imageView4;
                                    TextView labelTextView = (TextView) AppHelpers.findViewByIdRecursive(R.id.imageView4, bottomSheetView);
                                    if (labelTextView != null) {
                                        
                                        // The inflated root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        DetailsContainerBinding binding = new DetailsContainerBinding(
                                            (LinearLayout) bottomSheetView,
                                            cardLogoImageView,
                                            cardNumberTextView,
                                            cashContainer,
                                            cashoutContainer,
                                            detailsTextView,
                                            imageView2,
                                            labelTextView
                                        );

                                        LinearLayout container = binding.getLinearContainer();
                                        Drawable background = container.getBackground();
                                        BrandingViewModel themeViewModel = (BrandingViewModel) fragment.themeProvider.getValue();
                                        int tintColor = themeViewModel.getCurrentBranding().getTintColor();
                                        // Tints the container background with the current
                                        // branding's tint color.
                                        background.setTint(tintColor);

                                        // The two containers get handlers that differ only by
                                        // index: 0 for cash and 1 for cashout. Both are given the
                                        // same dialog.
                                        BottomSheetClickHandler cashClick = new BottomSheetClickHandler(fragment, bottomSheetDialog, 0);
                                        cashContainer.setOnClickListener(cashClick);

                                        BottomSheetClickHandler cashoutClick = new BottomSheetClickHandler(fragment, bottomSheetDialog, 1);
                                        cashoutContainer.setOnClickListener(cashoutClick);

                                        LinearLayout linearContainer = binding.getLinearContainer();
                                        bottomSheetDialog.setContentView(linearContainer);
                                        bottomSheetDialog.show();
                                        // Returning here skips the exception below, which is
                                        // reached only when a lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String resourceName = bottomSheetView.getResources().getResourceName(missingId);
            // Example: if card_number was not found, missingId still holds card_number and the
            // message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("nav_withdraw_funds_bad_standing", null);
            fragment.showBadStandingAlert();
        }
    }

    /**
     * Gives other classes access to the private lazy, which is created on first call.
     */
    public static final AuthManager getCardViewModel(DashboardFragment fragment) {
        return (AuthManager) fragment.cardViewModel.getValue();
    }

    /**
     * Returns the field without the null check used elsewhere, so callers get null before
     * onCreateView has run.
     */
    public static final SummaryScreenBinding bindingOf(DashboardFragment fragment) {
        return fragment.binding;
    }

    /**
     * Gives other classes access to the private lazy, which is created on first call.
     */
    public static final PhoneNumberViewModel getDataSource(DashboardFragment fragment) {
        return (PhoneNumberViewModel) fragment.dataSource.getValue();
    }

    /**
     * Gives other classes access to the private getDashboardViewModel.
     */
    public static final PatronViewModel viewModelOf(DashboardFragment fragment) {
        return fragment.getDashboardViewModel();
    }

    /**
     * Gives other classes access to the private getServiceMessageManager.
     */
    public static final ServiceMessageManager serviceMessageManagerOf(DashboardFragment fragment) {
        return fragment.getServiceMessageManager();
    }

    /**
     * The launcher registered in the constructor; its results reach DashboardCallback index 0.
     */
    public final androidx.activity.result.ActivityResultLauncher getPickLauncher() {
        return this.pickLauncher;
    }

    public final DashboardFragment getSelf() {
        return this.self;
    }

    /**
     * The launcher registered in the constructor; its results reach DashboardCallback index 1.
     */
    public final androidx.activity.result.ActivityResultLauncher getRequestLauncher() {
        return this.requestLauncher;
    }

    /**
     * Replaces any earlier reference without dismissing that dialog; onPause dismisses only the
     * latest one.
     */
    public final void setDialog(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    /**
     * Inflates the summary binding and assigns it to the field before anything reads this.binding.
     * It then observes four LiveData values and attaches click handlers to five buttons. Finally
     * it sets the branded icon and returns the root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        SummaryScreenBinding binding = SummaryScreenBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The layout binds to the patron view model and the current branding, which is set as the
        // summary.
        binding.setViewModel(this.getDashboardViewModel());

        Lazy themeProvider = this.themeProvider;
        BrandingViewModel themeViewModel = (BrandingViewModel) themeProvider.getValue();
        binding.setSummary(themeViewModel.getCurrentBranding());
        // Binding to the view lifecycle, not the fragment's, stops layout updates once the view is
        // destroyed while the fragment lives on.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding = binding;

        LiveData scripTotal = this.getDashboardViewModel().getScripTotal();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        DashboardCallback scripTotalCallback = new DashboardCallback(this, 2);
        // Each observer uses the view lifecycle owner, so LiveData removes it when the view is
        // destroyed. DashboardCallback indices 2 to 5 tell the four observers apart.
        scripTotal.observe(viewLifecycleOwner, new WrapperCallback(scripTotalCallback));

        LiveData isLoading = this.getDashboardViewModel().isLoading();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        DashboardCallback isLoadingCallback = new DashboardCallback(this, 3);
        isLoading.observe(viewLifecycleOwner, new WrapperCallback(isLoadingCallback));

        LiveData hasCardError = this.getDashboardViewModel().getHasCardError();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        DashboardCallback hasCardErrorCallback = new DashboardCallback(this, 4);
        hasCardError.observe(viewLifecycleOwner, new WrapperCallback(hasCardErrorCallback));

        LiveData errorMessage = this.getDashboardViewModel().getErrorMessage();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        DashboardCallback errorMessageCallback = new DashboardCallback(this, 5);
        errorMessage.observe(viewLifecycleOwner, new WrapperCallback(errorMessageCallback));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // ClickHandler indices 0 to 4 tell apart the left, close, right, primary and available
        // funds buttons; they share this fragment as their target.
        ClickHandler clickHandler1 = new ClickHandler(this, 0);
        binding.leftButton.setOnClickListener(clickHandler1);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClickHandler clickHandler2 = new ClickHandler(this, 1);
        binding.closeButton.setOnClickListener(clickHandler2);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClickHandler clickHandler3 = new ClickHandler(this, 2);
        binding.rightButton.setOnClickListener(clickHandler3);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClickHandler clickHandler4 = new ClickHandler(this, 3);
        binding.primaryButton.setOnClickListener(clickHandler4);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ClickHandler clickHandler5 = new ClickHandler(this, 4);
        binding.availableFunds.setOnClickListener(clickHandler5);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        themeViewModel = (BrandingViewModel) themeProvider.getValue();
        // The icon comes from the same current branding set on the binding above.
        Drawable iconDrawable = themeViewModel.getCurrentBranding().getIcon();
        binding.icon.setImageDrawable(iconDrawable);

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    /**
     * Resets the scan state and dismisses the dialog stored by setDialog, so neither carries over
     * while the screen is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        BleTouchpointViewModel bleTouchpointViewModel = this.getMerchantViewModel();
        bleTouchpointViewModel.resetScanState();

        DialogInterface dialogInterface = this.dialog;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Launches RefreshDashboardCoroutine once per cleared flag. The coroutine runs in the
     * fragment's lifecycleScope and is therefore cancelled when the fragment is destroyed.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (this.dataRequested) {
            return;
        }

        // Set before the launch, so onStart and onResume calls that come before the flag is
        // cleared do nothing.
        this.dataRequested = true;

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDashboardCoroutine(this, null));
    }

    /**
     * Skipped entirely while dataRequested is true. Otherwise it hides the host's navigation,
     * loads the server messages, checks the location settings and starts the touchpoint scan.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if (this.dataRequested) {
            return;
        }

        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // The navigation is hidden only when the host is a MainActivity; any other host skips this
        // step.
        if (mainActivity != null) {
            boolean visible = false;
            mainActivity.setNavigationVisible(visible);
        }

        ServiceMessageManager serviceMessageManager = this.getServiceMessageManager();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Loads the server messages before the scan starts; the disabled-button alerts read them
        // through messageForKey.
        serviceMessageManager.loadServerMessages(resources);

        // The casino search needs location services on; ActionDispatcher.onFailure handles a refusal
        // (a resolvable one offers to turn them on; where no Google services run, the search goes on).
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build()).build())
                .addOnFailureListener(new ActionDispatcher(this, 1, this));

        BleTouchpointViewModel bleTouchpointViewModel = this.getMerchantViewModel();
        DashboardResultHandler resultHandler = new DashboardResultHandler(this);
        // The loading state appears only when startScan returns true, as in reloadIfNeeded.
        boolean started = bleTouchpointViewModel.startScan(this, resultHandler);

        if (started) {
            this.showLoadingState();
        }
    }
    // The members the dashboard's coroutines (RefreshDashboardCoroutine.kt, HideNavCoroutine.kt,
    // ResetLoaderCoroutine.kt) call on the fragment.
    final AuthManager getCardViewModel() {
        // Forwards to the static accessor, which creates the lazy on first call.
        return getCardViewModel(this);
    }

    /**
     * Same result as the static viewModelOf.
     */
    final PatronViewModel viewModelOf() {
        return getDashboardViewModel();
    }

    /**
     * Forwards to the static accessor, which creates the lazy on first call.
     */
    final PhoneNumberViewModel getDataSource() {
        return getDataSource(this);
    }

    final void resetDataRequested() {
        // Clears dataRequested, so the next onStart scans and the next onResume refreshes again.
        clearDataRequested(this);
    }

    final void refreshLoadingState() {
        // Shows the spinner and disables the buttons, the same as the static refreshLoadingState.
        showLoadingState();
    }
}
