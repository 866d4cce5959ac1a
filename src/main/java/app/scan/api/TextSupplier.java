package app.scan.api;

import kotlin.jvm.functions.Function0;

/**
 * Adds a single get method to the ApiElement and AnimationCallback contracts.
 */
public interface TextSupplier extends ApiElement, Function0 {
    String get();
}
