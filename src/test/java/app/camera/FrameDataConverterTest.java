/*
 * Tests FrameDataConverter, which fills NativeCameraCaptureParameters from a Camera2
 * TotalCaptureResult and the camera's CameraInfoSource. Result times given in nanoseconds come out
 * in seconds. The lens facing becomes a position number, and the focus calibration becomes a
 * number one above Android's constant. With no result, only those two camera keys are written.
 */
package app.camera;

import static com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameterKey.*;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameterKey;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters;

import java.util.EnumSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/** The capture parameters a Camera2 frame carries: read from the capture result and the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameDataConverterTest {
    /**
     * Builds characteristics with one capability entry and the given facing; a null calibration
     * leaves that key unset, to exercise its fallback.
     */
    private static CameraInfoSource camera(int facing, Integer calibration) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        if (calibration != null) shadow.set(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION, calibration);
        return new CameraInfoSource("0", characteristics);
    }

    /**
     * Runs the converter into a fresh parameter set and returns the values it wrote.
     */
    private static Map<NativeCameraCaptureParameterKey, Object> convert(TotalCaptureResult result, CameraInfoSource camera) {
        NativeCameraCaptureParameters parameters = NativeCameraCaptureParameters.create();
        new FrameDataConverter(result, camera).invoke(parameters);
        return parameters.getValues();
    }

    @Test
    public void resultTimesBecomeSecondsAndTheFrontCameraIsPositionTwo() {
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.SENSOR_EXPOSURE_TIME, 10_000_000L)
                .set(CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW, 5_000_000L)
                .set(CaptureResult.LENS_APERTURE, 1.8f)
                .set(CaptureResult.SENSOR_SENSITIVITY, 400)
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                .set(CaptureResult.LENS_FOCUS_DISTANCE, 2.5f)
                .build();
        Map<NativeCameraCaptureParameterKey, Object> values =
                convert(result, camera(CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE));
        // 10,000,000 ns of exposure is 0.01 s, and 5,000,000 ns of skew is 0.005 s.
        assertEquals(0.01f, (float) values.get(EXPOSURE_TIME), 1e-7f);
        assertEquals(0.005f, (float) values.get(ROLLING_SHUTTER_SKEW), 1e-7f);
        // Aperture, sensitivity and focus distance pass through unchanged, the sensitivity as a
        // float.
        assertEquals(1.8f, (float) values.get(F_NUMBER), 0f);
        assertEquals(400f, (float) values.get(ISO), 0f);
        assertEquals(2.5f, (float) values.get(LENS_FOCUSING_DISTANCE), 0f);
        // The front lens maps to position 2. Approximate calibration, Android's 1, becomes 2.
        assertEquals(2L, values.get(POSITION));
        assertEquals(2L, values.get(LENS_FOCUS_CALIBRATION));
    }

    @Test
    public void withoutAResultOnlyTheCameraIsDescribed() {
        // A null result sets only POSITION and LENS_FOCUS_CALIBRATION; the back lens is 1 and the
        // unset calibration is 0.
        Map<NativeCameraCaptureParameterKey, Object> back = convert(null, camera(CameraCharacteristics.LENS_FACING_BACK, null));
        assertEquals(EnumSet.of(POSITION, LENS_FOCUS_CALIBRATION), back.keySet());
        assertEquals(1L, back.get(POSITION));
        assertEquals(0L, back.get(LENS_FOCUS_CALIBRATION));
        Map<NativeCameraCaptureParameterKey, Object> external = convert(null,
                camera(CameraCharacteristics.LENS_FACING_EXTERNAL, CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_CALIBRATED));
        // An external lens gets position -1, and calibrated, Android's 2, becomes 3.
        assertEquals(-1L, external.get(POSITION));
        assertEquals(3L, external.get(LENS_FOCUS_CALIBRATION));
    }
}
