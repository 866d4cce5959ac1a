/*
 * Eye colors, each tied to a fixed three-letter code returned by getCode, plus one HttpUtils
 * instance shared as CODEC.
 */
package appmodel;

import app.http.HttpUtils;

public enum EyeColor {
    BLACK("BLK"),
    BLUE("BLU"),
    BROWN("BRO"),
    GRAY("GRY"),
    GREEN("GRN"),
    HAZEL("HAZ"),
    MAROON("MAR"),
    PINK("PNK"),
    DICHROMATIC("DIC");

    public static final HttpUtils CODEC = new HttpUtils();

    private final String code;

    EyeColor(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
