package com.jaldeno.vip.flows.belroza

import kotlinx.coroutines.delay

/**
 * Waits for the configured number of seconds, then sets [ScanLicenseFragment.canScan].
 */
internal suspend fun runScanLicenseTimer(fragment: ScanLicenseFragment) {
    // Seconds become milliseconds as a Long; for example, 3 becomes 3000.
    val delayMillis = ScanLicenseFragment.getLicenseScanner(fragment).analyticsScanAttemptWindowSeconds * 1000L
    delay(delayMillis)
    ScanLicenseFragment.setScanning(fragment, true)
}
