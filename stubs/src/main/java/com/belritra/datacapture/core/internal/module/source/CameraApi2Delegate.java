package com.belritra.datacapture.core.internal.module.source;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

/**
 * Stand-in declaration for the barcode scanner SDK's Camera2 delegate (not served). The stand-in
 * camera opens no device, so there is no repeating request to update.
 */
public final class CameraApi2Delegate extends NativeCameraDelegate {
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;

    public static CameraDevice getCameraDevice(CameraApi2Delegate delegate) {
        return delegate.cameraDevice;
    }

    public static void setCaptureSession(CameraApi2Delegate delegate, CameraCaptureSession session) {
        delegate.captureSession = session;
    }

    /** Re-issues the repeating request with the changed settings; false when none is running. */
    public boolean updateRepeatingRequest() {
        return captureSession != null;
    }
}
