/*
 * Stores its three constructor arguments without using them; createDelegate ignores its arguments
 * and always returns null.
 */
package app.camera;

import android.hardware.camera2.CameraManager;

import app.camera2.CameraSettings;

import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate;
import com.belritra.datacapture.core.source.CameraPosition;

import java.util.concurrent.Executor;

/** Stand-in declaration for the barcode scanner SDK's Camera2 delegate factory (not served): it opens no device. */
public final class Camera2DelegateFactory implements CameraDelegateFactory2 {
    private final CameraManager manager;
    private final Executor executor;
    private final CameraManagerWrapper managerWrapper;

    public Camera2DelegateFactory(CameraManager manager, Executor executor, CameraManagerWrapper managerWrapper) {
        this.manager = manager;
        this.executor = executor;
        this.managerWrapper = managerWrapper;
    }

    @Override
    public NativeCameraDelegate createDelegate(CameraPosition cameraPosition, CameraSettings cameraSettings, Executor frameExecutor,
            Executor errorExecutor) {
        return null;
    }
}
