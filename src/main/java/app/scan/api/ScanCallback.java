/*
 * A Kotlin property type that is also a two-argument function.
 */
package app.scan.api;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface ScanCallback extends KProperty, Function2 {
}
