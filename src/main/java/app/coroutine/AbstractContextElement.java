/*
 * A base for context entries that are one element under a fixed key: fold applies the operation
 * once to this element, while lookup, removal and joining are handed to the element defaults.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Element {
    /**
     * Set once at construction and returned by getKey.
     */
    private final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Element get(Key key) {
        return Element.DefaultImpls.get(this, key);
    }
}
