/*
 * Profile for models matching its pattern; it differs from the base only by reporting legacy focus
 * as supported.
 */
package app.camera;

public final class GalaxyA5CameraProfile extends CameraProfile {
   public static final GalaxyA5CameraProfile INSTANCE = new GalaxyA5CameraProfile();
   private static final String devicePattern = "sm-a520";

   @Override
   public String getModelPattern() {
      return devicePattern;
   }

   @Override
   public boolean isLegacyFocusSupported() {
      return true;
   }
}
