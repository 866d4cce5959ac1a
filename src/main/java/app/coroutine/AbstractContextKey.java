/*
 * A key that records the topmost key of its base chain, so it matches itself or that base key, and
 * narrows elements through a supplied cast function.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements Key {
    private final Function1 safeCast;
    private final Key topmostKey;

    public AbstractContextKey(Key baseKey, Function1 safeCast) {
        Intrinsics.checkParameterIsNotNull(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Chains flatten: a key built on a key that was built on C stores C.
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(Key key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return key == this || this.topmostKey == key;
    }

    public final Element tryCast(Element element) {
        Intrinsics.checkParameterIsNotNull(element, "element");
        return (Element) this.safeCast.invoke(element);
    }
}
