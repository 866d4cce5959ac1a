package app.camera;

/** Stand-in declaration for the barcode scanner SDK's Camera1 camera list (not served). */
public final class LegacyCameraInfoSource {
    public static final LegacyCameraInfoSource INSTANCE = new LegacyCameraInfoSource();
}
