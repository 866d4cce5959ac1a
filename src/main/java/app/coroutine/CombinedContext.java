/*
 * A persistent chain of contexts in which each node pairs one element with the older context on
 * its left. Lookups walk from newest to oldest, and fold walks from oldest to newest. Removing a
 * key rebuilds only the nodes above the removed element and shares the rest.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: the newest element, and left holding the rest.
 */
public final class CombinedContext implements CoroutineContext {
    private final Element element;
    private final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Element found = element.get(key);
        // The newer element is checked first, so it shadows any element with the same key further
        // left.
        return found != null ? found : left.get(key);
    }

    /**
     * Folds left first, so elements are visited oldest first.
     */
    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this when nothing was removed lets the caller one level up pass the same
        // identity test.
        if (newLeft == left) {
            return this;
        }
        // A node whose left became empty collapses to its bare element, so this path never wraps
        // the empty context.
        return newLeft == EmptyCoroutineContext.instance ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", ContextFolds.joiner) + "]";
    }
}
