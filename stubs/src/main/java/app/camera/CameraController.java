/*
 * Records the last requested frame-source state, settings and torch state, and runs any completion
 * callback at once on the caller's thread; listeners are only collected, never notified.
 */
package app.camera;

import app.camera2.CameraListener;
import app.camera2.CameraSettings;
import app.camera2.CameraSourceProxy;

import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.source.TorchState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the camera device behind the barcode scanner SDK's camera (not served): it keeps
 * what it is asked for (state, settings, torch) and captures nothing, so no frame ever arrives.
 */
public final class CameraController implements CameraSourceProxy {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private FrameSourceState desiredState = FrameSourceState.OFF;
    private CameraSettings settings;
    private TorchState torchState = TorchState.OFF;

    public void addListenerAsync(CameraListener listener) {
        listeners.add(listener);
    }

    public void applySettings(CameraSettings settings, Function0 whenDone) {
        this.settings = settings;
        if (whenDone != null) whenDone.invoke();
    }

    public void applyTorchState(TorchState torchState, Function0 whenDone) {
        this.torchState = torchState;
        if (whenDone != null) whenDone.invoke();
    }

    @Override
    public CameraController getFrameSource() {
        return this;
    }

    @Override
    public void setFrameSourceState(FrameSourceState desiredState) {
        this.desiredState = desiredState;
    }

    @Override
    public void applySettings(CameraSettings settings) {
        applySettings(settings, null);
    }

    @Override
    public void setTorchStateAsync(TorchState torchState) {
        applyTorchState(torchState, null);
    }

    @Override
    public CameraController getNativeCamera() {
        return this;
    }
}
