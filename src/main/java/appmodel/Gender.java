/*
 * Two genders, each tied to a fixed one-digit string code returned by getCode.
 */
package appmodel;

import app.http.HttpUtils;

public enum Gender {
    MALE("1"),
    FEMALE("2");

    public static final HttpUtils CODEC = new HttpUtils();

    private final String code;

    Gender(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
