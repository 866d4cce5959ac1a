/*
 * Routes a dialog button click to one of three handlers chosen by tag, casting the two Object
 * fields to different types in each case. Tag 0 reads first as a ValueRange and second as an
 * EnterAdditionalIdFragment, and tag 1 reads them as a ValueRange and a VerifyMfaFragment. Both of
 * these log an analytics event and finish the host activity only for one specific error code. Any
 * other tag reads first as an EnterLicenseFragment and second as its binding, and forwards the
 * clicked index.
 */
package app.belroza.ui;

import android.content.DialogInterface;

import app.binding3.DetailsContainerBinding;

import com.jaldeno.vip.flows.belroza.EnterAdditionalIdFragment;
import com.jaldeno.vip.flows.belroza.EnterLicenseFragment;
import com.jaldeno.vip.flows.belroza.VerifyMfaFragment;
import com.jaldeno.vip.repositories.ValueRange;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int tag;
    public final Object first;
    public final Object second;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.invokeDialogListener(this.tag, this.first, this.second, i);
    }
    /**
     * number is the which argument from onClick, and only the default branch uses it.
     */
    private void invokeDialogListener(int tag, Object first, Object second, int number){
        switch (tag) {
            case 0:

                final ValueRange valueRange = (ValueRange)first;
                final EnterAdditionalIdFragment fragment = (EnterAdditionalIdFragment)second;
                // Only error code 130 logs and finishes; any other code breaks out and does
                // nothing.
                if(valueRange.getErrorCode()==130 ) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.requireContext());
                    analytics.logEvent("vipp_linking_license_not_found", null);
                    fragment.requireActivity().finish();
                    return;
                }
                break;

            case 1:
                final ValueRange valueRange6 = (ValueRange)first;
                final VerifyMfaFragment fragment5 = (VerifyMfaFragment)second;
                // Only error code 146 logs the lockout event and finishes; other codes do nothing.
                if(valueRange6.getErrorCode() == 146) {
                    FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(fragment5.requireContext());
                    analytics2.logEvent("vipp_linking_mfa_lockout", null);
                    fragment5.requireActivity().finish();
                    return;
                }
                break;

            default:

                DetailsContainerBinding detailsContainerBinding1 = (DetailsContainerBinding)second;
                EnterLicenseFragment enterLicenseFragment = (EnterLicenseFragment)first;

                EnterLicenseFragment.onLicenseItemSelected(enterLicenseFragment, detailsContainerBinding1, number);
                break;
        }
    }

    /**
     * Argument order is first, tag, second. The casts run only on click, so objects in the wrong
     * slots fail there with ClassCastException.
     */
    public DialogClickListener(Object first, int tag, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
