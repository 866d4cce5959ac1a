package app.camera;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** Stand-in (SDK, not served): walks EntryMap's live entries; kind 0 keys, 1 entries, 2 values. */
final class MapIterator implements Iterator {
    private final EntryMap map;
    private final int kind;
    private int segmentIndex;
    private int slot;
    private AtomicReferenceArray table;
    private CacheEntry entry;
    private Object next;

    MapIterator(EntryMap map, int kind) {
        this.map = map;
        this.kind = kind;
        advance();
    }

    private void advance() {
        next = null;
        while (next == null) {
            if (entry != null) entry = entry.getNext();
            while (entry == null) {
                if (table != null && slot < table.length()) {
                    entry = (CacheEntry) table.get(slot++);
                } else if (segmentIndex < map.segments().length) {
                    table = map.segments()[segmentIndex++].table;
                    slot = 0;
                } else {
                    return;
                }
            }
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                next = kind == 0 ? key : kind == 1 ? new MapEntryView(map, key, value) : value;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        if (next == null) throw new NoSuchElementException();
        Object result = next;
        advance();
        return result;
    }
}
