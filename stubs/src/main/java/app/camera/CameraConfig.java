package app.camera;

/** Stand-in declaration (SDK, not served): the camera settings ui/OverlayContainer's constructor takes. */
public final class CameraConfig {
}
