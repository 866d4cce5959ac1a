/*
 * Dispatches a view click by tag. Tag 0 confirms the entry on an EnterLicenseFragment and tag 1
 * opens its license chooser, both with the fragment as first and its binding as second. Any other
 * tag selects a VippMfaTarget on an MfaTargetAdapter.
 */
package app.belroza.ui;

import android.view.View;

import app.binding3.DetailsContainerBinding;

import com.jaldeno.vip.dao.vip.VippMfaTarget;
import com.jaldeno.vip.flows.belroza.EnterLicenseFragment;

public final class LicenseClickListener implements View.OnClickListener {
    public final int tag;
    public final Object first;
    public final Object second;

    @Override
    public void onClick(View view) {
        this.onLicenseClick(this.tag, this.first, this.second);
    }


    private void onLicenseClick(int tag, Object first, Object second) {
        switch (tag) {
            case 0:
                EnterLicenseFragment.onConfirmClicked((EnterLicenseFragment) first, (DetailsContainerBinding) second);
                break;
            case 1:
                EnterLicenseFragment.showLicenseChooser((EnterLicenseFragment) first, (DetailsContainerBinding) second);
                break;
            default:
                MfaTargetAdapter.selectTarget((MfaTargetAdapter) first, (VippMfaTarget) second);
                break;
        }
    }
    /**
     * Argument order is first, tag, second. The casts run only at click time, so mismatched
     * arguments surface there as ClassCastException.
     */
    public LicenseClickListener(Object first, int tag, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
