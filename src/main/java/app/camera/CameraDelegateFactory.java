/*
 * Builds a Camera API 1 delegate for a requested camera position. The constructor fixes the device
 * profile once. createDelegate turns the position into a legacy facing value, lists the device's
 * cameras through android.hardware.Camera, and wraps the first camera with that facing together
 * with the profile and the first executor. It returns null when no camera matches.
 */
package app.camera;

import android.hardware.Camera;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import app.camera2.CameraSettings;

import com.belritra.datacapture.core.internal.module.source.NativeCameraDelegate;
import com.belritra.datacapture.core.source.CameraPosition;

import java.util.ArrayList;

public final class CameraDelegateFactory implements CameraDelegateFactory2 {
   private final CameraProfile cameraProfile;
   private final LegacyCameraInfoSource cameraInfoSource;

   public CameraDelegateFactory() {
      // The profile is resolved once per factory and shared by every delegate it creates.
      CameraProfile profile = CameraProfiles.forDevice();
      LegacyCameraInfoSource infoSource = LegacyCameraInfoSource.INSTANCE;
      this.cameraProfile = profile;
      this.cameraInfoSource = infoSource;
   }

   @Override
   public final NativeCameraDelegate createDelegate(CameraPosition position, CameraSettings options, Executor callback, Executor secondCallback) {
      // UNSPECIFIED is rejected up front with IllegalStateException, since it has no facing to
      // search for.
      CameraPosition unspecified = CameraPosition.UNSPECIFIED;
      if (position == unspecified) {
         throw new IllegalStateException("Check failed.".toString());
      }

      // The values follow Camera.CameraInfo: 1 is CAMERA_FACING_FRONT and 0 is CAMERA_FACING_BACK.
      int facing;
      switch(position) {
      case USER_FACING:
         facing = 1;
         break;
      case WORLD_FACING:
         facing = 0;
         break;
      case UNSPECIFIED:
         throw new AssertionError(Intrinsics.stringPlus("Unsupported CameraPosition ", unspecified));
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }

      // Collect the legacy camera infos, skipping cameras that fail to report.
      int numberOfCameras = Camera.getNumberOfCameras();
      ArrayList cameras = new ArrayList();
      for(int index = 0; index < numberOfCameras; ++index) {
         try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(index, info);
            // The descriptor id is the camera index as a string; for example, index 1 becomes "1".
            cameras.add(new CameraDescriptor(String.valueOf(index), info));
         } catch (RuntimeException e) {
            e.printStackTrace();
         }
      }

      // Takes the first camera in index order that has the wanted facing; with back cameras at
      // indices 0 and 2, index 0 wins.
      CameraDescriptor match = null;
      for(Object candidate : cameras) {
         if (((CameraDescriptor)candidate).getFacing() == facing) {
            match = (CameraDescriptor)candidate;
            break;
         }
      }

      if (match == null) {
         return null;
      }

      return new com.belritra.datacapture.core.internal.module.source.CameraApi1Delegate(match, this.cameraProfile, callback);
   }
}
