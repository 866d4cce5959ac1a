// Stand-in for the barcode scanner SDK's camera settings (com.belritra.datacapture, not served).
package app.camera2

import com.belritra.datacapture.core.source.FocusGestureStrategy

class CameraSettings {
    var focusGestureStrategy = FocusGestureStrategy.NONE
}
