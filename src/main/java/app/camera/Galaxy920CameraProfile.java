/*
 * Profile for models matching any alternative in its pattern. Its settings are copied from the
 * inherited base with a fixed set of overrides, built once when the class loads.
 */
package app.camera;

public final class Galaxy920CameraProfile extends CameraProfile {
   public static final Galaxy920CameraProfile INSTANCE = new Galaxy920CameraProfile();
   private static final String devicePattern = "sm-g920.*|scv31|404sc|sm-g890a";
   /**
    * Must stay below INSTANCE, since static fields initialize in order and this line calls through
    * it.
    */
   private static final ProfileSettings zoomSettings = ProfileSettings.copy(INSTANCE.getBaseSettings(), false, -1.0F, false, false, 55);

   @Override
   public String getModelPattern() {
      return devicePattern;
   }

   @Override
   public ProfileSettings getSettings() {
      return zoomSettings;
   }

   private ProfileSettings getBaseSettings() {
      return super.getSettings();
   }
}
