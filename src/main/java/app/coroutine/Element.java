package app.coroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * An element of a CoroutineContext, itself a context that holds only this element under its key.
 */
public interface Element extends CoroutineContext {
    Key getKey();

    /**
     * What an element does unless it overrides it.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Element get(Element element, Key key) {
            return Intrinsics.areEqual(element.getKey(), key) ? element : null;
        }

        public static CoroutineContext minusKey(Element element, Key key) {
            return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
        }

        /**
         * Adds each element of context in turn; one whose key is already there replaces it.
         */
        public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
            return context == EmptyCoroutineContext.instance ? self : (CoroutineContext) context.fold(self, ContextFolds.merger);
        }
    }
}
