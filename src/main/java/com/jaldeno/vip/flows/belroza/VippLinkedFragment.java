/*
 * Shows the success screen after a VIP link. onCreateView inflates the layout, finds five required
 * views by id, and builds a ViewContentBindings from four of them plus the root. It then sets the
 * texts and the accept-button handler and plays part of the Lottie animation once. If any view is
 * absent, it throws a NullPointerException naming the first missing id. onViewCreated logs an
 * analytics event and hides the host's navigation when the host is a BaseActivity.
 */
package com.jaldeno.vip.flows.belroza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding3.ViewContentBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.view.ActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ClickHandler;

public final class VippLinkedFragment extends Fragment {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558493, container, false);
        // Holds the id of the first missing view, so the error message can name it by resource
        // name.
        int i;
        ActionButton btnAccept = (ActionButton) AppHelpers.findViewByIdRecursive(2131362101, view);
        if (btnAccept != null) {
            // The guideline is only checked for presence; it is not passed to ViewContentBindings.
            Guideline guideline2 = (Guideline) AppHelpers.findViewByIdRecursive(2131362198, view);
            if (guideline2 != null) {
                LottieAnimationView lottie2 = (LottieAnimationView) AppHelpers.findViewByIdRecursive(2131362262, view);
                if (lottie2 != null) {
                    TextView title2 = (TextView) AppHelpers.findViewByIdRecursive(2131362268, view);
                    if (title2 != null) {
                        TextView subtitle2 = (TextView) AppHelpers.findViewByIdRecursive(2131362560, view);
                        if (subtitle2 != null) {
                            ViewContentBindings viewContentBindings = new ViewContentBindings((ConstraintLayout) view, btnAccept, lottie2, title2, subtitle2, 1);
                            btnAccept.setOnClickListener(new ClickHandler(9, this));
                            // A repeat count of 0 plays the segment once without looping.
                            lottie2.setRepeatCount(0);
                            btnAccept.setEnabled(true);
                            title2.setText(getString(2132017722));
                            subtitle2.setText(getString(2132017724));
                            // Limits playback to frames 60 through 78; it is set before
                            // playAnimation, so the first run uses this range.
                            lottie2.setMinAndMaxFrame(60, 78);
                            lottie2.playAnimation();
                            ConstraintLayout root = viewContentBindings.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                        // Reached only when the subtitle is missing. The checks run in the order
                        // button, guideline, animation, title, subtitle, so the first gap found is
                        // the one reported.
                        i = 2131362560;
                    } else {
                        i = 2131362268;
                    }
                } else {
                    i = 2131362262;
                }
            } else {
                i = 2131362198;
            }
        } else {
            i = 2131362101;
        }
        // For example, a missing title yields "Missing required view with ID: " followed by that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            FirebaseAnalytics.getInstance(hostActivity).logEvent("Link_VIP", null);
            // Any other host type skips the hide; a detached fragment skips both the event and the
            // hide.
            BaseActivity baseActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
            if (baseActivity != null) {
                baseActivity.hideNavigation();
            }
        }
    }
}
