/*
 * Shows the installment term choices for a funding request and records the one tapped.
 * onCreateView inflates the selection binding, wires this fragment into it, and hides the term
 * buttons whose names lie beyond the funds view model's ticket count. onButtonClicked stores the
 * installment count and label in the shared funds view model and then navigates to the next
 * destination.
 */
package com.jaldeno.vip.flows.funding;

import app.binding3.SelectionBindingBase;
import app.funding.redeem.FactoryViewModelProvider;
import app.funding.redeem.FundsViewModel;
import app.funding.redeem.RequireActivityProvider;
import app.binding2.AppHelpers;
import kotlin.text.Regex;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class SettlementFragment extends Fragment {

    private final Lazy fundingModel;

    public SettlementFragment() {
        super();
        RequireActivityProvider fundingOwner = new RequireActivityProvider(this, 6);
        this.fundingModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryViewModelProvider(this, fundingOwner, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final SelectionBindingBase binding = SelectionBindingBase.inflate(inflater, group);

        binding.setFragment(this);
        binding.setSettlementFragment(this);
        binding.setListener(binding.getListener());

        // Hide the term buttons from the ticket count onwards, in steps of 7 up to 28.
        int term = ((FundsViewModel) this.fundingModel.getValue()).getTicketCount();
        // term is raised by 7 before each lookup, so the term equal to the ticket count stays
        // visible. A count of 7 hides term14, term21 and term28. A count of 28 or more hides
        // nothing, and a count of 0 hides all four, starting from term7. Buttons are found by ID
        // name, so each one must be named term plus its number; a name with no matching view is
        // skipped.
        while (true) {
            term += 7;
            if (term > 28) {
                break;
            }
            Resources resources = this.getResources();
            String resName = "term" + term;
            Context context = this.getActivity();
            int identifier = resources.getIdentifier(resName, "id", context != null ? context.getPackageName() : null);
            View termView = binding.getRoot().findViewById(identifier);
            if (termView == null) {
                continue;
            }
            // 4 is INVISIBLE, so hidden buttons keep their space in the layout.
            termView.setVisibility(4);
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final void onButtonClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view instanceof Button) {
            ((FundsViewModel) this.fundingModel.getValue()).setInstallment(0);
            Button button = (Button) view;
            if (button.getId() != 2131362580) {
                String number = button.getText().toString();
                String digits = new Regex("[^0-9]").replace(number, "");
                ((FundsViewModel) this.fundingModel.getValue()).setInstallment(Integer.parseInt(digits));
            }

            final FundsViewModel fundsViewModel = (FundsViewModel) this.fundingModel.getValue();
            final String text = button.getText().toString();
            // The label is stored as it appears on the button, including any non-digit text.
            fundsViewModel.setSettlementLabel(text);

            AppHelpers.findNavController(this).navigate(2131361916, null, null);
        }
    }
}
