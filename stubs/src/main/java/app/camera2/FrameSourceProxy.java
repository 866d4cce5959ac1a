package app.camera2;

import app.camera.CameraController;

import com.belritra.datacapture.core.source.FrameSourceState;

/** Stand-in declaration for the barcode scanner SDK's frame source (not served). */
public interface FrameSourceProxy {
    CameraController getFrameSource();

    void setFrameSourceState(FrameSourceState desiredState);
}
