package app.camera;

import android.hardware.Camera;
import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

/**
 * Stand-in declaration for the barcode scanner SDK's device camera profile (not served), the base
 * of the first commit's per-model profiles. CameraProfiles picks one by model; this base serves
 * every other model. A null frame-rate range leaves the camera's own choice.
 */
public class CameraProfile {
    /** Matched against the lower-case model name; null matches no model. */
    public String getModelPattern() {
        return null;
    }

    public ProfileSettings getSettings() {
        return ProfileSettings.DEFAULT;
    }

    public NativeCameraApi getCameraApi() {
        return NativeCameraApi.CAMERA1;
    }

    public Range selectFrameRateRange(Range[] ranges, float frameRate) {
        return null;
    }

    public Range selectAlternativeFrameRateRange(Range[] ranges, float frameRate) {
        return null;
    }

    public boolean isLegacyFocusSupported() {
        return false;
    }

    public boolean needsWorkaround() {
        return false;
    }

    public boolean isOverrideEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    /** Camera1 parameter tuning; the stand-in camera opens no Camera1 device, so there is none. */
    public void applyParameters(Camera.Parameters parameters) {
    }

    protected static void applyLevel(Camera.Parameters parameters, float level) {
    }
}
