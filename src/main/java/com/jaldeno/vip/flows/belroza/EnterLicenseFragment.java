/*
 * Lets the user type a username and pick a country name from a dialog list, then move on through
 * one navigation action. onCreateView checks each required child and prefills both inputs from the
 * lazily created MfaLinkViewModel. It picks one of two heading strings depending on whether a
 * username is stored, and attaches LicenseClickListener cases 0 and 1 to the action button and the
 * country field. showLicenseChooser opens the list dialog. onLicenseItemSelected turns a chosen
 * position into a name for the field and the view model. onConfirmClicked saves the username and
 * navigates once a country code exists.
 */
package com.jaldeno.vip.flows.belroza;

import app.belroza.ui.DialogClickListener;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LicenseClickListener;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.MfaLinkViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding2.AppHelpers;

import app.binding3.DetailsContainerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EnterLicenseFragment extends Fragment
{
    /**
     * An unsynchronized lazy view model; all access goes through getViewModel.
     */
    private final Lazy viewModel;

    public EnterLicenseFragment()
    {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, new FragmentActivityProvider(this, 2), 2));
    }

    private final MfaLinkViewModel getViewModel()
    {
        return (MfaLinkViewModel)viewModel.getValue();
    }

    public static void onConfirmClicked(EnterLicenseFragment enterlicensefragment, DetailsContainerBinding detailscontainerbinding)
    {
        Intrinsics.checkNotNullParameter(enterlicensefragment, "this$0");
        Intrinsics.checkNotNullParameter(detailscontainerbinding, "$binding");
        // Without a country code, confirm does nothing, and the typed username is not saved in
        // that case.
        if(enterlicensefragment.getViewModel().getCountryCode() == null)
        {
            return;
        } else
        {
            // The username is read from the input field at confirm time, so edits made after the
            // screen opened are kept.
            enterlicensefragment.getViewModel().setUsername(String.valueOf(((TextInputEditText)detailscontainerbinding.inputField).getText()));
            // Navigates by action ID with no argument bundle and no navigation options.
            AppHelpers.findNavController(enterlicensefragment).navigate(2131361871, null, null);
            return;
        }
    }

    public static void onLicenseItemSelected(EnterLicenseFragment enterlicensefragment, DetailsContainerBinding detailscontainerbinding, int i)
    {
        Intrinsics.checkNotNullParameter(enterlicensefragment, "this$0");
        Intrinsics.checkNotNullParameter(detailscontainerbinding, "$binding");
        // i is a position in the array from getCountryNames, the same call that fills the dialog
        // list. For example, position 2 gives the third name.
        String s = enterlicensefragment.getViewModel().getCountryNames()[i];
        ((TextInputEditText)detailscontainerbinding.secondaryLayout).setText(s);
        // The field shows the name, and selectCountry receives the same name rather than the
        // index. onConfirmClicked proceeds only once getCountryCode is non-null.
        enterlicensefragment.getViewModel().selectCountry(s);
    }

    public static void showLicenseChooser(EnterLicenseFragment enterlicensefragment, DetailsContainerBinding detailscontainerbinding)
    {
        Intrinsics.checkNotNullParameter(enterlicensefragment, "this$0");
        // The dialog list is rebuilt from the current country names each time it opens. Its item
        // listener gets this fragment, case 2 and the binding.
        Intrinsics.checkNotNullParameter(detailscontainerbinding, "$binding");
        (new MaterialAlertDialogBuilder(enterlicensefragment.requireContext())).setTitle(enterlicensefragment.getString(2132017622)).setItems((CharSequence[])enterlicensefragment.getViewModel().getCountryNames(), new DialogClickListener(enterlicensefragment, 2, detailscontainerbinding)).create().show();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131558492, viewgroup, false);
        int i = 2131362125;
        // i follows the lookup chain, so the exception at the end can name the first missing
        // child.
        TextInputLayout textinputlayout = (TextInputLayout)AppHelpers.findViewByIdRecursive(2131362125, view);
        if(textinputlayout != null)
        {
            i = 2131362220;
            TextInputEditText textinputedittext = (TextInputEditText)AppHelpers.findViewByIdRecursive(2131362220, view);
            if(textinputedittext != null)
            {
                i = 2131362261;
                ActionButton actionbutton = (ActionButton)AppHelpers.findViewByIdRecursive(2131362261, view);
                if(actionbutton != null)
                {
                    i = 2131362416;
                    TextView textview = (TextView)AppHelpers.findViewByIdRecursive(2131362416, view);
                    if(textview != null)
                    {
                        i = 2131362417;
                        TextView textview1 = (TextView)AppHelpers.findViewByIdRecursive(2131362417, view);
                        if(textview1 != null)
                        {
                            i = 2131362498;
                            TextInputEditText textinputedittext1 = (TextInputEditText)AppHelpers.findViewByIdRecursive(2131362498, view);
                            if(textinputedittext1 != null)
                            {
                                i = 2131362549;
                                TextInputLayout textinputlayout1 = (TextInputLayout)AppHelpers.findViewByIdRecursive(2131362549, view);
                                if(textinputlayout1 != null)
                                {
                                    DetailsContainerBinding detailscontainerbinding = new DetailsContainerBinding((ConstraintLayout)view, textinputlayout, textinputedittext, actionbutton, textview, textview1, textinputedittext1, textinputlayout1);
                                    // Prefilled from the view model, so returning to this screen
                                    // shows the earlier username and country name.
                                    textinputedittext.setText(getViewModel().getUsername());
                                    textinputedittext1.setText(getViewModel().getCountryName());
                                    CharSequence charsequence = getViewModel().getUsername();
                                    boolean flag;
                                    // Null and empty are treated alike. With no stored username
                                    // one heading string is shown; otherwise the other one is.
                                    if(charsequence == null || charsequence.length() == 0)
                                        flag = true;
                                    else
                                        flag = false;
                                    if(flag)
                                        textview1.setText(getString(2132017322));
                                    else
                                        textview1.setText(getString(2132017299));
                                    // Case 0 on the action button and case 1 on the country field
                                    // select what the shared listener runs. The binding is passed
                                    // so the handlers can reach these views.
                                    actionbutton.setOnClickListener(new LicenseClickListener(this, 0, detailscontainerbinding));
                                    textinputedittext1.setOnClickListener(new LicenseClickListener(this, 1, detailscontainerbinding));
                                    ConstraintLayout constraintlayout = detailscontainerbinding.getConstraintContainer();
                                    Intrinsics.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
                                    return constraintlayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID whose lookup returned null, so the message names that resource.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
