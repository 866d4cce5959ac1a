/*
 * Camera profile for models matching "htc one x". Its settings are the inherited base settings,
 * copied once with several fields overridden.
 */
package app.camera;

public final class HtcOneXProfile extends CameraProfile {

    public static final HtcOneXProfile INSTANCE = new HtcOneXProfile();

    private static final String MODEL_PATTERN = "htc one x";

    /**
     * Must stay after INSTANCE: static fields initialize in order, and INSTANCE has to exist
     * before its base settings can be copied.
     */
    private static final ProfileSettings PROFILE = ProfileSettings.copy(INSTANCE.baseProfile(), true, 0.0f, false, false, 58);

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public final ProfileSettings getSettings() {
        return PROFILE;
    }

    private ProfileSettings baseProfile() {
        return super.getSettings();
    }
}
