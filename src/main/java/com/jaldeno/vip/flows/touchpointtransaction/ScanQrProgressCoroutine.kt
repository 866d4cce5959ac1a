/*
 * Waits the configured timeout, then marks a second scan as in progress, swaps the label text and
 * hides the scan progress view.
 */
package com.jaldeno.vip.flows.touchpointtransaction

import android.view.View
import kotlinx.coroutines.delay

private suspend fun ScanQrFragment.showScanProgressTimeout() {
  // The configured timeout is given in seconds
  delay((scanConfig.timeoutSeconds() * 1000).toLong())
  secondScanInProgress = true
  binding.label.setText(2132017607)
  binding.scanProgress.visibility = View.GONE
}
