/*
 * Holds a fixed, ordered list of camera-profile setting names, built once at class load. Every
 * call to getKeys returns that same list instance.
 */
package app.camera;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileKeys {
    private static final List KEYS = CollectionsKt.listOf(new String[]{"api", "manualLensPosition", "overwriteWithHighestResolution", "focusStrategy", "exposureTargetBias", "minFrameRate", "colorCorrection", "toneMappingCurve", "edgeEnhancementMode", "noiseReductionMode", "regionStrategy", "preferredAspectRatio", "arbitraryVideoResolution", "closestResolutionTo12MPForFourToThreeAspectRatio"});

    public static List getKeys() {
        return KEYS;
    }
}
