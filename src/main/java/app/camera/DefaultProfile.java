/*
 * Singleton profile that adds nothing to ProfileBase and is reached through INSTANCE.
 */
package app.camera;

public final class DefaultProfile extends ProfileBase {
    public static final DefaultProfile INSTANCE = new DefaultProfile();
}
