/*
 * Profile for models matching its pattern; its only change from the base profile is that
 * isOverrideEnabled returns true.
 */
package app.camera;

public final class GalaxyS9CameraProfile extends CameraProfile {
   public static final GalaxyS9CameraProfile INSTANCE = new GalaxyS9CameraProfile();
   private static final String devicePattern = "sm-s901.*|sm-s906.*|sm-s908";

   @Override
   public String getModelPattern() {
      return devicePattern;
   }

   @Override
   public boolean isOverrideEnabled() {
      return true;
   }
}
