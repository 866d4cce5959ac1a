/*
 * Singleton camera profile that reports the model pattern held in sourceName and serves one
 * settings object. That object is copied once, at class load, from the inherited settings, with
 * five arguments overridden.
 */
package app.camera;

public final class DefaultSettings extends CameraProfile {

   /**
    * INSTANCE is declared before the static block because the block reads the inherited settings
    * through it.
    */
   public static final DefaultSettings INSTANCE = new DefaultSettings();
   private static final String sourceName = "fz-n1";
   private static final ProfileSettings defaultConfig;


   static {
      ProfileSettings baseConfig = INSTANCE.baseConfig();
      // Built once here; getSettings returns this same object on every call.
      defaultConfig = ProfileSettings.copy(baseConfig, false, 0.0F, false, false, 61);
   }

   @Override
   public final String getModelPattern() {
      return sourceName;
   }

   @Override
   public final ProfileSettings getSettings() {
      return defaultConfig;
   }

   // Gives the static initializer access to the inherited configuration.
   private ProfileSettings baseConfig() {
      return super.getSettings();
   }
}
