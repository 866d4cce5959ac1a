// Stand-in for the barcode scanner SDK's capture session (com.belritra.datacapture, not served).
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Barcode

class BarcodeCaptureSession internal constructor(val newlyRecognizedBarcodes: List<Barcode>)
