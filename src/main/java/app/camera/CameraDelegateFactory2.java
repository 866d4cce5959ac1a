/*
 * Builds a native camera delegate for a camera position and settings, taking separate executors
 * named for frames and errors.
 */
package app.camera;

import app.camera2.CameraSettings;
import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate;
import com.belritra.datacapture.core.source.CameraPosition;
import java.util.concurrent.Executor;

public interface CameraDelegateFactory2 {
    NativeCameraDelegate createDelegate(CameraPosition cameraPosition, CameraSettings cameraSettings, Executor frameExecutor, Executor errorExecutor);
}
