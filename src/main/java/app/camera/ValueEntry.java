/*
 * Chain node for the segmented hash table that adds a volatile value to the key, hash and next
 * link of StrongKeyEntry. copy builds a new node with the same key, hash and current value but a
 * different next link, so a chain can be rebuilt without changing the old nodes.
 */
package app.camera;

/** Entry with a strong key and a volatile value. */
final class ValueEntry extends StrongKeyEntry {
    private volatile Object value = null;

    ValueEntry(Object key, int hash, ValueEntry next){
        super(key, hash, next);
    }

    @Override
    public final Object getValue() {
        return value;
    }

    final void setValue(Object value) {
        this.value = value;
    }

    final ValueEntry copy(ValueEntry newNext) {
        ValueEntry entry = new ValueEntry(key, hash, newNext);
        entry.setValue(value);
        return entry;
    }
}
