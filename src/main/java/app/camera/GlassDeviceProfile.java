/*
 * Profile for model strings matching "glass 2". Its settings are a copy of the base profile's
 * settings made with the arguments shown. applyParameters applies the settings level, raised to at
 * least -1, and sets a landscape preview size.
 */
package app.camera;

import android.hardware.Camera;

public final class GlassDeviceProfile extends CameraProfile {
    public static final GlassDeviceProfile INSTANCE = new GlassDeviceProfile();

    private static final String model = "glass 2";
    /**
     * INSTANCE is declared first, so it already exists when this initializer calls defaultSettings
     * on it.
     */
    private static final ProfileSettings settings = ProfileSettings.copy(INSTANCE.defaultSettings(), false, 0.0f, false, false, 57 );

    @Override
    public final String getModelPattern() {
        return model;
    }

    @Override
    public final ProfileSettings getSettings() {
        return settings;
    }

    @Override
    public final void applyParameters(Camera.Parameters parameters) {
        applyLevel(parameters, Math.max(settings.getLevel(), -1.0f));
        // Puts the larger preview dimension first, so 720x1280 becomes 1280x720.
        parameters.setPreviewSize(Math.max(parameters.getPreviewSize().width, parameters.getPreviewSize().height), Math.min(parameters.getPreviewSize().width, parameters.getPreviewSize().height));
    }

    private ProfileSettings defaultSettings() {
        return super.getSettings();
    }
}
