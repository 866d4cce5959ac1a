/*
 * Receives the callbacks that report whether a capture session was configured, and passes the
 * outcome to completion as a Boolean. On success the session is handed to the delegate through
 * setCaptureSession, but only while the delegate still has a camera device. invoked makes sure
 * completion runs a single time even if several callbacks arrive.
 */
package com.belritra.datacapture.core.internal.module.source;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * Reports the outcome of a capture session configuration to {@code completion}, at most once.
 */
public final class CameraApi2Delegate$CameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    final CameraApi2Delegate delegate;
    @Keep
    private final ImageReader imageReader;
    private final Function1 completion;
    /**
     * compareAndSet from false to true lets only the first report through, even when callbacks
     * arrive on different threads.
     */
    private AtomicBoolean invoked;

    public CameraApi2Delegate$CameraCaptureSessionStateCallback(CameraApi2Delegate delegate, ImageReader imageReader, Function1 completion) {
        this.delegate = delegate;
        this.imageReader = imageReader;
        this.completion = completion;
        invoked = new AtomicBoolean(false);
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        CameraDevice currentCameraDevice = CameraApi2Delegate.getCameraDevice(delegate);
        // When CameraApi2Delegate.getCameraDevice yields null, the session is not passed to setCaptureSession and the caller
        // gets false.
        if (currentCameraDevice == null) {
            if (invoked.compareAndSet(false, true)) {
                completion.invoke(Boolean.FALSE);
            }
            return;
        }
        // The session is stored before completion reports true.
        CameraApi2Delegate.setCaptureSession(delegate, session);
        if (invoked.compareAndSet(false, true)) {
            completion.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        // A failed configuration reports false unless a result was already given.
        if (invoked.compareAndSet(false, true)) {
            completion.invoke(Boolean.FALSE);
        }
    }
}
