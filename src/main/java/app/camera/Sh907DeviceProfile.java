/*
 * Profile for model "907sh" that sends both the primary and the alternative frame-rate range
 * choices through RangeUtils.pickRange with the same arguments. All other behaviour comes from
 * CameraProfile.
 */
package app.camera;

import android.util.Range;

public final class Sh907DeviceProfile extends CameraProfile {
    public static final Sh907DeviceProfile INSTANCE = new Sh907DeviceProfile();

    private static final String model = "907sh";

    @Override
    public final String getModelPattern() {
        return model;
    }

    @Override
    public final Range selectFrameRateRange(Range[] ranges, float frameRate) {
        return RangeUtils.pickRange(ranges, frameRate);
    }

    @Override
    public final Range selectAlternativeFrameRateRange(Range[] ranges, float frameRate) {
        return RangeUtils.pickRange(ranges, frameRate);
    }
}
