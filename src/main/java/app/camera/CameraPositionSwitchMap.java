/*
 * Lookup table for switching on CameraPosition by ordinal. Its three constants map to case numbers
 * 1 to 3, and because the array is sized from values(), any ordinal not set here reads 0.
 */
package app.camera;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionSwitchMap {
   public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

   static {
      int[] ordinals = new int[CameraPosition.values().length];
      ordinals[CameraPosition.USER_FACING.ordinal()] = 1;
      ordinals[CameraPosition.WORLD_FACING.ordinal()] = 2;
      ordinals[CameraPosition.UNSPECIFIED.ordinal()] = 3;
      $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = ordinals;
   }
}
