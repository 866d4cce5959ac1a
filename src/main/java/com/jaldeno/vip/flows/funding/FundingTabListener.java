/*
 * Reacts to funding tab changes on a FundingFragment. On each selection it clears the funding
 * state, resets the form labels and disables the done button. It then picks the funding mode from
 * the tab position and asks the fragment to refresh its tabs. Nothing happens until the patron
 * model holds a response, and unselect and reselect are ignored.
 */
package com.jaldeno.vip.flows.funding;

import app.binding3.ProfileDetailsBindingBase;
import app.funding.redeem.FundingAction;
import app.binding2.AppHelpers;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FundingTabListener implements TabLayout.OnTabSelectedListener {
    final FundingFragment fragment;

    FundingTabListener(FundingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        FundingFragment fragment = this.fragment;
        // With no patron response yet there is nothing to switch between, so the selection leaves
        // the screen untouched.
        if (FundingFragment.getPatronModel(fragment).getPatronResponse().getValue() == null) {
            return;
        }

        FundingFragment.getFundingViewModel(fragment).reset();
        ProfileDetailsBindingBase binding1 = FundingFragment.getBinding(fragment);
        if (binding1 == null) {
            // The Kotlin intrinsic always throws here, so the throw null below is never reached.
            // The same guard precedes every later binding read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String string1 = fragment.getString(2132017242);
        binding1.emailView.setText(string1);
        ProfileDetailsBindingBase binding2 = FundingFragment.getBinding(fragment);
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.titleView.setText("");

        ProfileDetailsBindingBase binding3 = FundingFragment.getBinding(fragment);
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Every switch starts from a disabled done button alongside the cleared labels.
        binding3.doneButton.setEnabled(false);
        if (tab.getPosition() == 0) {

            // On tab 0, a patron enrolled in gain is redirected to tab 1 and shown a bottom sheet
            // with the current branding. Selecting tab 1 runs this listener again for position 1,
            // which sets TransferToBank and refreshes the tabs. That is why this branch returns
            // without doing either itself.
            if (FundingFragment.getPatronModel(fragment).isGainEnrolled()) {
                ProfileDetailsBindingBase binding4 = FundingFragment.getBinding(fragment);

                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TabLayout.Tab secondTab = binding4.tabLayout.getTabAt(1);
                if (secondTab != null) {
                    secondTab.select();
                }

                AppHelpers.showBottomSheet(fragment, FundingFragment.access$getBrandingViewModel(fragment).getCurrentBranding());
                return;
            }

            FundingFragment.getFundingViewModel(fragment).setMode(FundingAction.AddFunds);
        } else {
            // Any position other than 0 means transfer to bank.
            FundingFragment.getFundingViewModel(fragment).setMode(FundingAction.TransferToBank);
        }

        FundingFragment.updateTabs(fragment);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
