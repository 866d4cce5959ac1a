/*
 * Camera profile for model "st-5i" that answers every frame-rate range selection with null,
 * ignoring the offered ranges and value.
 */
package app.camera;

import android.util.Range;

public final class St5iProfile extends CameraProfile {

    public static final St5iProfile INSTANCE = new St5iProfile();

    private static final String MODEL_PATTERN = "st-5i";

    @Override
    public final Range selectFrameRateRange(Range[] ranges, float f) {
        return null;
    }

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }
}
