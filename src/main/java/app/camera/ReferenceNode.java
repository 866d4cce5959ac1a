/*
 * A cache entry that also exposes its value's reference handle.
 */
package app.camera;

interface ReferenceNode extends CacheEntry {
    ReferenceHandle getValueReference();
}
