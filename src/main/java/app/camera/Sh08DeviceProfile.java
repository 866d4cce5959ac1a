/*
 * Profile for model "sh-m08" that chooses frame-rate ranges through RangeUtils.pickRange and
 * requests the Camera2 API. All other behaviour comes from CameraProfile.
 */
package app.camera;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

public final class Sh08DeviceProfile extends CameraProfile {
    public static final Sh08DeviceProfile INSTANCE = new Sh08DeviceProfile();

    private static final String model = "sh-m08";

    @Override
    public final String getModelPattern() {
        return model;
    }

    @Override
    public final Range selectFrameRateRange(Range[] ranges, float frameRate) {
        return RangeUtils.pickRange(ranges, frameRate);
    }

    @Override
    public final NativeCameraApi getCameraApi() {
        return NativeCameraApi.CAMERA2;
    }
}
