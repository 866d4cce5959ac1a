package app.camera;

/** Stand-in declaration for the barcode scanner SDK's hint message (not served): Show or the DefaultProfile singleton. */
public abstract class ProfileBase {
}
