package app.camera2;

/** Stand-in declaration for the barcode scanner SDK's frame source listener notifier (not served). */
public final class ListenerNotifier {
    private final CameraFrameSource source;

    public ListenerNotifier(CameraFrameSource source) {
        this.source = source;
    }
}
