/*
 * Applies a chosen tone mapping curve to Camera2 capture requests, remembering the last curve so
 * that repeated requests for it do nothing. On a change, NONE switches the builder to fast tonemap
 * mode. LINEAR, GAMMA22 and SRGB each install a fixed contrast curve shared by all three colour
 * channels. In both cases the delegate is then asked to update its repeating request. A failed
 * update is only logged, and any exception is logged and rethrown.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.TonemapCurve;
import android.util.Log;

import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve;
import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate;

import kotlin.jvm.internal.Intrinsics;

public final class TonemapController {
    /**
     * Interleaved input and output pairs, the layout TonemapCurve expects: 16 points from 0 to 1,
     * where each output lies above its input, for example 0.5333 maps to 0.7515.
     */
    private static final float[] GAMMA22_CURVE = {
            0.0f, 0.0f,
            0.0667f, 0.292f,
            0.1333f, 0.4002f,
            0.2f, 0.4812f,
            0.2667f, 0.5484f,
            0.3333f, 0.6069f,
            0.4f, 0.6594f,
            0.4667f, 0.7072f,
            0.5333f, 0.7515f,
            0.6f, 0.7928f,
            0.6667f, 0.8317f,
            0.7333f, 0.8685f,
            0.8f, 0.9035f,
            0.8667f, 0.937f,
            0.9333f, 0.9691f,
            1.0f, 1.0f
    };
    /**
     * Two end points give the identity mapping, so each output equals its input.
     */
    private static final float[] LINEAR_CURVE = {
            0.0f, 0.0f,
            1.0f, 1.0f
    };
    /**
     * Same 16 inputs as GAMMA22_CURVE, with slightly different outputs.
     */
    private static final float[] SRGB_CURVE = {
            0.0f, 0.0f,
            0.0667f, 0.2864f,
            0.1333f, 0.4007f,
            0.2f, 0.4845f,
            0.2667f, 0.5532f,
            0.3333f, 0.6125f,
            0.4f, 0.6652f,
            0.4667f, 0.713f,
            0.5333f, 0.7569f,
            0.6f, 0.7977f,
            0.6667f, 0.836f,
            0.7333f, 0.8721f,
            0.8f, 0.9063f,
            0.8667f, 0.9389f,
            0.9333f, 0.9701f,
            1.0f, 1.0f
    };
    private final CameraApi2Delegate delegate;
    /**
     * Starts at NONE, so a first request for NONE counts as unchanged and leaves the builder
     * untouched.
     */
    private NativeTonemapCurve tonemapCurve = NativeTonemapCurve.NONE;

    public TonemapController(CameraApi2Delegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final void applyTonemapCurve(CaptureRequest.Builder builder, NativeTonemapCurve newCurve) {
        TonemapCurve curve;
        if (this.tonemapCurve != newCurve) {
            // Recorded before the request is sent, so if the update fails or throws, later calls
            // with the same curve are skipped rather than retried.
            this.tonemapCurve = newCurve;
            NativeTonemapCurve nativeTonemapCurve = NativeTonemapCurve.NONE;
            CameraApi2Delegate currentDelegate = this.delegate;
            if (newCurve == nativeTonemapCurve) {
                try {
                    // 1 is TONEMAP_MODE_FAST in Camera2, which lets the device apply its own
                    // tonemapping instead of a custom curve.
                    builder.set(CaptureRequest.TONEMAP_MODE, 1);
                    CameraApi2Delegate fastModeDelegate = currentDelegate;
                    // A false result only logs here, and the stored curve stays changed.
                    if (!fastModeDelegate.updateRepeatingRequest()) {
                        Log.e("sdc-core", "CAMCTRL setting TONEMAP_MODE_FAST failed");
                        return;
                    }
                    return;
                } catch (java.lang.Exception e) {
                    Log.e("sdc-core", "Exception caught in listener method. Rethrowing...");
                    e.printStackTrace();
                    throw e;
                }
            } else {
                // Any value other than LINEAR, GAMMA22 or SRGB leaves curve null, so nothing is
                // written even though tonemapCurve was already updated.
                switch (newCurve) {
                    case LINEAR:
                        curve = new TonemapCurve(LINEAR_CURVE, LINEAR_CURVE, LINEAR_CURVE);
                        break;
                    case GAMMA22:
                        curve = new TonemapCurve(GAMMA22_CURVE, GAMMA22_CURVE, GAMMA22_CURVE);
                        break;
                    case SRGB:
                        curve = new TonemapCurve(SRGB_CURVE, SRGB_CURVE, SRGB_CURVE);
                        break;
                    default:
                        curve = null;
                        break;
                }
                if (curve != null) {
                    try {
                        // 0 is TONEMAP_MODE_CONTRAST_CURVE, the mode under which the TONEMAP_CURVE
                        // set next takes effect.
                        builder.set(CaptureRequest.TONEMAP_MODE, 0);
                        builder.set(CaptureRequest.TONEMAP_CURVE, curve);
                        CameraApi2Delegate curveDelegate = currentDelegate;
                        if (!curveDelegate.updateRepeatingRequest()) {
                            Log.e("sdc-core", "CAMCTRL setToneMappingCurve() failed");
                        }
                    } catch (java.lang.Exception e) {
                        Log.e("sdc-core", "Exception caught in listener method. Rethrowing...");
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
        }
    }
}
