package app.coroutine;

/**
 * Names the slot of an element in a CoroutineContext; InterceptorKey and AbstractContextKey are
 * keys.
 */
public interface Key {
}
