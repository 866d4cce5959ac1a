/*
 * Profile for the model name nexus 4 whose settings are one fixed copy of the base profile
 * settings with some fields replaced, built once in the static initializer.
 */
package app.camera;

public final class Nexus4Quirk extends CameraProfile {
    public static final Nexus4Quirk INSTANCE = new Nexus4Quirk();
    private static final String modelName = "nexus 4";
    private static final ProfileSettings defaultConfig;

    @Override
    public String getModelPattern() {
        return modelName;
    }

    @Override
    public ProfileSettings getSettings() {
        return defaultConfig;
    }

    private ProfileSettings getBaseConfig() {
        // Calls the parent getSettings directly, because this class's override returns
        // defaultConfig, which is still null while the static block runs.
        return super.getSettings();
    }

    static {
        // INSTANCE is already set here, because static initializers run in textual order.
        Nexus4Quirk nexus4Quirk = INSTANCE;
        ProfileSettings baseConfig = nexus4Quirk.getBaseConfig();
        defaultConfig = ProfileSettings.copy(baseConfig, false, 0.0f, true, false, 47);
    }
}
