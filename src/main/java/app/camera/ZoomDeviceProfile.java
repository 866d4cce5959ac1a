/*
 * Profile whose model pattern lists twelve model names separated by "|". Its settings are copied
 * from the base profile's settings using the arguments shown.
 */
package app.camera;

public final class ZoomDeviceProfile extends CameraProfile {
    public static final ZoomDeviceProfile INSTANCE = new ZoomDeviceProfile();

    private static final String deviceList = "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";
    /**
     * INSTANCE is declared first, so it already exists when this initializer calls defaultSettings
     * on it.
     */
    private static final ProfileSettings settings = ProfileSettings.copy(INSTANCE.defaultSettings(), false, -1f, false, false, 55);

    @Override
    public final String getModelPattern() {
        return deviceList;
    }

    @Override
    public final ProfileSettings getSettings() {
        return settings;
    }

    private ProfileSettings defaultSettings() {
        return super.getSettings();
    }
}
