/*
 * Weak reference to a cached value that also records its owning entry; it is enqueued on the given
 * queue when collected.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakValueNode extends WeakReference implements ReferenceHandle {

   final CacheEntry next;

   WeakValueNode(ReferenceQueue queue, Object referent, CacheEntry entry) {
      super(referent, queue);
      this.next = entry;
   }

   @Override
   public final CacheEntry getNode() {
      return this.next;
   }

   @Override
   public final ReferenceHandle createReference(ReferenceQueue queue, ReferenceNode node) {
      // Copies the current referent into a new node for the given entry; if the value was already
      // collected, the copy holds null.
      return new WeakValueNode(queue, this.get(), node);
   }
}
