package app.cache;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * One store of SessionCache: its values, under a reference whose mark starts false. The flag tells
 * the secure store from the key-value store; both keep their values the same way.
 */
final class CacheHolder {
    final AtomicMarkableReference ref = new AtomicMarkableReference(new CacheValue(), false);

    CacheHolder(SessionCache cache, boolean secure) {
    }

    void remove(String key) {
        ((CacheValue) ref.getReference()).remove(key);
    }
}
