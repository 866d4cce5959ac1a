/*
 * Device profile whose pattern matches several model names through regular-expression alternation,
 * and which always reports that a workaround is needed.
 */
package app.camera;

public final class GalaxyFlashQuirk extends CameraProfile {
    public static final GalaxyFlashQuirk INSTANCE = new GalaxyFlashQuirk();
    private static final String modelPattern = "sm-g991.*|sc-51b|scg09|sm-g998.*|sc-52b";

    @Override
    public boolean needsWorkaround() {
        return true;
    }

    @Override
    public String getModelPattern() {
        return modelPattern;
    }
}
