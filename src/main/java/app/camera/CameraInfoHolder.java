package app.camera;

public interface CameraInfoHolder {
    String getId();

    /**
     * For CameraInfoSource this is the value mapped by its getLensFacing.
     */
    int getOrientation();
}
