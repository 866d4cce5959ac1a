/*
 * Profile for the model name m100 that applies the configured level to the camera parameters after
 * raising it to at least -1.0.
 */
package app.camera;

import android.hardware.Camera;

public final class M100Quirk extends CameraProfile {
    public static final M100Quirk INSTANCE = new M100Quirk();
    private static final String modelName = "m100";

    @Override
    public String getModelPattern() {
        return modelName;
    }

    @Override
    public void applyParameters(Camera.Parameters parameters) {
        ProfileSettings config = getSettings();
        // For example, a configured level of -2.5 is applied as -1.0, while 0.5 stays 0.5.
        applyLevel(parameters, Math.max(config.getLevel(), -1.0f));
    }
}
