// Stand-in for the barcode scanner SDK's capture context (com.belritra.datacapture, not served).
// The SDK checks the licence key it is built with; this stand-in accepts no key and reports the
// refusal through status, the first commit's ContextStatus.
package com.belritra.datacapture.core.capture

import app.camera2.FrameSourceProxy
import app.status.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus

class DataCaptureContext internal constructor(licenseKey: String) {

    /** Code 1: no licence key was given; code 2: the key was refused. No key is ever accepted. */
    val status: ContextStatus = ContextStatus(
        if (licenseKey.isEmpty()) NativeContextStatus(1, "The license key is missing.")
        else NativeContextStatus(2, "The license key is invalid."),
    )

    private var frameSource: FrameSourceProxy? = null

    /** The source whose frames the context would process; the stand-in camera delivers none. */
    fun setFrameSource(frameSource: FrameSourceProxy?) {
        this.frameSource = frameSource
    }
}
