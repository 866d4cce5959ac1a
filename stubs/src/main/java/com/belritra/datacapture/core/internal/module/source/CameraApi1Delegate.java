package com.belritra.datacapture.core.internal.module.source;

import app.camera.CameraDescriptor;
import app.camera.CameraProfile;

import java.util.concurrent.Executor;

/**
 * Stand-in declaration for the barcode scanner SDK's Camera1 delegate (not served): it keeps the
 * camera chosen for it and opens nothing, as the stand-in camera captures nothing.
 */
public final class CameraApi1Delegate extends NativeCameraDelegate {
    private final CameraDescriptor camera;
    private final CameraProfile profile;
    private final Executor executor;

    public CameraApi1Delegate(CameraDescriptor camera, CameraProfile profile, Executor executor) {
        this.camera = camera;
        this.profile = profile;
        this.executor = executor;
    }

    public CameraDescriptor getCamera() {
        return camera;
    }
}
