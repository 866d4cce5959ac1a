/*
 * Suspends for the view model's scan window, converted from seconds to milliseconds, then marks
 * the fragment's scan as in progress.
 */
package com.jaldeno.vip.flows.tito

import kotlinx.coroutines.delay

internal suspend fun scanTitoTicketTimeout(fragment: ScanTitoTicketFragment) {
    delay(ScanTitoTicketFragment.getTicketViewModel(fragment).analyticsScanAttemptWindowSeconds * 1000)
    ScanTitoTicketFragment.setScanInProgress(fragment, true)
}
