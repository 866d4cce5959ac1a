package app.touchpoint

import com.jaldeno.vip.flows.touchpointtransaction.ScanQrFragment

/**
 * TouchpointTypeCheck's timeout (kind 0): the reading window is over, so the readings collected
 * so far are judged, as ScanCountChecker does once enough have come in.
 */
internal class LoadTicketPageContinuation(private val fragment: ScanQrFragment, val kind: Int) : Runnable {
    override fun run() {
        ScanQrFragment.invokeShowToast(fragment, "Stopped due to time")
        ScanQrFragment.clearPendingCallbacks(fragment)
        fragment.onTouchpointScanned()
    }
}
