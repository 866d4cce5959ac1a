/*
 * Stateless singleton strategy that creates weak-valued entries and WeakKeyEntry2 segments for the
 * entry map. Each entry it creates, copies or updates registers its value reference with the
 * owning segment's keyQueue. That queue is where the segment later finds references the collector
 * has enqueued.
 */
package app.camera;

final class WeakEntryFactory implements EntryStrategy {
    private static final WeakEntryFactory INSTANCE = new WeakEntryFactory();

    static WeakEntryFactory getInstance() {
        return INSTANCE;
    }

    @Override // EntryStrategy
    public final Strength getStrength() {
        return Strength.WEAK;
    }

    @Override // EntryStrategy
    public final CacheEntry newEntry(Segment segment, Object obj, int i, CacheEntry cacheEntry) {
        // The cast makes any segment other than WeakKeyEntry2 fail with ClassCastException; the
        // new entry links to the given next entry.
        WeakKeyEntry2 weakKeyEntry = (WeakKeyEntry2) segment;
        return new WeakValueEntry(obj, i, (WeakValueEntry) cacheEntry);
    }

    @Override // EntryStrategy
    public final CacheEntry copyEntry(Segment segment, CacheEntry cacheEntry, CacheEntry cacheEntry2) {
        WeakKeyEntry2 weakKeyEntry = (WeakKeyEntry2) segment;
        WeakValueEntry weakValueEntry = (WeakValueEntry) cacheEntry;
        int i = Segment.EMPTY;
        // An entry whose value reads as null is not copied, and the null return tells the caller
        // to drop it.
        if (weakValueEntry.getValue() == null) {
            return null;
        }
        return weakValueEntry.copyWithQueue(weakKeyEntry.keyQueue, (WeakValueEntry) cacheEntry2);
    }

    @Override // EntryStrategy
    public final Segment newSegment(EntryMap entryMap, int i) {
        return new WeakKeyEntry2(entryMap, i);
    }

    @Override // EntryStrategy
    public final void setValue(Segment segment, CacheEntry cacheEntry, Object obj) {
        WeakKeyEntry2 weakKeyEntry = (WeakKeyEntry2) segment;
        WeakValueEntry weakValueEntry = (WeakValueEntry) cacheEntry;
        // The replacement value reference is tied to this segment's keyQueue, like those made by
        // newEntry and copyEntry.
        weakValueEntry.setValue(obj, weakKeyEntry.keyQueue);
    }
}
