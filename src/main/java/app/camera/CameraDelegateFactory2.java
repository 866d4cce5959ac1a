package app.camera;

import app.camera2.CameraSettings;
import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate;
import com.belritra.datacapture.core.source.CameraPosition;
import functions.Callback;

public interface CameraDelegateFactory2 {
    /**
     * Creates the native delegate for one camera position and its settings, taking separate frame
     * and error callbacks.
     */
    NativeCameraDelegate createDelegate(CameraPosition cameraPosition, CameraSettings cameraSettings, Callback frameExecutor, Callback errorExecutor);
}
