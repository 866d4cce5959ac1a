/*
 * Map entry whose key is held through WeakKeyEntry and whose value sits behind a replaceable
 * ReferenceHandle, starting as EntryMap.UNSET_REFERENCE. WeakReferenceFactory creates, copies and
 * updates these entries.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class ReferenceEntry extends WeakKeyEntry implements ReferenceNode {
   private volatile ReferenceHandle reference = EntryMap.UNSET_REFERENCE;

   ReferenceEntry(ReferenceQueue queue, Object key, int hash, ReferenceEntry next) {
      super(queue, key, hash, next);
   }

   @Override
   public ReferenceHandle getValueReference() {
      return this.reference;
   }

   /**
    * The copy reads the key again through get and asks the current handle to create a new
    * reference bound to the copy on the value queue.
    */
   final ReferenceEntry copy(ReferenceQueue keyQueue, ReferenceQueue valueQueue, ReferenceEntry next) {
      ReferenceEntry copy = new ReferenceEntry(keyQueue, this.get(), this.hash, next);
      copy.reference = this.reference.createReference(valueQueue, copy);
      return copy;
   }

   final void setValue(Object value, ReferenceQueue queue) {
      ReferenceHandle previous = this.reference;
      // The new node is stored in the volatile field first, and only then is the previous handle
      // cleared.
      this.reference = new WeakValueNode(queue, value, this);
      previous.clear();
   }

   /**
    * Reads through the current handle; WeakReferenceFactory.copyEntry treats a null result here as
    * an entry not worth copying.
    */
   @Override
   public Object getValue() {
      return this.reference.get();
   }
}
