/*
 * Contract for a clearable reference tied to a cache entry, which can be recreated on another
 * reference queue.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

interface ReferenceHandle {
    void clear();

    Object get();

    CacheEntry getNode();

    ReferenceHandle createReference(ReferenceQueue queue, ReferenceNode referenceNode);
}
