package app.camera2;

/** Stand-in declaration for the barcode scanner SDK's camera state listener (not served); the stand-in camera reports no change. */
public final class CameraListener {
    private final ListenerNotifier notifier;
    private final CameraFrameSource source;

    public CameraListener(ListenerNotifier notifier, CameraFrameSource source) {
        this.notifier = notifier;
        this.source = source;
    }
}
