/*
 * Entry that keeps its key through WeakKeyEntry but holds its value directly in a volatile field,
 * which stays null until setValue runs.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class StrongEntry extends WeakKeyEntry {
   private volatile Object value = null;

   StrongEntry(ReferenceQueue queue, Object key, int hash, StrongEntry next) {
      super(queue, key, hash, next);
   }

   /**
    * The copy carries the key as read now, the same hash, the given successor and the current
    * value.
    */
   final StrongEntry copy(ReferenceQueue queue, StrongEntry next) {
      StrongEntry copy = new StrongEntry(queue, this.get(), this.hash, next);
      copy.setValue(this.value);
      return copy;
   }

   final void setValue(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
