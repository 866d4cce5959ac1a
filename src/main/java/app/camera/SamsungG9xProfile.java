/*
 * Camera profile whose regex covers models starting with sm-g930 or sm-g935, plus sm-g891.
 */
package app.camera;

public final class SamsungG9xProfile extends CameraProfile {

    public static final SamsungG9xProfile INSTANCE = new SamsungG9xProfile();

    private static final String MODEL_PATTERN = "sm-g930.*|sm-g935.*|sm-g891";

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }
}
