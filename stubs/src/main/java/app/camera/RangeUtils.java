package app.camera;

import android.util.Log;
import android.util.Range;

/**
 * Stand-in declaration for the barcode scanner SDK's camera helpers (not served). The frame-rate
 * helpers leave the camera's own range (null), as the stand-in camera opens no device.
 */
public final class RangeUtils {
    public static void log(String message) {
        Log.d("sdc-core", message);
    }

    public static Range pickRange(Range[] ranges, float frameRate) {
        return null;
    }

    public static Range clamp(Range[] ranges, float frameRate) {
        return null;
    }

    public static Range preferredFpsRange(Range[] ranges, float frameRate) {
        return null;
    }

    public static Range defaultFpsRange(Range[] ranges, float frameRate) {
        return null;
    }
}
