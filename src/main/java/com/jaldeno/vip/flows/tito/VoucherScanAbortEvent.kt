/*
 * Immutable value holding one merchant id. @Keep stops shrinkers from removing or renaming it.
 */
package com.jaldeno.vip.flows.tito

import androidx.annotation.Keep

@Keep
data class VoucherScanAbortEvent(val merchantId: String)
