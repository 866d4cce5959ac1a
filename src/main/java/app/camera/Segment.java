package app.camera;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Segment of a concurrent hash table. The segment itself serves as its lock.
 */
abstract class Segment extends ReentrantLock{

    /**
     * The number of elements in this segment's region.
     */
    volatile int count;

    /** The table is rehashed when its size exceeds this threshold. */
    int threshold;

    /** The per-segment table. */
    volatile AtomicReferenceArray table;

    /** The number of structural modifications. */
    int modCount;

    /**
     * The number of times this segment's region has been read since the last cleanup.
     */
    final AtomicInteger readCounter = new AtomicInteger();

    /** The map that owns this segment. */
    final EntryMap cache;

    /**
     * Capacity is expected to be a power of two, since every index is computed by masking the hash
     * with length - 1.
     */
    Segment(EntryMap cache, int initialCapacity){
        this.cache = cache;
        AtomicReferenceArray newTable = new AtomicReferenceArray(initialCapacity);
        // Load factor 0.75: a capacity of 16 gives a threshold of 12. A capacity of 1 gives 0, so
        // the first put expands.
        threshold = (newTable.length() * 3 / 4); // = 0.75f
        if(-1 == threshold){
            ++threshold;
        }
        table = newTable;
    }

    abstract Segment self();

    /**
     * Reads without the lock. The volatile count is read before the table, so a reader sees every
     * write published by a later count store.
     */
    final CacheEntry getEntry(int hash, Object key){
        if(count != 0) {
            AtomicReferenceArray table = this.table;
            for (CacheEntry e = (CacheEntry)table.get(table.length() - 1 & hash); e != null; e = e.getNext()) {
                if (e.getHash() == hash) {
                    Object entryKey = e.getKey();
                    // A null key means the key was collected. Cleanup runs only if the lock is
                    // free, and the scan goes on through the chain.
                    if (entryKey == null) { // key collected
                        tryCleanUpLocked();
                    }
                    else {
                        if (cache.keyEquivalence.equivalent(key, entryKey)) {
                            return e;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes <code>last</code> from the chain starting at <code>first</code> by copying each
     * entry between <code>first</code> (inclusive) and <code>last</code> (exclusive).
     *
     * @param first the first entry (inclusive)
     * @param last the last entry (exclusive)
     * @return the new head of the chain
     */
    final CacheEntry unlinkChain(CacheEntry first, CacheEntry last) {
        // The caller must hold this segment's lock. Entries after last are shared unchanged.
        // Entries before it are copied onto last.getNext() in reverse order. A null copy marks a
        // collected entry, which is dropped and subtracted from count. The caller still subtracts
        // one for last.
        int count = this.count;
        CacheEntry newFirst = last.getNext();
        for (CacheEntry p = first; p != last; p = p.getNext()) {
            CacheEntry replacement = cache.entryHelper.copyEntry(self(), p, newFirst);
            if (replacement != null) {
                newFirst = replacement;
            }
            else {
                count--;
            }
        }
        this.count = count;
        return newFirst;
    }

    final Object put(Object key, int hash, Object value, boolean onlyIfAbsent){
        lock();
        try {
            // The lock is already held, so this reentrant tryLock always succeeds and the queues
            // are always drained before sizing.
            tryCleanUp();
            int c = count + 1;
            if (c > threshold) {
                expand();
                // The expand step may have dropped collected entries, so the new size is
                // recomputed from the updated count.
                c = count + 1;
            }

            AtomicReferenceArray currentTable = table;
            int index = hash & (currentTable.length() - 1);
            CacheEntry first = (CacheEntry)currentTable.get(index);

            for (CacheEntry entry = first; entry != null; entry = entry.getNext()) {
                Object entryKey = entry.getKey();

                if (entry.getHash() == hash && entryKey != null && cache.keyEquivalence.equivalent(key, entryKey)) {
                    Object entryValue = entry.getValue();
                    // A null value is treated as absent. It is written even when onlyIfAbsent is
                    // set, and null is returned.
                    if (entryValue == null) {
                        modCount++;
                        setEntryValue(entry, value);
                        // This volatile write publishes the new value to readers that read count
                        // first.
                        count = count; // write-volatile
                        return null;
                    }

                    if (onlyIfAbsent) {
                        // Keep the existing value
                        return entryValue;
                    }

                    // Continue with replacement
                    modCount++;
                    setEntryValue(entry, value);
                    return entryValue;
                }
            }

            modCount++;
            // The new entry goes at the chain head with the old head as its next, so readers
            // already in the old chain are undisturbed.
            CacheEntry newEntry = cache.entryHelper.newEntry(self(), key, hash, first);
            setEntryValue(newEntry, value);
            currentTable.set(index, newEntry);
            // The slot is set before count is written, so readers that see the new count also see
            // the entry.
            count = c; // write-volatile
            return null;
        }finally {
            unlock();
        }
    }

    /**
     * Set value attribute to new entry.
     *
     * @param entry new entry
     * @param value object
     */
    final void setEntryValue(CacheEntry entry, Object value){
        cache.entryHelper.setValue(self(), entry, value);
    }

    /**
     * Doubles size of table and moves the entries into it.
     */
    final void expand() {
        AtomicReferenceArray oldTable = table;
        int oldCapacity = oldTable.length();
        // At 1 << 30 the table stops growing and the threshold is left as is, so every put over it
        // calls here again.
        if (oldCapacity >= 1073741824) { // maximum capacity
            return;
        }

        int newCount = count;
        // Doubling sends each entry either to its old index or to that index plus oldCapacity.
        // With 16 old slots, hash 37 stays at 5 and hash 53 moves to 21.
        AtomicReferenceArray newTable = new AtomicReferenceArray(oldCapacity << 1);
        threshold = (newTable.length() * 3 / 4);
        int sizeMask = newTable.length() - 1;
        for (int i = 0; i < oldCapacity ; i++) {
            // We need to guarantee that any existing reads of old Map can
            //  proceed. So we cannot yet null out each bin.
            CacheEntry e = (CacheEntry)oldTable.get(i);

            if (e != null) {
                CacheEntry next = e.getNext();
                int idx = e.getHash() & sizeMask;

                // Single node on list
                if (next == null){
                    newTable.set(idx, e);
                }
                else {
                    // Reuse trailing consecutive sequence at same slot
                    CacheEntry lastRun = e;
                    int lastIdx = idx;
                    for (CacheEntry last = next; last != null; last = last.getNext()) {
                        int k = last.getHash() & sizeMask;
                        if (k != lastIdx) {
                            lastIdx = k;
                            lastRun = last;
                        }
                    }
                    // Every entry from lastRun on maps to lastIdx, so that tail is linked in
                    // unchanged and only the entries ahead of it are copied.
                    newTable.set(lastIdx, lastRun);

                    // Clone all remaining nodes
                    for (CacheEntry p = e; p != lastRun; p = p.getNext()) {
                        int k = p.getHash() & sizeMask;
                        CacheEntry n = (CacheEntry)newTable.get(k);
                        CacheEntry replacement = cache.entryHelper.copyEntry(self(), p, n);
                        if (replacement == null) {
                            newCount--;
                        }
                        else {
                            newTable.set(k, replacement);
                        }
                    }
                }
            }
        }
        // The table is published before the volatile count write.
        table = newTable;
        this.count = newCount;
    }

    /** Hook for subclasses; does nothing by default. */
    void runCleanup(){}

    /** Cleanup collected entries when the lock is available. */
    final void tryCleanUp() {
        // tryLock keeps readers from blocking. If the lock is busy, cleanup is skipped and the
        // read counter is not reset.
        if (tryLock()) {
            try {
                drainQueues();
                readCounter.set(0);
            }
            finally {
                unlock();
            }
        }
    }

    /** Cleanup collected entries when the lock is available. */
    final void tryCleanUpLocked() {
        if (tryLock()) {
            try {
                drainQueues();
            }
            finally {
                unlock();
            }
        }
    }

    /** Hook for subclasses to drain their reference queues; does nothing by default. */
    void drainQueues() {}

    /** Drain the key reference queue. */
    final void drainKeyQueue(ReferenceQueue queue) {
        Reference k;
        int i = 0;
        while ((k = queue.poll()) != null) {
            // The polled reference is the entry itself. Its segment is found from its hash and may
            // differ from this one.
            CacheEntry entry = (CacheEntry) k;
            EntryMap cache = this.cache;
            int hash = entry.getHash();
            Segment segment = cache.segmentFor(hash);
            segment.lock();
            try {
                AtomicReferenceArray table = segment.table;
                int index = hash & table.length() - 1;
                CacheEntry first = (CacheEntry) table.get(index);
                CacheEntry current = first;

                while (current != null) {
                    if (current == entry) {
                        segment.modCount++;
                        CacheEntry newFirst = segment.unlinkChain(first, current);
                        // The count is read after unlinkChain has removed collected copies. The
                        // minus one is for the unlinked entry.
                        int newCount = segment.count - 1;
                        table.set(index, newFirst);
                        segment.count = newCount;
                        break;
                    }
                    current = current.getNext();
                }
            } finally {
                segment.unlock();
            }
            // At most DRAIN_MAX references are handled per call. The rest stay queued for a later
            // drain.
            if (++i == DRAIN_MAX) {
                break;
            }
        }
    }

    /**
     * Drain the value reference queue.
     */
    final void drainValueQueue(ReferenceQueue queue) {
        Reference v;
        int i = 0;
        while ((v = queue.poll()) != null) {
            ReferenceHandle valueReference = (ReferenceHandle) v;
            EntryMap cache = this.cache;
            CacheEntry entry = valueReference.getNode();
            int hash = entry.getHash();
            Segment segment = cache.segmentFor(hash);
            Object key = entry.getKey();
            segment.lock();
            try {
                AtomicReferenceArray table = segment.table;
                int index = hash & table.length() - 1;
                CacheEntry first = (CacheEntry) table.get(index);
                CacheEntry current = first;

                while (current != null) {
                    Object entryKey = current.getKey();
                    if (current.getHash() == hash && entryKey != null && segment.cache.keyEquivalence.equivalent(key, entryKey)) {
                        ReferenceHandle currentReference = ((ReferenceNode) current).getValueReference();
                        // The entry is removed only if it still holds this exact reference. A
                        // value replaced since then keeps the entry. The scan stops at the first
                        // key match either way.
                        if (currentReference == valueReference) {
                            segment.modCount++;
                            CacheEntry newFirst = segment.unlinkChain(first, current);
                            int newCount = segment.count - 1;
                            table.set(index, newFirst);
                            segment.count = newCount;
                        }
                        break;
                    }
                    current = current.getNext();
                }
            } finally {
                segment.unlock();
            }
            if (++i == DRAIN_MAX) {
                break;
            }
        }
    }

    /**
     * Records a read and attempts a cleanup once every 64 reads.
     */
    final void recordRead() {
        // Masking with 63 fires on every 64th increment and still works after the counter wraps
        // negative.
        if ((readCounter.incrementAndGet() & DRAIN_THRESHOLD) == 0) {
            tryCleanUp();
        }
    }
    /**
     * This must stay one less than a power of two to work as a bit mask.
     */
    static final int DRAIN_THRESHOLD = 64 - 1;
    static final int DRAIN_MAX = 16;

    public static final int EMPTY = 0;
}
