/*
 * Camera profile enabled unconditionally for models matching its pattern. Its settings copy the
 * inherited base settings once, with several fields overridden, after INSTANCE exists.
 */
package app.camera;

public final class SamsungA5xA7xProfile extends CameraProfile {
    public static final SamsungA5xA7xProfile INSTANCE = new SamsungA5xA7xProfile();
    private static final String PATTERN;
    private static final ProfileSettings PROFILE;

    static {
        // Read as a regex, "sm-a530f" matches through the trailing .*, while "sm-a520f" does not.
        PATTERN = "(sm-a530|sm-a730).*";
        PROFILE = ProfileSettings.copy(INSTANCE.baseProfile(), false, 0.0f, false, false, 61);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getModelPattern() {
        return PATTERN;
    }

    @Override
    public final ProfileSettings getSettings() {
        return PROFILE;
    }

    private ProfileSettings baseProfile() {
        return super.getSettings();
    }
}
