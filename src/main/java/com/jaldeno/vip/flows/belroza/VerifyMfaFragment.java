/*
 * Shows a number pad for entering the verification code sent to the selected MFA target, and
 * submits it. onCreateView inflates the binding, wires the two buttons to MfaClickListener, and
 * titles the screen with the target's masked email or phone from MfaLinkViewModel. Digit and
 * delete presses edit the amountInput text directly. handleActionClick starts submitVerifyMfa in
 * the lifecycle scope unless requestSent is true, and onVerified logs the linking event and
 * navigates on. The static accessors expose the view model, message manager and flag to code
 * outside the class.
 */
package com.jaldeno.vip.flows.belroza;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding3.NumberPadInputBinding;

import com.jaldeno.vip.dao.vip.VippMfaTarget;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.http.HttpUtils;

import app.binding2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import keypad.AmountValidator;

import app.belroza.ui.DependencyProvider;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.MfaClickListener;
import app.belroza.ui.MfaLinkViewModel;
import app.belroza.ui.MfaSwitchMaps;

import mfa.ContactType;

import kotlin.text.Regex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class VerifyMfaFragment extends Fragment implements AmountValidator {
    public static final int NO_FLAGS;
    /**
     * Set in onCreateView; read through getBinding, which throws while it is still unset.
     */
    protected NumberPadInputBinding binding;
    /**
     * A NONE-mode lazy does no locking, so its first read must come from a single thread; here the
     * reads come from view and lifecycle callbacks.
     */
    private final Lazy viewModel;
    /**
     * Guards handleActionClick; this class changes it only through setRequestSent.
     */
    private boolean requestSent;
    private final Lazy messageManager;

    static {
        NO_FLAGS = 0;
    }

    public VerifyMfaFragment() {
        FragmentActivityProvider ownerProducer = new FragmentActivityProvider(this, 4);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, ownerProducer, 4));
        this.messageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 4));
    }

    // Starts sending the verification code unless a request is already running.
    public static void handleActionClick(VerifyMfaFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.requestSent) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this$0),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> VerifyMfaSubmitterKt.submitVerifyMfa(this$0, (Continuation) completion));
        }
    }

    public static final MfaLinkViewModel getViewModel(VerifyMfaFragment fragment) {
        return (MfaLinkViewModel) fragment.viewModel.getValue();
    }

    public static final ServiceMessageManager getMessageManager(VerifyMfaFragment fragment) {
        return (ServiceMessageManager) fragment.messageManager.getValue();
    }

    public static final void setRequestSent(VerifyMfaFragment fragment, boolean requestSent) {
        fragment.requestSent = requestSent;
    }

    @Override
    public final int getLeftActionVisibility() {
        // 4 is View.INVISIBLE, so the left action keeps its space but is not shown.
        return 4;
    }

    @Override
    public final void onDeleteClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String v = getBinding().amountInput.getText().toString();
        // Deletes only when there is text: "1234" becomes "123", and an empty field is left as it
        // is.
        if ((v.length() == 0 ? 1 : 0) == 0) {
            String substring = v.substring(0, v.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            getBinding().amountInput.setText(substring);
        }
    }

    @Override
    public final void onDigitClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Editable amount = getBinding().amountInput.getText();
        // The view is cast to Button without a check, so this handler must only be attached to
        // buttons.
        String param0 = ((Button) view).getText().toString();
        String sDigitsOnly = "[^0-9]";
        // Keeps only the ASCII digits of the button label, so a label of "5" appends "5" and a
        // label with no digits appends nothing.
        Regex regex = new Regex(sDigitsOnly);
        String digits = regex.replace(param0, "");
        // Appends to the current text, so "12" plus "3" gives "123"; this method sets no length
        // limit.
        String format = amount + digits;
        getBinding().amountInput.setText(format);
        format.getClass();
    }

    @Override
    public final int getRightActionVisibility() {
        // 8 is View.GONE, so the right action takes no space.
        return 8;
    }

    @Override
    public final void onLeftActionClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onRightActionClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        NumberPadInputBinding inflate = NumberPadInputBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The fragment is handed to the layout as its model, and the view's lifecycle owner lets
        // bound LiveData update only while the view exists.
        inflate.setModel(this);
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        // Assigned before any getBinding call below, each of which would otherwise throw.
        binding = inflate;
        // Each button gets its own MfaClickListener instance, told apart by the second argument.
        getBinding().secondaryButton.setOnClickListener(new MfaClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new MfaClickListener(this, 1));
        NumberPadInputBinding binding2 = getBinding();
        VippMfaTarget target = ((MfaLinkViewModel) viewModel.getValue()).getSelectedTarget();
        ContactType type = target != null ? target.getType() : null;
        // Starts empty, so a target with a null description is masked as an empty string rather
        // than null.
        String description = "";
        String targetText;
        // A null target or null type maps to -1 and falls to the default case; the switch map
        // turns the enum ordinal into the case numbers below.
        switch (type == null ? -1 : MfaSwitchMaps.$SwitchMap$mfa$ContactType[type.ordinal()]) {
            case 1: {
                VippMfaTarget target2 = ((MfaLinkViewModel) viewModel.getValue()).getSelectedTarget();
                if (target2 != null) {
                    String email = target2.getDescription();
                    if (email != null) {
                        description = email;
                    }
                }
                // Case 1 masks the description as an email address; case 2 below masks it as a
                // phone number.
                targetText = HttpUtils.maskEmail(description);
                break;
            }
            case 2: {
                VippMfaTarget target3 = ((MfaLinkViewModel) viewModel.getValue()).getSelectedTarget();
                if (target3 != null) {
                    String phone = target3.getDescription();
                    if (phone != null) {
                        description = phone;
                    }
                }
                targetText = HttpUtils.maskPhone(description);
                break;
            }
            default:
                // Without a matched contact type, the title uses the plain word instead of a
                // masked address.
                targetText = "you";
                break;
        }
        // The masked target is passed as the format argument of the title string.
        binding2.titleText.setText(getString(2132017459, targetText));
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public void onVerified() {
        // Public and not final, so a subclass may replace this logging and navigation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("vipp_linked", null);
        AppHelpers.findNavController(this).navigate(2131361920, null, null);
    }

    protected final NumberPadInputBinding getBinding() {
        NumberPadInputBinding numberPadInputBinding = this.binding;
        if (numberPadInputBinding == null) {
            // Thrown when the binding is read before onCreateView has assigned it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return numberPadInputBinding;
    }
}
