/*
 * Returns finished native frame data to whichever object created the pool, either a legacy camera
 * controller or a frame builder, chosen by kind at construction. The parent is held through a weak
 * reference, so the pool does not keep it alive. Once the parent has been collected, returned
 * frames are dropped.
 */
package app.camera;

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

final class FrameDataPool extends NativeCameraFrameDataPool {

    // 0 when the parent is a LegacyCameraController, 1 when it is a CameraFrameBuilder.
    public final int kind;

    /**
     * Raw type, so returnToPool must cast the result. Each constructor pairs kind with its own
     * parent type, which keeps that cast from failing.
     */
    private final WeakReference parent;

    public FrameDataPool(LegacyCameraController controller) {
        kind = 0;
        Intrinsics.checkNotNullParameter(controller, "parent");
        this.parent = new WeakReference<>(controller);
    }

    @Override
    public final void returnToPool(NativeCameraFrameData frameData) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(frameData, "frameData");
                LegacyCameraController controller = (LegacyCameraController) this.parent.get();
                // Null once the controller has been garbage-collected, and the frame is then
                // handed nowhere.
                if (controller != null) {
                    controller.returnFrameData(frameData);
                }
                return;
            }
            // Reached only for kind 1, the CameraFrameBuilder constructor.
            default: {
                Intrinsics.checkNotNullParameter(frameData, "frameData");
                CameraFrameBuilder controller = (CameraFrameBuilder) this.parent.get();
                if (controller != null) {
                    CameraFrameBuilder.releaseFrame(controller, frameData);
                }
                return;
            }
        }
    }

    public FrameDataPool(CameraFrameBuilder controller) {
        kind = 1;
        Intrinsics.checkNotNullParameter(controller, "parent");
        this.parent = new WeakReference<>(controller);
    }
}
