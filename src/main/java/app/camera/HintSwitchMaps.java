/*
 * Lookup tables that map Anchor and NativeHintFont constants, by ordinal, to dense case numbers
 * starting at 1. Both tables are built once in the static initializer so that switch statements
 * over these enums can use them.
 */
package app.camera;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont;

public abstract class HintSwitchMaps {

   public static final int[] $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor;
   public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintFont;


   static {
      // The table is sized to the enum's current length; any constant not assigned below keeps 0,
      // which matches no case.
      int[] anchorMap = new int[Anchor.values().length];
      // Anchors are numbered 1 to 9 row by row: top, center, bottom, each from left to right.
      anchorMap[Anchor.TOP_LEFT.ordinal()] = 1;
      anchorMap[Anchor.TOP_CENTER.ordinal()] = 2;
      anchorMap[Anchor.TOP_RIGHT.ordinal()] = 3;
      anchorMap[Anchor.CENTER_LEFT.ordinal()] = 4;
      anchorMap[Anchor.CENTER.ordinal()] = 5;
      anchorMap[Anchor.CENTER_RIGHT.ordinal()] = 6;
      anchorMap[Anchor.BOTTOM_LEFT.ordinal()] = 7;
      anchorMap[Anchor.BOTTOM_CENTER.ordinal()] = 8;
      anchorMap[Anchor.BOTTOM_RIGHT.ordinal()] = 9;
      $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor = anchorMap;
      // Only BODY and FOOTNOTE get case numbers, 1 and 2; every other font ordinal maps to 0.
      int[] fontMap = new int[NativeHintFont.values().length];
      fontMap[NativeHintFont.BODY.ordinal()] = 1;
      fontMap[NativeHintFont.FOOTNOTE.ordinal()] = 2;
      $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintFont = fontMap;
   }
}
