/*
 * Presents funding choices behind two buttons. `onCreateView` inflates the layout and applies the
 * current branding theme. `onViewCreated` gives each button a `FundingOptionsClickListener`, with
 * ids 0 and 1. `onSecondaryButtonClick` branches on whether the patron has a VIP number: with one
 * it navigates within the graph, and without one it starts `BelroZaFlowActivity`.
 */
package com.jaldeno.vip.flows.funding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding3.ButtonBindingBase;

import com.jaldeno.vip.flows.belroza.BelroZaFlowActivity;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.FundingOptionsClickListener;
import app.funding.redeem.RequireActivityProvider;
import app.funding.redeem.ServiceLookupProvider;

import app.binding2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.theme.BrandingViewModel;

public final class FundingOptionsMenuFragment extends Fragment {
    public static final int stable = 0;
    private ButtonBindingBase binding;
    /**
     * The branding lookup is resolved once under a lock, and the patron view model without one.
     */
    private final Lazy brandingLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 3));
    private final Lazy patronLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryViewModelProvider(this, new RequireActivityProvider(this, 3), 3));

    public static void onSecondaryButtonClick(FundingOptionsMenuFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The patron view model comes from its lazy provider, and its VIP number decides between
        // in-graph navigation and a separate activity.
        if (((PatronViewModel) this$0.patronLazy.getValue()).hasVipNumber()) {
            AppHelpers.findNavController(this$0).navigate(2131361884, null, null);
        } else {
            this$0.startActivity(new Intent(this$0.getActivity(), BelroZaFlowActivity.class));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ButtonBindingBase inflated = ButtonBindingBase.inflate(layoutInflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // The theme is applied once at inflation and is not updated afterwards in this class.
        inflated.setTheme(((BrandingViewModel) this.brandingLazy.getValue()).getCurrentBranding());
        this.binding = inflated;
        View view = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // `binding` is assigned in `onCreateView`, which the framework runs first. If it is unset
        // here, `UninitializedPropertyAccessException` is thrown.
        ButtonBindingBase buttonBindingBase = this.binding;
        if (buttonBindingBase != null) {
            buttonBindingBase.button.setOnClickListener(new FundingOptionsClickListener(this, 0));
            ButtonBindingBase buttonBindingBase2 = this.binding;
            if (buttonBindingBase2 != null) {
                buttonBindingBase2.imageButton.setOnClickListener(new FundingOptionsClickListener(this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
