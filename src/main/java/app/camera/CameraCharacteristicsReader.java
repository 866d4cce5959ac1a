/*
 * Wraps one Camera2 CameraCharacteristics object and exposes typed getters. Each getter reads a
 * single key and most replace a missing value with a fixed default, so callers need no null
 * checks. Array getters fall back to empty arrays, numeric getters to 0 or a neutral value, and
 * the Rect getter to an empty Rect. A few getters pass null through, and the two
 * exposure-compensation getters throw instead, so callers must handle each result as its getter
 * specifies.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.SizeF;

public final class CameraCharacteristicsReader {
   /**
    * Source of every lookup; it is set once in the constructor and never replaced.
    */
   private final CameraCharacteristics characteristics;

   public CameraCharacteristicsReader(CameraCharacteristics characteristics) {
      this.characteristics = characteristics;
   }

   /**
    * Returns the auto-exposure target frame-rate ranges, or an empty array when the key is absent,
    * so a loop over the result runs zero times instead of failing.
    */
   public final Range[] getFpsRanges() {
      Range[] ranges = (Range[])this.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
      if (ranges == null) {
         ranges = new Range[0];
      }

      return ranges;
   }

   /**
    * Returns the supported autofocus modes, or an empty array when none are reported, so a
    * membership check simply finds nothing instead of throwing.
    */
   public final int[] getAfModes() {
      int[] modes = (int[])this.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
      if (modes == null) {
         modes = new int[0];
      }

      return modes;
   }

   /**
    * Unlike the array getters above, this returns null when the capability list is absent.
    */
   public final int[] getCapabilities() {
      return (int[])this.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
   }

   public final void validateExposureTimeRange() {
      if (this.characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE) == null) {
         new Range(0L, 0L);
      }

   }

   /**
    * Defaults to 1.0 when the key is unreported, so a caller scaling by this factor applies no
    * digital zoom.
    */
   public final float getMaxZoom() {
      Float maxZoom = (Float)this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
      float result;
      if (maxZoom == null) {
         result = 1.0F;
      } else {
         result = maxZoom;
      }

      return result;
   }

   public final void checkPhysicalCameraIds() {
      if (Build.VERSION.SDK_INT >= 28) {
         this.characteristics.getPhysicalCameraIds();
      }

   }

   public final void computeFieldOfView() {
      CameraCharacteristics.Key key = CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS;
      CameraCharacteristics characteristics = this.characteristics;
      float[] focalLengths = (float[])characteristics.get(key);
      if (focalLengths != null) {
         int count = focalLengths.length;

         for(int index = 0; index < count; ++index) {
            float focalLength = focalLengths[index];
            SizeF physicalSize = (SizeF)characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (physicalSize != null) {
               Math.atan(physicalSize.getWidth() / ((double)2 * focalLength));
               break;
            }
         }

      }
   }

   /**
    * The compensation range is required: a missing value raises IllegalArgumentException instead
    * of taking a default.
    */
   public final Range getExposureCompensationRange() {
      Range range = (Range)this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
      if (range == null) {
         throw new IllegalArgumentException("Exposure compensation range should be non-null on all devices.".toString());
      } else {
         return range;
      }
   }

   /**
    * Follows the same rule as the range: a missing step throws IllegalArgumentException.
    */
   public final Rational getExposureCompensationStep() {
      Rational step = (Rational)this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
      if (step == null) {
         throw new IllegalArgumentException("Exposure compensation step should be non-null on all devices.".toString());
      } else {
         return step;
      }
   }

   /**
    * Passes the calibration value through unchanged, so the result is null when the key is absent.
    */
   public final Integer getFocusCalibration() {
      return (Integer)this.characteristics.get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION);
   }

   /**
    * Falls back to 1, the value of CameraCharacteristics.LENS_FACING_BACK, when the facing is not
    * reported.
    */
   public final int getLensFacing() {
      Integer facing = (Integer)this.characteristics.get(CameraCharacteristics.LENS_FACING);
      int result;
      if (facing == null) {
         result = 1;
      } else {
         result = facing;
      }

      return result;
   }

   /**
    * A missing hyperfocal distance reads as 0.0, so callers cannot tell an unreported value from a
    * reported zero.
    */
   public final float getHyperfocalDistance() {
      Float distance = (Float)this.characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
      float result;
      if (distance == null) {
         result = 0.0F;
      } else {
         result = distance;
      }

      return result;
   }

   /**
    * Reports 0.0 when the key is missing, the same default the hyperfocal getter uses.
    */
   public final float getMinFocusDistance() {
      Float distance = (Float)this.characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
      float result;
      if (distance == null) {
         result = 0.0F;
      } else {
         result = distance;
      }

      return result;
   }

   /**
    * Both region counts default to 0, so a missing key reads as no metering or focus regions being
    * supported.
    */
   public final int getMaxAeRegions() {
      Integer regions = (Integer)this.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
      int result;
      if (regions == null) {
         result = 0;
      } else {
         result = regions;
      }

      return result;
   }

   public final int getMaxAfRegions() {
      Integer regions = (Integer)this.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
      int result;
      if (regions == null) {
         result = 0;
      } else {
         result = regions;
      }

      return result;
   }

   /**
    * May return null; no default map is built.
    */
   public final StreamConfigurationMap getStreamConfigurationMap() {
      return (StreamConfigurationMap)this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
   }

   /**
    * A missing active array yields new Rect(), whose edges are all 0, so its width and height come
    * out as 0.
    */
   public final Rect getActiveArraySize() {
      Rect rect = (Rect)this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
      if (rect == null) {
         rect = new Rect();
      }

      return rect;
   }

   /**
    * Defaults to 0 degrees of sensor rotation when the key is unreported.
    */
   public final int getSensorOrientation() {
      Integer orientation = (Integer)this.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
      int result;
      if (orientation == null) {
         result = 0;
      } else {
         result = orientation;
      }

      return result;
   }

   public final void validateSensitivityRange() {
      if (this.characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) == null) {
         new Range(0, 0);
      }

   }

   /**
    * Returns the hardware level boxed, or null when it is absent, so callers must check before
    * unboxing.
    */
   public final Integer getHardwareLevel() {
      return (Integer)this.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
   }

   /**
    * Missing flash information reads as no flash.
    */
   public final boolean hasFlash() {
      Boolean available = (Boolean)this.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
      boolean result;
      if (available == null) {
         result = false;
      } else {
         result = available;
      }

      return result;
   }
}
