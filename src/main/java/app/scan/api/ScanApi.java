/*
 * Joins Kotlin's callable and function interfaces without adding any members.
 */
package app.scan.api;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface ScanApi extends KCallable, Function {
}
