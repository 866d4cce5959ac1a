/*
 * Lookup table for switching on NativeTonemapCurve by ordinal. LINEAR, GAMMA22 and SRGB map to
 * case numbers 1, 2 and 3, and because the array is sized from values(), any other ordinal reads
 * 0.
 */
package app.camera;

import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve;

public abstract class TonemapCurveSwitchMap {
   public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve;

   static {
      int[] ordinals = new int[NativeTonemapCurve.values().length];
      ordinals[NativeTonemapCurve.LINEAR.ordinal()] = 1;
      ordinals[NativeTonemapCurve.GAMMA22.ordinal()] = 2;
      ordinals[NativeTonemapCurve.SRGB.ordinal()] = 3;
      $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeTonemapCurve = ordinals;
   }
}
