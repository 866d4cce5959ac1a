// Stand-in for the barcode scanner SDK's capture listener (com.belritra.datacapture, not served).
// The frame is the first commit's app.scan.FrameDataWrapper, the SDK's frame data.
package com.belritra.datacapture.barcode.capture

import app.scan.FrameDataWrapper

interface BarcodeCaptureListener {
    fun onObservationStarted(barcodeCapture: BarcodeCapture) {}

    fun onObservationStopped(barcodeCapture: BarcodeCapture) {}

    fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameDataWrapper)

    fun onSessionUpdated(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameDataWrapper) {}
}
