/*
 * One click listener that picks its action from kind and casts target to the type that action
 * needs. Actions include opening the store listing, toggling password visibility, hiding a form,
 * passing a click to a selection model, dialing a number, finishing the host activity, and moving
 * through the navigation graph. A target of the wrong type for its kind throws a class cast
 * exception on click.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding2.AppHelpers;
import app.binding3.FormLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectionModel;

import com.jaldeno.vip.customviews.MaskedTextInputLayout;
import com.jaldeno.vip.flows.funding.FundByJackpotFragment;
import com.jaldeno.vip.flows.funding.FundingFlowActivity;
import com.jaldeno.vip.flows.funding.ProgressFragment;
import com.jaldeno.vip.flows.belroza.EnterAdditionalIdFragment;
import com.jaldeno.vip.flows.belroza.ScanLicenseFragment;
import com.jaldeno.vip.flows.belroza.VippLinkedFragment;
import com.jaldeno.vip.flows.pinlockout.VipUnlinkedFragment;
import com.jaldeno.vip.flows.tito.ScanTitoTicketFragment;
import com.jaldeno.vip.flows.tito.SelectCasinoFragment;
import com.jaldeno.vip.flows.tito.redeemtito.RedeemTitoFragment;
import com.jaldeno.vip.history.HistoryDetailFragment;
import com.jaldeno.vip.profile.PrivacyPolicyActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 14, with every other value going to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the kind.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) target;
                    Intrinsics.checkParameterIsNotNull(context, "$context");
                    // Opens the app's store listing through a view intent; a launch flag is added
                    // before starting it from the given context.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.example.app"));
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    return;
                }
            case 1:
                // Delegates to the layout's static toggle, with the layout as target.
                MaskedTextInputLayout.togglePasswordVisibility((MaskedTextInputLayout) target);
                return;
            case 2:
                {
                    FormLayoutBinding binding = (FormLayoutBinding) target;
                    Intrinsics.checkParameterIsNotNull(binding, "$this_apply");
                    View root = binding.getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(root, "getRoot(...)");
                    // Hides the whole bound form by changing its root view's visibility.
                    root.setVisibility(8);
                    return;
                }
            case 3:
                {
                    SelectionModel model = (SelectionModel) target;
                    int stable = SelectionModel.stable;
                    Intrinsics.checkParameterIsNotNull(model, "this$0");
                    // The selection model needs the clicked view, so a null view fails here.
                    Intrinsics.checkNotNull(view);
                    model.handleClick(view);

                    return;
                }
            case 4:
                {
                    Fragment fragment = (Fragment) target;
                    Intrinsics.checkParameterIsNotNull(fragment, "$this_showGAINEnrollmentDialog");
                    // Dials the text from a string resource, prefixed with a tel scheme and a
                    // space.
                    fragment.startActivity(new Intent("android.intent.action.DIAL",
                            Uri.parse("tel: " + fragment.getString(2132017240))));
                    return;
                }
            case 5:
                {
                    Fragment fragment = (FundByJackpotFragment) target;
                    int stable = FundByJackpotFragment.stable;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    // getActivity is null once the fragment is detached, so finishing is skipped
                    // then; the same guard appears in the other finishing branches.
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 6:
                {
                    Fragment fragment = (ProgressFragment) target;
                    int stable = ProgressFragment.stable;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 7:
                // Hands the click to the fragment's own static handler.
                EnterAdditionalIdFragment.handleClick((EnterAdditionalIdFragment) target);
                return;
            case 8:
                // Forwards to the fragment's static cancel handler.
                ScanLicenseFragment.onScanCancelled((ScanLicenseFragment) target);
                return;
            case 9:
                {
                    Fragment fragment = (VippLinkedFragment) target;
                    int stable = VippLinkedFragment.ZERO;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    // Starts the funding flow first, then finishes the current activity so it
                    // leaves the back stack.
                    fragment.startActivity(new Intent(fragment.requireActivity(), FundingFlowActivity.class));
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 10:
                {
                    VipUnlinkedFragment fragment = (VipUnlinkedFragment) target;
                    int stable = VipUnlinkedFragment.stable;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    // Moves to a fixed destination in the fragment's navigation graph.
                    AppHelpers.findNavController(fragment).navigate(2131361923, null, null);
                    return;
                }
            case 11:
                // Hands the click to the scanning fragment's own static handler.
                ScanTitoTicketFragment.handleClick((ScanTitoTicketFragment) target);
                return;
            case 12:
                {
                    SelectCasinoFragment fragment = (SelectCasinoFragment) target;
                    int stable = SelectCasinoFragment.stable;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    // Same navigation pattern as kind 10, with a different destination id.
                    AppHelpers.findNavController(fragment).navigate(2131361912, null, null);
                    return;
                }
            case 13:
                {
                    Fragment fragment = (RedeemTitoFragment) target;
                    int stable = RedeemTitoFragment.INITIAL_STATE;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 14:
                {
                    HistoryDetailFragment fragment = (HistoryDetailFragment) target;
                    int stable = HistoryDetailFragment.stable;
                    Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                    // Goes back one screen in the navigation graph rather than finishing the
                    // activity.
                    AppHelpers.findNavController(fragment).popBackStack();
                    return;
                }
            default:
                {
                    // Reached for any kind outside 0 to 14, so the target must then be the privacy
                    // policy activity.
                    Activity activity = (PrivacyPolicyActivity) target;
                    int stable = PrivacyPolicyActivity.stable;
                    Intrinsics.checkParameterIsNotNull(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }
}
