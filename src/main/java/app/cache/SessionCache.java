/*
 * Groups two CacheHolder stores, one plain key-value and one secure, with a markable reference to
 * a current value, all tied to a cache name and a CacheLoader over a FileStore. The constructor
 * creates the holders and sets the reference to null, unmarked. resolve then fills both stores and
 * the reference from the backend. getKeyValues and getSecureValues expose each store's value as a
 * Map, and evict removes a key through the secure store's holder.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class SessionCache {
    private final CacheHolder keyValueStore;

    private final CacheHolder secureStore;

    /**
     * Holds the loaded reference string, and its mark flag is always set false here.
     */
    private final AtomicMarkableReference currentRef;

    final String cacheName;

    final CacheLoader loader;

    final CrashlyticsWorkers policy;
    public SessionCache(String cacheName, FileStore storageBackend, CrashlyticsWorkers policy) {
        this.keyValueStore = new CacheHolder(this, false);
        // The boolean picks the store. load reads false into keyValueStore and true into
        // secureStore.
        this.secureStore = new CacheHolder(this, true);
        this.currentRef = new AtomicMarkableReference(null, false);
        this.cacheName = cacheName;
        this.loader = new CacheLoader(storageBackend);
        this.policy = policy;
    }

    // Creates a cache and fills both stores and the current reference from the backend.
    public static final SessionCache resolve(String cacheName, FileStore backend, CrashlyticsWorkers policy) {
        CacheLoader loader = new CacheLoader(backend);
        SessionCache cache = new SessionCache(cacheName, backend, policy);
        ((CacheValue)cache.keyValueStore.ref.getReference()).set(loader.load(cacheName, false));
        ((CacheValue)cache.secureStore.ref.getReference()).set(loader.load(cacheName, true));
        cache.currentRef.set((Object)loader.loadRef(cacheName), false);
        return cache;
    }

    /**
     * Reads the stored reference for cacheName from the backend without building a SessionCache.
     */
    public static final String resolveCache(FileStore backend, String cacheName) {
        return (new CacheLoader(backend)).loadRef(cacheName);
    }

    public final Map getKeyValues() {
        return ((CacheValue)this.keyValueStore.ref.getReference()).asMap();
    }

    public final Map getSecureValues() {
        return ((CacheValue)this.secureStore.ref.getReference()).asMap();
    }

    public final void evict(String key) {

        this.secureStore.remove(key);

    }
}
