/*
 * Callback that fills a NativeCameraCaptureParameters object from one Camera2 capture result and
 * the camera's info holder. It is invoked with that object and returns Unit. Each capture value is
 * written only when the result reports it, and nanosecond times are converted to seconds. A
 * derived autofocus code decides whether the focus distance comes from the request or from the
 * result. Position and focus calibration are written even when the result is null.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameterKey;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FrameDataConverter extends Lambda implements Function1 {
    final TotalCaptureResult result;
    final CameraInfoHolder cameraInfo;

    FrameDataConverter(TotalCaptureResult result, CameraInfoHolder cameraInfoHolder) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.result = result;
        this.cameraInfo = cameraInfoHolder;
    }

    @Override
    public final Object invoke(Object o) {
        NativeCameraCaptureParameters parameters = (NativeCameraCaptureParameters) o;
        CaptureResult captureResult = this.result;
        if (captureResult != null) {
            Long exposureTime = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            if (exposureTime != null) {
                // Converts nanoseconds to seconds, so 10,000,000 ns becomes 0.01 s.
                parameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_TIME, (float) (exposureTime.longValue() * 1.0E-9d));
            }
            Float aperture = captureResult.get(CaptureResult.LENS_APERTURE);
            if (aperture != null) {
                parameters.insertFloat(NativeCameraCaptureParameterKey.F_NUMBER, aperture.floatValue());
            }
            Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
            int focusState;
            if (afState != null) {
                // Maps CONTROL_AF_STATE to a local code. INACTIVE (0) needs further checks,
                // ACTIVE_SCAN (3) gives 2, FOCUSED_LOCKED (4) gives 3, and NOT_FOCUSED_LOCKED (5)
                // gives 4. Any other state, including the passive ones, gives 1.
                switch (afState.intValue()) {
                    case 0: {
                        Integer afMode = captureResult.getRequest().get(CaptureRequest.CONTROL_AF_MODE);
                        Integer lensState = captureResult.get(CaptureResult.LENS_STATE);
                        Float resultDistance = captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE);
                        Float requestDistance = captureResult.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE);
                        // If any of these four values is missing, the code is 6.
                        if (afMode != null && lensState != null && resultDistance != null && requestDistance != null) {
                            // An AF mode other than OFF (0) gives 1, and a moving lens (LENS_STATE
                            // 1) gives 2. A stopped lens within 0.05 diopters of the request gives
                            // 5; for example, 2.00 requested and 2.03 reported qualify. Anything
                            // else gives 6.
                            if (afMode.intValue() != 0) {
                                focusState = 1;
                            } else if (lensState.intValue() == 1) {
                                focusState = 2;
                            } else if (Math.abs(requestDistance.floatValue() - resultDistance.floatValue()) < 0.05f) {
                                focusState = 5;
                            } else {
                                focusState = 6;
                            }
                        } else {
                            focusState = 6;
                        }
                        break;
                    }
                    case 3:
                        focusState = 2;
                        break;
                    case 4:
                        focusState = 3;
                        break;
                    case 5:
                        focusState = 4;
                        break;
                    default:
                        focusState = 1;
                        break;
                }
            } else {
                focusState = 1;
            }
            // For code 5 only, the requested distance is reported in place of the result's
            // distance, because the two differ by less than 0.05.
            Float focusDistance = focusState == 5
                    ? captureResult.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE)
                    : captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE);
            if (focusDistance != null) {
                parameters.insertFloat(NativeCameraCaptureParameterKey.LENS_FOCUSING_DISTANCE, focusDistance.floatValue());
            }
            Integer sensitivity = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
            if (sensitivity != null) {
                parameters.insertFloat(NativeCameraCaptureParameterKey.ISO, (float) sensitivity.intValue());
            }
            // Skew uses the same nanosecond-to-second conversion.
            Long rollingShutterSkew = captureResult.get(CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW);
            if (rollingShutterSkew != null) {
                parameters.insertFloat(NativeCameraCaptureParameterKey.ROLLING_SHUTTER_SKEW, (float) (rollingShutterSkew.longValue() * 1.0E-9d));
            }
        }
        // cameraInfo must be a CameraInfoSource, or this cast throws.
        CameraInfoSource info = (CameraInfoSource) this.cameraInfo;
        int lensFacing = info.getOrientation();
        // Maps the value from getOrientation so that 0 becomes 2, 1 stays 1, and anything else
        // becomes -1.
        parameters.insertInt64(NativeCameraCaptureParameterKey.POSITION, lensFacing != 0 ? lensFacing != 1 ? -1L : 1L : 2L);
        parameters.insertInt64(NativeCameraCaptureParameterKey.LENS_FOCUS_CALIBRATION, info.getFocusCalibration());
        return Unit.INSTANCE;
    }
}
