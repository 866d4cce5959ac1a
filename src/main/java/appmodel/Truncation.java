/*
 * Two truncation states, each tied to the one-letter code "T" or "N" that getCode returns.
 */
package appmodel;

import app.http.HttpUtils;

public enum Truncation {
    TRUNCATED("T"),
    NONE("N");

    public static final HttpUtils CODEC = new HttpUtils();

    private final String code;

    Truncation(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
