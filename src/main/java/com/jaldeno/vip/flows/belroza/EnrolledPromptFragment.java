/*
 * Shows a prompt screen with two text views and two buttons. Each button is wired to an
 * EnrolledPromptClickListener that carries this fragment and a case number: 0 for the ActionButton
 * and 1 for the ActionButtonInverse. Every required child is checked before use, and a missing one
 * aborts view creation with an exception naming its resource.
 */
package com.jaldeno.vip.flows.belroza;

import app.belroza.ui.EnrolledPromptClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;

import app.binding2.AppHelpers;

import app.binding3.ViewContentBindings;

import kotlin.jvm.internal.Intrinsics;

public final class EnrolledPromptFragment extends Fragment
{
    public static final int DEFAULT_STATE;

    static
    {
        // Fixed at 0 once, when the class is initialized.
        DEFAULT_STATE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131558490, viewgroup, false);
        int i = 2131361955;
        TextView textview = (TextView)AppHelpers.findViewByIdRecursive(2131361955, view);
        if(textview != null)
        {
            i = 2131362202;
            // The guideline is only checked for presence and is not kept, but its absence still
            // fails the screen.
            if((Guideline)AppHelpers.findViewByIdRecursive(2131362202, view) != null)
            {
                i = 2131362345;
                TextView textview1 = (TextView)AppHelpers.findViewByIdRecursive(2131362345, view);
                if(textview1 != null)
                {
                    i = 2131362511;
                    ActionButtonInverse actionbuttoninverse = (ActionButtonInverse)AppHelpers.findViewByIdRecursive(2131362511, view);
                    if(actionbuttoninverse != null)
                    {
                        i = 2131362654;
                        ActionButton actionbutton = (ActionButton)AppHelpers.findViewByIdRecursive(2131362654, view);
                        if(actionbutton != null)
                        {
                            // The binding is local. Once the listeners are attached, nothing in
                            // the fragment holds it, so later code can't reach these views through
                            // it.
                            ViewContentBindings viewcontentbindings = new ViewContentBindings((ConstraintLayout)view, textview, textview1, actionbuttoninverse, actionbutton);
                            // The integer picks which action the shared listener type runs.
                            // Swapping 0 and 1 swaps what the two buttons do.
                            actionbutton.setOnClickListener(new EnrolledPromptClickListener(this, 0));
                            actionbuttoninverse.setOnClickListener(new EnrolledPromptClickListener(this, 1));
                            ConstraintLayout constraintlayout = viewcontentbindings.getRoot();
                            Intrinsics.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
                            return constraintlayout;
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that failed. For example, if only the inverse button
        // is missing, the message names the inverse button's ID.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
