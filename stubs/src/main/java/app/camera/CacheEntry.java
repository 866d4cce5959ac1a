package app.camera;

/** Stand-in declaration (SDK, not served): an entry of EntryMap's chains, as the first commit's entries implement it. */
interface CacheEntry {
    CacheEntry getNext();

    int getHash();

    Object getKey();

    Object getValue();
}
