package app.camera;

/** Stand-in declaration (SDK, not served): how EntryMap makes, copies and fills the first commit's entries and segments. */
interface EntryStrategy {
    Strength getStrength();

    void setValue(Segment segment, CacheEntry entry, Object value);

    CacheEntry copyEntry(Segment segment, CacheEntry entry, CacheEntry next);

    CacheEntry newEntry(Segment segment, Object key, int hash, CacheEntry next);

    Segment newSegment(EntryMap map, int initialCapacity);
}
