package app.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The keys and values of one store of SessionCache.
 */
final class CacheValue {
    private final Map keys = new HashMap();

    /**
     * Replaces every entry with those of map.
     */
    synchronized void set(Map map) {
        keys.clear();
        keys.putAll(map);
    }

    /**
     * A copy that callers cannot change.
     */
    synchronized Map asMap() {
        return Collections.unmodifiableMap(new HashMap(keys));
    }

    synchronized void remove(String key) {
        keys.remove(key);
    }
}
