// Stand-in for the barcode scanner SDK's capture settings (com.belritra.datacapture, not served).
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Symbology

class BarcodeCaptureSettings {
    private val enabled = mutableSetOf<Symbology>()

    /** Only barcodes of enabled symbologies are reported to the listeners. */
    fun enableSymbologies(symbologies: Set<Symbology>) {
        enabled.addAll(symbologies)
    }

    internal fun isEnabled(symbology: Symbology) = symbology in enabled
}
