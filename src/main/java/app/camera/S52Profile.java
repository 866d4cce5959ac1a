/*
 * Camera profile matched by model "s52", keeping every inherited behaviour otherwise.
 */
package app.camera;

public final class S52Profile extends CameraProfile {
    public static final S52Profile INSTANCE = new S52Profile();
    private static final String MODEL = "s52";

    @Override
    public final String getModelPattern() {
        return MODEL;
    }
}
