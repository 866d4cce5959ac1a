/*
 * Profile for a few model names that hands the frame rate range choice to RangeUtils.clamp,
 * passing the candidate ranges and the requested value f.
 */
package app.camera;

import android.util.Range;

public final class RangeClampQuirk extends CameraProfile {
    public static final RangeClampQuirk INSTANCE = new RangeClampQuirk();
    private static final String modelPattern = "a80|bv5900|bv5100pro|bv5900pro";

    @Override
    public String getModelPattern() {
        return modelPattern;
    }

    @Override
    public Range selectFrameRateRange(Range[] rangeArr, float f) {
        return RangeUtils.clamp(rangeArr, f);
    }
}
