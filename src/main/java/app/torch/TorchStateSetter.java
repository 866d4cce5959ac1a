/*
 * Applies a new torch state to a camera controller, passing the shared UnitSupplier, which does
 * nothing and returns Unit, as the callback.
 */
package app.torch;

import app.camera.CameraController;

import com.belritra.datacapture.core.source.TorchState;

public abstract class TorchStateSetter {

    public static void setTorchState(CameraController cameraController, TorchState newState){

        cameraController.applyTorchState(newState, UnitSupplier.instance);
    }
}
