/*
 * Tests three camera choices. CameraDelegateFactory opens the first camera facing the asked
 * position, CameraProfiles picks a device profile from the model name, and the Nexus profile picks
 * a frame-rate range. Cameras are registered on Robolectric's ShadowCamera and the model is set on
 * ShadowBuild.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.hardware.Camera;
import android.util.Range;

import app.camera2.CameraSettings;

import com.belritra.datacapture.core.internal.module.source.CameraApi1Delegate;
import com.belritra.datacapture.core.source.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;

/** Which camera is opened, with which device profile and frame-rate range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraChoiceTest {
    /**
     * Registers a camera at this index in the shadow camera list, with only its facing set.
     */
    private static void addCamera(int index, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(index, info);
    }

    /**
     * Returns the id of the camera the factory opened, or null when it made no delegate.
     */
    private static String opened(CameraDelegateFactory factory, CameraPosition position) {
        CameraApi1Delegate delegate = (CameraApi1Delegate) factory.createDelegate(position, new CameraSettings(), null, null);
        return delegate == null ? null : delegate.getCamera().getCameraId();
    }

    @Test
    public void theFirstCameraFacingTheWantedWayIsOpened() {
        // Front at 0 and back at 1 and 2, so world facing must open 1, the first back camera, and
        // never 2.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(2, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraDelegateFactory factory = new CameraDelegateFactory();
        assertEquals("1", opened(factory, CameraPosition.WORLD_FACING));
        assertEquals("0", opened(factory, CameraPosition.USER_FACING));
        // UNSPECIFIED names no facing, and the factory throws rather than choose one.
        assertThrows(IllegalStateException.class, () -> opened(factory, CameraPosition.UNSPECIFIED));
        ShadowCamera.clearCameraInfo();
        // With only a back camera left, a user-facing request finds none and yields null.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        assertNull(opened(factory, CameraPosition.USER_FACING));
    }

    @Test
    public void theProfileIsChosenByTheWholeLowerCaseModelName() {
        // SM-G930F and SM-G891 both get the G9x profile while SM-G8910 falls back to the plain
        // CameraProfile, so the match is on the whole name, not on a prefix.
        ShadowBuild.setModel("SM-G930F");
        assertSame(SamsungG9xProfile.INSTANCE, CameraProfiles.forDevice());
        ShadowBuild.setModel("SM-G891");
        assertSame(SamsungG9xProfile.INSTANCE, CameraProfiles.forDevice());
        ShadowBuild.setModel("SM-G8910");
        assertSame(CameraProfile.class, CameraProfiles.forDevice().getClass());
        ShadowBuild.setModel("Nexus 6P");
        assertSame(NexusCameraProfile.INSTANCE, CameraProfiles.forDevice());
    }

    @Test
    public void nexusPrefersSevenToThirtyThenTheLowestStartEndingAtThirty() {
        Range from15 = new Range<>(15000, 30000), from10 = new Range<>(10000, 30000), from7 = new Range<>(7000, 30000);
        Range fixed30 = new Range<>(30000, 30000), to24 = new Range<>(5000, 24000);
        NexusCameraProfile nexus = NexusCameraProfile.INSTANCE;
        // Given 7000–30000, it is taken over 15000–30000 and 10000–30000.
        assertEquals(from7, nexus.selectFrameRateRange(new Range[] {from15, from10, from7}, 30f));
        // Without 7000–30000, the range ending at 30000 with the lowest start wins. 10000–30000
        // beats 15000–30000 and the fixed 30000–30000, and 5000–24000 is passed over despite its
        // lower start because it ends below 30000.
        assertEquals(from10, nexus.selectFrameRateRange(new Range[] {fixed30, from15, to24, from10}, 30f));
    }
}
