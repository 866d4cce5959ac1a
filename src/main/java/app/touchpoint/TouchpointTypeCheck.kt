/*
 * Looks up the touchpoint for the fragment's last scanned tag and steers the scan screen by the
 * outcome. A wrong touchpoint type is logged to Firebase Analytics and shown as an alert. A
 * service error shows an alert whose text comes from the view model's last result. Any other
 * outcome goes on scanning: slot touchpoints wait for a further code under a timeout, and other
 * touchpoints restart scanning. All state is read from or written to the fragment, its view
 * models, binding and handlers.
 */
package app.touchpoint

import android.os.Bundle
import android.view.View
import com.jaldeno.vip.R
import com.jaldeno.vip.flows.touchpointtransaction.ScanQrFragment
import com.jaldeno.vip.viewmodels.ServiceErrorCode
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding2.AppHelpers

internal class TouchpointTypeCheck(private val fragment: ScanQrFragment) {
    suspend fun check() {
        val lastScannedTag = fragment.lastScannedTag
        // The result is checked only against two error codes; any other value, null included,
        // falls through to the scanning path below.
        var touchpoint: ServiceErrorCode? = fragment.touchpointViewModel.fetchTouchpoint(lastScannedTag ?: "")
        if (touchpoint == ServiceErrorCode.WrongTouchpointType) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            val bundle = Bundle()
            // The location type comes from the touchpoint held by the view model and may be null.
            bundle.putString("type", fragment.touchpointViewModel.touchpoint?.locationType)
            bundle.putString("action", fragment.touchpointViewModel.mode.name)
            firebaseAnalytics.logEvent("wrong_touchpoint_type", bundle)

            AppHelpers.showAlertDialog(
                fragment,
                fragment.getString(R.string.redeem_qr_scan_error_title),
                fragment.getString(R.string.redeem_qr_scan_error_message),
                FundingMode(
                    fragment,
                    0
                )
            )
            return
        }
        if (touchpoint == ServiceErrorCode.ServiceError) {
            // Relies on the view model having stored a result whenever it reports a service error;
            // a null here throws.
            val lastResult = fragment.touchpointViewModel.lastResult!!
            AppHelpers.showAlertDialog(
                fragment,
                fragment.getString(R.string.redeem_qr_scan_error_title),
                fragment.serviceMessageManager.errorMessageForResult(lastResult),
                FundingMode(
                    fragment,
                    1
                )
            )
            return
        }
        val TPVM = fragment.touchpointViewModel
        // Slot touchpoints update the label, show progress and start scanning again. A timeout is
        // posted after the configured location-scan delay, and the scan callback is posted on the
        // UI handler after 500 ms.
        if (TPVM.isSlotTouchpoint) {
            fragment.binding.label.setText(R.string.scan_code_slot_message)
            fragment.binding.progressBar.setVisibility(View.VISIBLE)
            fragment.scanViewModel.startScanning()
            fragment.timeoutHandler.postDelayed(LoadTicketPageContinuation(
                fragment,
                0
            ), ScanQrFragment.getTimeoutConfig(fragment).locationScanMillis)

            fragment.uiHandler.postDelayed(fragment.scanCallback, 500L)
        } else {
            ScanQrFragment.invokeRestartScanning(fragment)

        }
    }
}
