// Stand-in for the barcode scanner SDK's capture overlay (com.belritra.datacapture, not served).
// It draws nothing: the stand-in camera shows no preview to draw over.
package com.belritra.datacapture.barcode.ui.overlay

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder

class BarcodeCaptureOverlay private constructor(val barcodeCapture: BarcodeCapture) {

    var viewfinder: RectangularViewfinder? = null

    companion object {
        const val DEFAULT = 0

        @JvmStatic
        fun newInstance(barcodeCapture: BarcodeCapture, view: DataCaptureView?) = BarcodeCaptureOverlay(barcodeCapture)
    }
}
