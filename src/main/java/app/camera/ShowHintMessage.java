/*
 * Immutable value that holds a hint text and its style, with equality, hashing and a readable
 * string all built from both fields.
 */
package app.camera;

import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle;

public final class ShowHintMessage extends ProfileBase {
    private final String hintText;
    private final NativeHintStyle hintStyle;

    /**
     * A null hint or style throws here, so equals, hashCode and toString can read both fields
     * without null checks.
     */
    public ShowHintMessage(String hint, NativeHintStyle style) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hint, "hint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
        this.hintText = hint;
        this.hintStyle = style;
    }

    public final String getHint() {
        return this.hintText;
    }

    public final NativeHintStyle getStyle() {
        return this.hintStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowHintMessage)) {
            return false;
        }
        // Two messages are equal only when both their hint texts and their styles are equal by
        // equals.
        String string = this.hintText;
        String string2 = ((ShowHintMessage) obj).hintText;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(string, string2)) {
            return false;
        }
        NativeHintStyle hintStyle = this.hintStyle;
        NativeHintStyle hintStyle2 = ((ShowHintMessage) obj).hintStyle;
        return kotlin.jvm.internal.Intrinsics.areEqual(hintStyle, hintStyle2);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hintText.hashCode();
        // Combines the two as 31 times the hint hash plus the style hash; for example, hashes 2
        // and 5 give 67.
        return this.hintStyle.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Output looks like Show(hint=Scan here, style=...), with the style's own toString filling
        // the second part.
        StringBuilder sbCreateBuilder = new StringBuilder("Show(hint=");
        sbCreateBuilder.append(this.hintText);
        sbCreateBuilder.append(", style=");
        sbCreateBuilder.append(this.hintStyle);
        sbCreateBuilder.append(')');
        return sbCreateBuilder.toString();
    }
}
