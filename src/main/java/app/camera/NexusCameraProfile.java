/*
 * Profile for models matching its pattern, with custom frame-rate selection and parameter tuning.
 * It copies the base settings with fixed overrides at class load, and applyParameters passes the
 * stored level into applyLevel.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Range;

public final class NexusCameraProfile extends CameraProfile {
   public static final NexusCameraProfile INSTANCE = new NexusCameraProfile();
   private static final String devicePattern = "nexus 5|nexus 6p";
   private static final ProfileSettings zoomSettings = ProfileSettings.copy(INSTANCE.getBaseSettings(), false, 0.0F, false, false, 59);

   @Override
   public final Range selectFrameRateRange(Range[] ranges, float fps) {
      // Prefer the exact 7000..30000 range when it is offered.
      for (Range range : ranges) {
         Integer lower = (Integer)range.getLower();
         if (lower != null && lower == 7000) {
            Integer upper = (Integer)range.getUpper();
            if (upper != null && upper == 30000) {
               return new Range(7000, 30000);
            }
         }
      }

      // Otherwise take the range ending at 30000 with the lowest lower bound.
      Range best = null;
      // The search starts at 30000 and uses a strict comparison, so a range that both starts and
      // ends at 30000 is never chosen here. For example, 15000..30000, 10000..30000 and
      // 5000..24000 give 10000..30000: the last range has the lowest lower bound but the wrong
      // upper bound.
      int lowestLower = 30000;
      for (Range range : ranges) {
         if (((Number)range.getLower()).intValue() < lowestLower) {
            Integer upper = (Integer)range.getUpper();
            if (upper != null && upper == 30000) {
               lowestLower = ((Number)range.getLower()).intValue();
               best = range;
            }
         }
      }

      if (best != null) {
         return new Range(best.getLower(), best.getUpper());
      } else {
         // When no range ends at 30000, the choice goes to RangeUtils.defaultFpsRange with the
         // requested fps.
         return RangeUtils.defaultFpsRange(ranges, fps);
      }
   }

   @Override
   public String getModelPattern() {
      return devicePattern;
   }

   @Override
   public void applyParameters(Camera.Parameters parameters) {
      // Math.max raises any level below -1.0 to -1.0 before it is applied; for example, -3.0
      // becomes -1.0, while 0.0 passes through unchanged.
      applyLevel(parameters, Math.max(zoomSettings.getLevel(), -1.0F));
   }

   @Override
   public ProfileSettings getSettings() {
      return zoomSettings;
   }

   private ProfileSettings getBaseSettings() {
      return super.getSettings();
   }
}
