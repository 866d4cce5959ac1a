package app.scan.api;

import functions.AnimationCallback;

/**
 * Adds a single get method to the ApiElement and AnimationCallback contracts.
 */
public interface TextSupplier extends ApiElement, AnimationCallback {
    String get();
}
