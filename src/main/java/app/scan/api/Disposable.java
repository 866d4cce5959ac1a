package app.scan.api;

import kotlin.jvm.functions.Function1;

/**
 * Adds dispose to the ApiElement and Function1 contracts it combines.
 */
public interface Disposable extends ApiElement, Function1 {
    void dispose();
}
