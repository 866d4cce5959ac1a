/*
 * Camera profile for models matching its pattern. Its settings are a copy of the inherited base
 * settings with fixed overrides, built once at class load and returned by every getSettings call.
 */
package app.camera;

public final class CT60CameraProfile extends CameraProfile {
   public static final CT60CameraProfile INSTANCE = new CT60CameraProfile();
   private static final String devicePattern = "ct60";
   /**
    * Static fields initialize in textual order, so INSTANCE must stay above this line or
    * getBaseSettings would be called on null.
    */
   private static final ProfileSettings zoomSettings = ProfileSettings.copy(INSTANCE.getBaseSettings(), false, 0.0F, false, true, 31);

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
