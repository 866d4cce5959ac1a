/*
 * Base cache entry whose key is only weakly reachable. The entry itself is the WeakReference,
 * registered on the given queue, and it keeps the precomputed hash and the chain link.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class WeakKeyEntry extends WeakReference implements CacheEntry {

   final int hash;
   final CacheEntry next;


   WeakKeyEntry(ReferenceQueue queue, Object key, int hash, CacheEntry next) {
      super(key, queue);
      this.hash = hash;
      this.next = next;
   }

   @Override
   public final CacheEntry getNext() {
      return this.next;
   }

   @Override
   public final int getHash() {
      return this.hash;
   }

   @Override
   public final Object getKey() {
      // Returns null once the key has been collected or the reference cleared, while hash and next
      // stay readable.
      return this.get();
   }
}
