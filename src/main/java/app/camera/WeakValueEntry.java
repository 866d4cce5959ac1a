/*
 * Entry with a strong key and a weakly held value, stored behind a volatile reference handle that
 * starts as EntryMap.UNSET_REFERENCE.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class WeakValueEntry extends StrongKeyEntry implements ReferenceNode {
    private volatile ReferenceHandle valueReference;

    WeakValueEntry(Object obj, int i, WeakValueEntry weakValueEntry) {
        super(obj, i, weakValueEntry);
        this.valueReference = EntryMap.UNSET_REFERENCE;
    }

    @Override
    public ReferenceHandle getValueReference() {
        return this.valueReference;
    }

    final void setValue(Object obj, ReferenceQueue queue) {
        ReferenceHandle referenceHandle = this.valueReference;
        // The new handle is published before the old one is cleared, so a concurrent reader sees
        // either the old handle or the new one.
        this.valueReference = new WeakValueNode(queue, obj, this);
        referenceHandle.clear();
    }

    /**
     * The copy keeps the key and hash, links to the given next entry, and gets a handle recreated
     * for itself on the given queue.
     */
    final WeakValueEntry copyWithQueue(ReferenceQueue queue, WeakValueEntry weakValueEntry) {
        Object key = this.key;
        int i = this.hash;
        WeakValueEntry copy = new WeakValueEntry(key, i, weakValueEntry);
        copy.valueReference = this.valueReference.createReference(queue, copy);
        return copy;
    }

    @Override
    public Object getValue() {
        // Reads through the current handle on each call, so the result can differ between calls.
        return this.valueReference.get();
    }
}
