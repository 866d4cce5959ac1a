package app.camera2;

import app.camera.CameraController;

import com.belritra.datacapture.core.source.TorchState;

/** Stand-in declaration for the barcode scanner SDK's camera (not served). */
public interface CameraSourceProxy extends FrameSourceProxy {
    void applySettings(CameraSettings settings);

    void setTorchStateAsync(TorchState torchState);

    CameraController getNativeCamera();
}
