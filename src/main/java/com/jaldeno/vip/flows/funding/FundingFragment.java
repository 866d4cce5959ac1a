/*
 * Lets the patron move funds in one of two directions, chosen by a two-tab layout: tab 0 adds
 * funds and tab 1 transfers to a bank. `updateViews` derives the selected tab, labels, visibility
 * and the funds view model's mode from several inputs: the BLE touchpoint find type, the linked
 * bank account, patron enrollment and the scrip total. `onCreateView` creates the binding, runs
 * `updateViews`, and only then registers the tab listener, the `LiveData` observers and the click
 * listeners. It drops all tabs when a remote-config switch is off. The static accessors give
 * listener and callback classes in the package access to private state, and the two click handlers
 * do nothing until a patron response has loaded.
 */
package com.jaldeno.vip.flows.funding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.binding3.ProfileDetailsBindingBase;

import com.jaldeno.vip.dao.patron.BankAccount;
import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.FundingAction;
import app.funding.redeem.FundingClickListener;
import app.funding.redeem.FundsViewModel;
import app.funding.redeem.RequireActivityProvider;
import app.funding.redeem.ServiceLookupProvider;

import app.binding2.AppHelpers;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import app.settings.RemoteConfigManager;


import app.theme.BrandingViewModel;

public final class FundingFragment extends Fragment {
    public static final int stable = 0;
    /**
     * Set in `onCreateView`. Reads inside this class check it for null and throw
     * `UninitializedPropertyAccessException` when it is unset; `getBinding` returns it as is.
     */
    private ProfileDetailsBindingBase binding;
    private final Lazy configLazy;
    private final Lazy patronLazy;
    /**
     * The view model lazies use `NONE`, so they must be first read from one thread. The branding
     * and config lookups use `SYNCHRONIZED`.
     */
    private final Lazy bleLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryViewModelProvider(this, new RequireActivityProvider(this, 2), 2));
    private final Lazy brandingLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 1));
    private final Lazy fundsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryViewModelProvider(this, new RequireActivityProvider(this, 0), 0));

    public FundingFragment() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Remote configuration, read in `onCreateView` to decide whether the tabs stay.
        this.configLazy = LazyKt.lazy(lazyMode, new ServiceLookupProvider(this, 2));
        this.patronLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryViewModelProvider(this, new RequireActivityProvider(this, 1), 1));
    }

    /**
     * A tap before the patron response has a value is ignored, so no navigation happens without
     * loaded patron data.
     */
    public static void openFundingSource(FundingFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.patronViewModel().getPatronResponse().getValue() != null) {
            AppHelpers.findNavController(this$0).navigate(2131361881, null, null);
        }
    }

    /**
     * With the patron loaded, add-funds mode navigates only when the patron is in good standing,
     * and otherwise shows a dialog from a string resource. Any other mode navigates to a different
     * destination.
     */
    public static void onDoneClicked(FundingFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.patronViewModel().getPatronResponse().getValue() != null) {
            if (this$0.fundsViewModel().getMode() == FundingAction.AddFunds) {
                if (this$0.patronViewModel().isInGoodStanding()) {
                    AppHelpers.findNavController(this$0).navigate(2131361882, null, null);
                } else {
                    String string = this$0.getString(2132017549);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AppHelpers.showDialogIfActive(this$0, string, null);
                }
            } else {
                AppHelpers.findNavController(this$0).navigate(2131361880, null, null);
            }
        }
    }

    /**
     * Returns the raw field without the null check used elsewhere, so callers may receive null.
     */
    public static final ProfileDetailsBindingBase getBinding(FundingFragment fundingFragment) {
        return fundingFragment.binding;
    }

    public static final FundsViewModel getFundingViewModel(FundingFragment fundingFragment) {
        return fundingFragment.fundsViewModel();
    }

    public static final PatronViewModel getPatronModel(FundingFragment fundingFragment) {
        return fundingFragment.patronViewModel();
    }

    public static final BrandingViewModel access$getBrandingViewModel(FundingFragment fundingFragment) {
        return (BrandingViewModel) fundingFragment.brandingLazy.getValue();
    }

    /**
     * Lets outside classes, such as the observers or tab listener, re-run the view sync.
     */
    public static final void updateTabs(FundingFragment fundingFragment) {
        fundingFragment.updateViews();
    }

    private final FundsViewModel fundsViewModel() {
        return (FundsViewModel) this.fundsLazy.getValue();
    }

    private final PatronViewModel patronViewModel() {
        return (PatronViewModel) this.patronLazy.getValue();
    }

    /**
     * Re-syncs the screen from current model state each time it is called. It fails with
     * `UninitializedPropertyAccessException` at the first point where `binding` is null.
     */
    private final void updateViews() {
        boolean z;
        String accountName;
        String accountNumber;
        MerchantsResponse.FindType findType = ((BleTouchpointViewModel) this.bleLazy.getValue()).getFindType();
        MerchantsResponse.FindType findType2 = MerchantsResponse.FindType.NONE;
        // A find type of `NONE` makes the tab layout, footer and content non-clickable; any other
        // find type makes them clickable.
        if (findType == findType2) {
            z = false;
        } else {
            z = true;
        }
        ProfileDetailsBindingBase profileDetailsBindingBase = this.binding;
        if (profileDetailsBindingBase != null) {
            profileDetailsBindingBase.tabLayout.setClickable(z);
            ProfileDetailsBindingBase profileDetailsBindingBase2 = this.binding;
            if (profileDetailsBindingBase2 != null) {
                profileDetailsBindingBase2.footerLayout.setClickable(z);
                ProfileDetailsBindingBase profileDetailsBindingBase3 = this.binding;
                if (profileDetailsBindingBase3 != null) {
                    profileDetailsBindingBase3.contentLayout.setClickable(z);
                    ProfileDetailsBindingBase profileDetailsBindingBase4 = this.binding;
                    if (profileDetailsBindingBase4 != null) {
                        String str = null;
                        BankAccount bankAccount2 = fundsViewModel().getBankAccount();
                        if (bankAccount2 != null) {
                            accountName = bankAccount2.getName();
                        } else {
                            accountName = null;
                        }
                        // With no bank account the name is set to null, which the `TextView` shows
                        // as empty.
                        profileDetailsBindingBase4.city.setText(accountName);
                        ProfileDetailsBindingBase profileDetailsBindingBase5 = this.binding;
                        if (profileDetailsBindingBase5 != null) {
                            BankAccount bankAccount3 = fundsViewModel().getBankAccount();
                            // Masking asterisks are stripped from the account number. With no
                            // account or no number, empty text is shown instead.
                            if (bankAccount3 != null && (accountNumber = bankAccount3.getAccount()) != null) {
                                str = accountNumber.replace("*", "");
                            }
                            // A number of "****1234" shows as "x1234", while no account or no
                            // number shows as empty text.
                            profileDetailsBindingBase5.name.setText(str == null ? "" : "x" + str);
                            int i;
                            // Tab 1 is chosen when the mode is already `TransferToBank` or the
                            // patron is gain-enrolled. Otherwise tab 0 is chosen, for example an
                            // add-funds mode with no enrollment.
                            if (fundsViewModel().getMode() != FundingAction.TransferToBank && !patronViewModel().isGainEnrolled()) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                            ProfileDetailsBindingBase profileDetailsBindingBase6 = this.binding;
                            if (profileDetailsBindingBase6 != null) {
                                // `getTabAt` returns null when no tab exists at that index, as
                                // after `removeAllTabs`, and the selection is then skipped. The
                                // rest of the sync still runs.
                                TabLayout.Tab tab = profileDetailsBindingBase6.tabLayout.getTabAt(i);
                                if (tab != null) {
                                    tab.select();
                                }
                                if (i == 0) {
                                    // This path selects tab 1 and opens a bottom sheet with the
                                    // current branding, leaving the mode and labels untouched.
                                    if (patronViewModel().isGainEnrolled()) {
                                        ProfileDetailsBindingBase profileDetailsBindingBase7 = this.binding;
                                        if (profileDetailsBindingBase7 != null) {
                                            TabLayout.Tab secondTab = profileDetailsBindingBase7.tabLayout.getTabAt(1);
                                            if (secondTab != null) {
                                                secondTab.select();
                                            }
                                            AppHelpers.showBottomSheet(this, ((BrandingViewModel) this.brandingLazy.getValue()).getCurrentBranding());
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The add-funds layout sets the mode and both labels, shows
                                    // the selection area and done button, and hides the no-funds
                                    // message.
                                    fundsViewModel().setMode(FundingAction.AddFunds);
                                    ProfileDetailsBindingBase profileDetailsBindingBase8 = this.binding;
                                    if (profileDetailsBindingBase8 != null) {
                                        profileDetailsBindingBase8.doneButton.setText(2132017189);
                                        ProfileDetailsBindingBase profileDetailsBindingBase9 = this.binding;
                                        if (profileDetailsBindingBase9 != null) {
                                            profileDetailsBindingBase9.cityView.setText(2132017374);
                                            ProfileDetailsBindingBase profileDetailsBindingBase10 = this.binding;
                                            if (profileDetailsBindingBase10 != null) {
                                                View view = profileDetailsBindingBase10.selectionArea;
                                                Intrinsics.checkNotNullExpressionValue(view, "selectionArea");
                                                // 0 is `View.VISIBLE`, 8 is `View.GONE` and 4 is
                                                // `View.INVISIBLE`.
                                                view.setVisibility(0);
                                                ProfileDetailsBindingBase profileDetailsBindingBase11 = this.binding;
                                                if (profileDetailsBindingBase11 != null) {
                                                    View view2 = profileDetailsBindingBase11.doneButton;
                                                    Intrinsics.checkNotNullExpressionValue(view2, "doneButton");
                                                    view2.setVisibility(0);
                                                    ProfileDetailsBindingBase profileDetailsBindingBase12 = this.binding;
                                                    if (profileDetailsBindingBase12 != null) {
                                                        View view3 = profileDetailsBindingBase12.noFundsToTransfer;
                                                        Intrinsics.checkNotNullExpressionValue(view3, "noFundsToTransfer");
                                                        view3.setVisibility(8);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when `binding` was null at one of the steps
                                    // above.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The transfer layout switches both labels and the mode to
                                // `TransferToBank`. It then decides visibility from the scrip
                                // total.
                                ProfileDetailsBindingBase profileDetailsBindingBase13 = this.binding;
                                if (profileDetailsBindingBase13 != null) {
                                    profileDetailsBindingBase13.cityView.setText(2132017708);
                                    ProfileDetailsBindingBase profileDetailsBindingBase14 = this.binding;
                                    if (profileDetailsBindingBase14 != null) {
                                        profileDetailsBindingBase14.doneButton.setText(2132017248);
                                        fundsViewModel().setMode(FundingAction.TransferToBank);
                                        Float scripTotal = (Float) patronViewModel().getScripTotal().getValue();
                                        float total;
                                        // A missing total becomes -1, so no total and a zero total
                                        // both count as nothing to transfer.
                                        if (scripTotal == null) {
                                            total = -1.0f;
                                        } else {
                                            total = scripTotal.floatValue();
                                        }
                                        // With nothing to transfer, the selection area is hidden
                                        // but keeps its space, the done button is removed from the
                                        // layout, and the no-funds message is shown.
                                        if (total <= 0.0f) {
                                            ProfileDetailsBindingBase profileDetailsBindingBase15 = this.binding;
                                            if (profileDetailsBindingBase15 != null) {
                                                View view4 = profileDetailsBindingBase15.selectionArea;
                                                Intrinsics.checkNotNullExpressionValue(view4, "selectionArea");
                                                view4.setVisibility(4);
                                                ProfileDetailsBindingBase profileDetailsBindingBase16 = this.binding;
                                                if (profileDetailsBindingBase16 != null) {
                                                    View view5 = profileDetailsBindingBase16.doneButton;
                                                    Intrinsics.checkNotNullExpressionValue(view5, "doneButton");
                                                    view5.setVisibility(8);
                                                    ProfileDetailsBindingBase profileDetailsBindingBase17 = this.binding;
                                                    if (profileDetailsBindingBase17 != null) {
                                                        View view6 = profileDetailsBindingBase17.noFundsToTransfer;
                                                        Intrinsics.checkNotNullExpressionValue(view6, "noFundsToTransfer");
                                                        view6.setVisibility(0);
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {
                                            // A positive total, for example 12.5, returns without
                                            // touching visibility, so the three views keep
                                            // whatever state an earlier call left.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when `binding` was null at one of the checks above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        boolean z;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // `binding` must be assigned before `updateViews`, which reads it and throws while it is
        // unset.
        ProfileDetailsBindingBase inflated = ProfileDetailsBindingBase.inflate(layoutInflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // The layout's bound expressions read the patron view model. The view lifecycle owner lets
        // bound `LiveData` refresh the views and stop when the view is destroyed.
        inflated.setViewModel(patronViewModel());
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = inflated;
        updateViews();
        ProfileDetailsBindingBase profileDetailsBindingBase = this.binding;
        if (profileDetailsBindingBase != null) {
            // The listener is added after `updateViews`, so the tab that `updateViews` selects
            // does not reach `FundingTabListener`.
            profileDetailsBindingBase.tabLayout.addOnTabSelectedListener(new FundingTabListener(this));
            ProfileDetailsBindingBase profileDetailsBindingBase2 = this.binding;
            if (profileDetailsBindingBase2 != null) {
                FundsViewModel fundsViewModel = fundsViewModel();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Amount text from the funds view model, formatted with the context.
                profileDetailsBindingBase2.emailView.setText(fundsViewModel.formatAmountLabel(requireContext));
                ProfileDetailsBindingBase profileDetailsBindingBase3 = this.binding;
                if (profileDetailsBindingBase3 != null) {
                    profileDetailsBindingBase3.titleView.setText(fundsViewModel().getSettlementLabel());
                    ProfileDetailsBindingBase profileDetailsBindingBase4 = this.binding;
                    if (profileDetailsBindingBase4 != null) {
                        // The done button's enabled state is read once, when the view is created.
                        if (fundsViewModel().isReady()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        profileDetailsBindingBase4.doneButton.setEnabled(z);
                        LiveData isLoading = patronViewModel().isLoading();
                        // Both observers use the view lifecycle, so they stop with the view rather
                        // than with the fragment.
                        isLoading.observe(getViewLifecycleOwner(), new FunctionObserver(1, new PatronResponseCallback(0, this)));
                        LiveData patronResponse = patronViewModel().getPatronResponse();
                        patronResponse.observe(getViewLifecycleOwner(), new FunctionObserver(1, new PatronResponseCallback(1, this)));
                        ProfileDetailsBindingBase profileDetailsBindingBase5 = this.binding;
                        if (profileDetailsBindingBase5 != null) {
                            profileDetailsBindingBase5.footerLayout.setOnClickListener(new FundingClickListener(this, 0));
                            ProfileDetailsBindingBase profileDetailsBindingBase6 = this.binding;
                            if (profileDetailsBindingBase6 != null) {
                                profileDetailsBindingBase6.contentLayout.setOnClickListener(new FundingClickListener(this, 1));
                                ProfileDetailsBindingBase profileDetailsBindingBase7 = this.binding;
                                if (profileDetailsBindingBase7 != null) {
                                    profileDetailsBindingBase7.doneButton.setOnClickListener(new FundingClickListener(this, 2));
                                    // When the cash-out switch is off, all tabs are removed. This
                                    // happens after `updateViews` has already selected one, and
                                    // any later `getTabAt` call then returns null.
                                    if (!((RemoteConfigManager) this.configLazy.getValue()).isCashoutToDdaEnabled()) {
                                        ProfileDetailsBindingBase profileDetailsBindingBase8 = this.binding;
                                        if (profileDetailsBindingBase8 != null) {
                                            profileDetailsBindingBase8.tabLayout.removeAllTabs();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    ProfileDetailsBindingBase profileDetailsBindingBase9 = this.binding;
                                    if (profileDetailsBindingBase9 != null) {
                                        View view = profileDetailsBindingBase9.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                                        return view;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
