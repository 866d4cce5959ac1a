/*
 * Two fold steps chosen by index: the joiner (0) builds comma-separated text from context
 * elements, and the merger (1, or any other index) adds an element to an accumulated context,
 * replacing any entry with the same key and placing an interceptor, if present, as the first part
 * of the combined result.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ContextFolds extends Lambda implements Function2 {
    public static final ContextFolds joiner = new ContextFolds(0);
    public static final ContextFolds merger = new ContextFolds(1);
    public final int index;

    public ContextFolds(int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.index) {
            case 0 -> {
                String acc = (String) left;
                Element element = (Element) right;
                Intrinsics.checkParameterIsNotNull(acc, "acc");
                Intrinsics.checkParameterIsNotNull(element, "element");
                // An empty accumulator starts the text, so folding A and then B gives "A" and then
                // "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            default -> {
                CoroutineContext accContext = (CoroutineContext) left;
                Element element = (Element) right;
                CoroutineContext result = element;
                Intrinsics.checkParameterIsNotNull(accContext, "acc");
                Intrinsics.checkParameterIsNotNull(result, "element");
                // Removing the element's key first makes a re-added key replace the old entry
                // rather than duplicate it; if nothing else remains, the element alone is
                // returned.
                CoroutineContext remaining = accContext.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.instance;
                if (remaining != empty) {
                    InterceptorKey key = ContinuationInterceptor.Key;
                    InterceptorKey interceptorKey = InterceptorKey.instance;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineContext withoutInterceptor = remaining.minusKey(interceptorKey);
                        if (withoutInterceptor == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, withoutInterceptor));
                        }
                    }
                }
                return result;
            }
        }
    }
}
