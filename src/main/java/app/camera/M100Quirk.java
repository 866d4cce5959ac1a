package app.camera;

import android.hardware.Camera;

public final class M100Quirk extends BaseSettings {
    public static final M100Quirk INSTANCE = new M100Quirk();
    private static final String modelName = "m100";

    @Override
    public String getModel() {
        return modelName;
    }

    @Override
    public void applyParameters(Camera.Parameters parameters) {
        ProfileSettings config = getConfig();
        // The max zoom is raised to at least -1.0 before it is applied.
        BaseSettings.applyZoom(parameters, Math.max(config.getMaxZoom(), -1.0f));
    }
}
