// Stand-in for the barcode scanner SDK's context builder (com.belritra.datacapture, not served).
package com.belritra.datacapture.core.capture

class DataCaptureContextBuilder(private val licenseKey: String) {
    fun build(): DataCaptureContext = DataCaptureContext(licenseKey)
}
