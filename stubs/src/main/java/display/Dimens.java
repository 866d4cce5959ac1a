package display;

import android.content.res.Resources;

/** Stand-in declaration for the barcode scanner SDK's display helper (not served). */
public final class Dimens {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
