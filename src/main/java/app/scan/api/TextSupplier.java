/*
 * A Kotlin property and zero-argument function that yields text through get.
 */
package app.scan.api;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface TextSupplier extends KProperty, Function0 {
    String get();
}
