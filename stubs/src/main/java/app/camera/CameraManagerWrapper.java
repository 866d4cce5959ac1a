package app.camera;

import android.hardware.camera2.CameraManager;

/** Stand-in declaration for the barcode scanner SDK's camera manager access (not served). */
public final class CameraManagerWrapper {
    private final CameraManager manager;

    public CameraManagerWrapper(CameraManager manager) {
        this.manager = manager;
    }
}
