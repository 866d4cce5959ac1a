/*
 * Static pass-throughs to two Android builders. One marks a key generation spec as
 * StrongBox-backed; the other creates a PrecomputedText parameter builder from a paint and builds
 * it. buildParams does not return the built Params.
 */
package app.camera;

import android.security.keystore.KeyGenParameterSpec;
import android.text.PrecomputedText;
import android.text.TextPaint;

abstract public class PrecomputedTextHelper {
    public static KeyGenParameterSpec.Builder withStrongBox(KeyGenParameterSpec.Builder builder) {
        return builder.setIsStrongBoxBacked(true);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
