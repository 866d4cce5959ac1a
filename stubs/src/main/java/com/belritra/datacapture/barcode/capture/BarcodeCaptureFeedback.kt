// Stand-in for the barcode scanner SDK's capture feedback (com.belritra.datacapture, not served).
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.feedback.Sound
import com.belritra.datacapture.core.common.feedback.Vibration

class BarcodeCaptureFeedback {
    /** Given on each recognition; the stand-in plays no sound and vibrates nothing. */
    var success = Feedback(Vibration(), Sound())
}
