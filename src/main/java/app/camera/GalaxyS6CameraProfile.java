/*
 * Profile that only supplies a pattern of model alternatives and inherits every other behavior
 * from CameraProfile.
 */
package app.camera;

public final class GalaxyS6CameraProfile extends CameraProfile {
   public static final GalaxyS6CameraProfile INSTANCE = new GalaxyS6CameraProfile();
   private static final String devicePattern = "sm-g925.*|404sc|sm-g928.*|sm-g987.*";

   @Override
   public String getModelPattern() {
      return devicePattern;
   }
}
