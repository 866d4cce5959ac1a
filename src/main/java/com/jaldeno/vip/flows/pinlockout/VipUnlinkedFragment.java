/*
 * Builds a message screen from fragment_vip_unlinked. It binds three required child views by id
 * and attaches a click handler to the activate button. It also asks PatronViewModel to refresh
 * patron data and logs an analytics event before returning the root layout.
 */
package com.jaldeno.vip.flows.pinlockout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding3.FlexibleLayoutBindings;

import app.fragment.ActivityProvider;
import app.fragment.ViewModelLazy;

import app.ui2.ClickHandler;

import com.jaldeno.vip.R;
import androidx.viewbinding.ViewBindings;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class VipUnlinkedFragment extends Fragment {
    public static final int stable = 0;
    private final Lazy viewModel;

    public VipUnlinkedFragment() {
        ActivityProvider activityProvider = new ActivityProvider(this, 1);
        // PatronViewModel is created on the first getValue, with no locking, through the
        // ActivityProvider and ViewModelLazy pair.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, activityProvider, 1));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_vip_unlinked, viewGroup, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view. For example, if messageBody is found but activateAccount is not, i is
        // activateAccount and its resource name goes into the message.
        int i = R.id.messageBody;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.messageBody);
        if (textView != null) {
            i = R.id.activateAccount;
            ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(inflate, R.id.activateAccount);
            if (actionButton != null) {
                i = R.id.messageHeader;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.messageHeader);
                if (textView2 != null) {
                    FlexibleLayoutBindings bind = new FlexibleLayoutBindings((ConstraintLayout) inflate, textView, actionButton, textView2, 1);
                    // The lookups run in the order messageBody, activateAccount, messageHeader,
                    // and the listener is attached only after all three are found.
                    actionButton.setOnClickListener(new ClickHandler(10, this));
                    ((PatronViewModel) this.viewModel.getValue()).refreshPatronData();
                    // Logged on every view creation, after the patron refresh request, so coming
                    // back to this screen logs the event again.
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("pin_entry_failed_vipp_unlinked", null);
                    ConstraintLayout constraintLayout = bind.getConstraintLayout();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
