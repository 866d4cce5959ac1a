package app.camera;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in declaration for the barcode scanner SDK's profile table (not served): the first profile
 * whose model pattern matches the whole lower-case model name, else the plain CameraProfile.
 */
public final class CameraProfiles {
    private static final List<CameraProfile> PROFILES = Arrays.asList(AlgizCameraProfile.INSTANCE, CT40CameraProfile.INSTANCE,
            CT60CameraProfile.INSTANCE, DefaultSettings.INSTANCE, Galaxy920CameraProfile.INSTANCE, GalaxyA5CameraProfile.INSTANCE,
            GalaxyFlashQuirk.INSTANCE, GalaxyS6CameraProfile.INSTANCE, GalaxyS9CameraProfile.INSTANCE, GlassDeviceProfile.INSTANCE,
            HtcOneXProfile.INSTANCE, M100Quirk.INSTANCE, Nexus4Quirk.INSTANCE, NexusCameraProfile.INSTANCE, RangeClampQuirk.INSTANCE,
            S52Profile.INSTANCE, SamsungA5xA7xProfile.INSTANCE, SamsungG9xProfile.INSTANCE, Sh08DeviceProfile.INSTANCE,
            Sh19DeviceProfile.INSTANCE, Sh907DeviceProfile.INSTANCE, St5iProfile.INSTANCE, ZoomDeviceProfile.INSTANCE);
    private static final CameraProfile OTHER = new CameraProfile();

    public static CameraProfile forDevice() {
        // A null Build.MODEL becomes the empty string, so then only a pattern matching empty input
        // can pick a profile.
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.ROOT);
        for (CameraProfile profile : PROFILES) {
            if (profile.getModelPattern() != null && model.matches(profile.getModelPattern())) {
                return profile;
            }
        }
        return OTHER;
    }
}
