// Stand-in for the barcode scanner SDK's capture view (com.belritra.datacapture, not served): an
// empty frame, since the stand-in camera shows no preview.
package com.belritra.datacapture.core.ui

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.core.capture.DataCaptureContext

class DataCaptureView private constructor(context: Context, val dataCaptureContext: DataCaptureContext?) :
    FrameLayout(context) {

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?) = DataCaptureView(context, dataCaptureContext)
    }
}
