package app.camera;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Stand-in (SDK, not served) for the concurrent map whose segments and entries the first commit
 * holds (Segment, the *Entry classes, the reference factories, ValuesView, MapEntryView): four
 * segments chosen by the high bits of the hash. Entries whose key or value was collected are
 * skipped when read.
 */
class EntryMap extends AbstractMap {
    static final ReferenceHandle UNSET_REFERENCE = new EmptyNode();

    final Equivalence keyEquivalence;
    final EntryStrategy entryHelper;
    private final Segment[] segments = new Segment[4];

    EntryMap(EntryStrategy entryHelper, Equivalence keyEquivalence) {
        this.entryHelper = entryHelper;
        this.keyEquivalence = keyEquivalence;
        for (int i = 0; i < segments.length; i++) {
            segments[i] = entryHelper.newSegment(this, 4);
        }
    }

    static List toList(Collection collection) {
        ArrayList list = new ArrayList();
        for (Object element : collection) {
            list.add(element);
        }
        return list;
    }

    Segment segmentFor(int hash) {
        // The unsigned shift keeps only the top two bits, 0 to 3, one per segment: a hash of
        // 0xC0000000 picks segment 3.
        return segments[hash >>> 30];
    }

    private int hash(Object key) {
        // Multiplying by 0x9E3779B9 and folding the high half into the low half spreads the key's
        // hash, so its top two bits vary.
        int h = keyEquivalence.hash(key) * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    @Override
    public Object get(Object key) {
        if (key == null) return null;
        int hash = hash(key);
        CacheEntry entry = segmentFor(hash).getEntry(hash, key);
        return entry == null ? null : entry.getValue();
    }

    @Override
    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public Object put(Object key, Object value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        int hash = hash(key);
        return segmentFor(hash).put(key, hash, value, false);
    }

    @Override
    public int size() {
        long sum = 0;
        for (Segment segment : segments) {
            sum += segment.count;
        }
        return (int) Math.min(sum, Integer.MAX_VALUE);
    }

    @Override
    public void clear() {
        for (Segment segment : segments) {
            segment.lock();
            try {
                segment.table = new AtomicReferenceArray(segment.table.length());
                segment.modCount++;
                segment.count = 0;
            } finally {
                segment.unlock();
            }
        }
    }

    @Override
    public Collection values() {
        return new ValuesView(this);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapIterator(EntryMap.this, 1);
            }

            @Override
            public int size() {
                return EntryMap.this.size();
            }
        };
    }

    Segment[] segments() {
        return segments;
    }
}
