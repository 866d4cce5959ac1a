/*
 * Processes one scanned code when run. A null code does nothing, and a code the fragment's view
 * model accepts stops scanning and navigates onward. A rejected code logs a license_scan_failure
 * analytics event and shows an error dialog. The code and fragment are fixed at construction, so
 * each scan result needs its own instance.
 */
package app.belroza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import app.binding2.AppHelpers;

import com.jaldeno.vip.flows.belroza.ScanLicenseFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LicenseScanRunnable implements Runnable {

    public final String scannedCode;

    public final ScanLicenseFragment fragment;

    @Override
    public void run() {
       scanRunnable(this.scannedCode, this.fragment);
    }

    private void scanRunnable(String scannedCode, ScanLicenseFragment fragment){
        if (scannedCode != null) {
            // parseInput decides the branch, and a true result means the code was accepted.
            if (ScanLicenseFragment.getViewModel(fragment).parseInput(scannedCode)) {
                // Cancelling the job is skipped when the fragment holds none.
                Job scanJob = ScanLicenseFragment.getScanJob(fragment);
                if (scanJob != null) {
                    JobKt.cancel(scanJob, null);
                }

                // Scanning is stopped and marked off before navigating, so no scan stays active
                // behind the next destination.
                ScanLicenseFragment.setScanning(fragment, false);
                AppHelpers.findNavController(fragment).navigate(2131361908, null, null);
            } else {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.requireContext());
                analytics.logEvent("license_scan_failure", null);
                String message = fragment.getString(2132017415);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The scanner is not stopped here, so scanning can continue after a rejected code.
                AppHelpers.showDialogIfActive(fragment, message, null);
            }
        }

    }


    public LicenseScanRunnable(String scannedCode, ScanLicenseFragment fragment) {
        this.scannedCode = scannedCode;
        this.fragment = fragment;
    }
}
