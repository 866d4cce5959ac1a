/*
 * A Kotlin property and one-argument function that can also be disposed.
 */
package app.scan.api;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface Disposable extends KProperty, Function1 {
    void dispose();
}
