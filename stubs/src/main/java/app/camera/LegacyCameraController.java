package app.camera;

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;

/** Stand-in declaration for the barcode scanner SDK's Camera1 controller (not served); the stand-in opens no Camera1 device. */
public final class LegacyCameraController {
    public static void handlePreviewFrame(LegacyCameraController controller, byte[] data) {
    }

    public void returnFrameData(NativeCameraFrameData frameData) {
    }
}
