/*
 * Camera profile for models matching its pattern that keeps the inherited settings, picks its
 * frame-rate range through RangeUtils.preferredFpsRange, and reports the Camera2 API as the API to
 * use.
 */
package app.camera;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

public final class AlgizCameraProfile extends CameraProfile {
   public static final AlgizCameraProfile INSTANCE = new AlgizCameraProfile();
   private static final String devicePattern = "algiz_rt8";

   @Override
   public Range selectFrameRateRange(Range[] ranges, float fps) {
      return RangeUtils.preferredFpsRange(ranges, fps);
   }

   @Override
   public String getModelPattern() {
      return devicePattern;
   }

   @Override
   public NativeCameraApi getCameraApi() {
      return NativeCameraApi.CAMERA2;
   }
}
