package app.camera;

public interface CameraInfoHolder {
    String getId();

    /**
     * For CameraInfoSource this is the lens facing.
     */
    int getOrientation();
}
