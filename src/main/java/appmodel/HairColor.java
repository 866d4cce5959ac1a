/*
 * Hair colors, each tied to a fixed three-letter code returned by getCode; CODEC holds one shared
 * HttpUtils instance.
 */
package appmodel;

import app.http.HttpUtils;

public enum HairColor {
    BALD("BAL"),
    BLACK("BLK"),
    BLOND("BLN"),
    BROWN("BRO"),
    GREY("GRY"),
    RED("RED"),
    SANDY("SDY"),
    WHITE("WHI");

    public static final HttpUtils CODEC = new HttpUtils();

    private final String code;

    HairColor(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
