/*
 * Two countries, each tied to a fixed three-letter code that getCode returns unchanged.
 */
package appmodel;

import app.http.HttpUtils;

public enum Country {
    UNITED_STATES("USA"),
    CANADA("CAN");

    public static final HttpUtils CODEC = new HttpUtils();

    private final String code;

    Country(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
