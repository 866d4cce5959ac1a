// Stand-in for the barcode scanner SDK's barcode capture mode (com.belritra.datacapture, not
// served). Its camera captures nothing here, so no barcode is ever recognised from a frame: a
// test hands a decoded barcode to recognize(), which reports it as the SDK reports a recognition.
package com.belritra.datacapture.barcode.capture

import app.scan.FrameHelper
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import java.util.concurrent.CopyOnWriteArrayList

class BarcodeCapture private constructor(private val settings: BarcodeCaptureSettings) {

    val feedback = BarcodeCaptureFeedback()

    var isEnabled = true

    private val listeners = CopyOnWriteArrayList<BarcodeCaptureListener>()

    fun addListener(listener: BarcodeCaptureListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BarcodeCaptureListener) {
        listeners.remove(listener)
    }

    /**
     * Test entry: reports [barcode] as recognised in a frame. While the capture is enabled and the
     * barcode's symbology is enabled in its settings, every listener gets onBarcodeScanned and then
     * onSessionUpdated, on the calling thread, with a session whose newlyRecognizedBarcodes is
     * [barcode]. Returns whether it was reported.
     */
    fun recognize(barcode: Barcode): Boolean {
        if (!isEnabled || !settings.isEnabled(barcode.symbology)) return false
        val session = BarcodeCaptureSession(listOf(barcode))
        val frame = FrameHelper.wrap(NativeFrameData())
        listeners.forEach { it.onBarcodeScanned(this, session, frame) }
        listeners.forEach { it.onSessionUpdated(this, session, frame) }
        return true
    }

    companion object {
        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext?, settings: BarcodeCaptureSettings) =
            BarcodeCapture(settings)
    }
}
