/*
 * Forwards each legacy Android Camera preview frame's bytes to a static handler on the controller,
 * ignoring the Camera argument.
 */
package app.camera;

import android.hardware.Camera;

public final class PreviewCallbackAdapter implements Camera.PreviewCallback {

    public final LegacyCameraController controller;

    public PreviewCallbackAdapter(LegacyCameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        LegacyCameraController.handlePreviewFrame(this.controller, data);
    }
}
