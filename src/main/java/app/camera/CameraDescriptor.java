/*
 * Immutable snapshot of one legacy camera: its id plus three fields copied from a
 * Camera.CameraInfo when it is built, so later changes to that info object do not reach it.
 */
package app.camera;

import android.hardware.Camera;

public final class CameraDescriptor {
    private final String cameraId;
    private final boolean canDisableShutterSound;
    private final int facing;
    private final int orientation;

    public CameraDescriptor(String cameraId, Camera.CameraInfo cameraInfo) {
        this.cameraId = cameraId;
        this.canDisableShutterSound = cameraInfo.canDisableShutterSound;
        // Holds the CameraInfo facing constant, such as CAMERA_FACING_BACK (0) or
        // CAMERA_FACING_FRONT (1).
        this.facing = cameraInfo.facing;
        this.orientation = cameraInfo.orientation;
    }

    public final int getFacing() {
        return this.facing;
    }

    public final boolean getCanDisableShutterSound() {
        return this.canDisableShutterSound;
    }

    public final String getCameraId() {
        return this.cameraId;
    }

    public final int getOrientation() {
        return this.orientation;
    }
}
