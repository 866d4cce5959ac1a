/*
 * Base cache entry that holds its key strongly, together with the precomputed hash and the next
 * entry in its chain; subclasses supply the rest of CacheEntry.
 */
package app.camera;

abstract class StrongKeyEntry implements CacheEntry {

   final Object key;
   final int hash;
   final CacheEntry next;


   StrongKeyEntry(Object key, int hash, CacheEntry next) {
      this.key = key;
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
      return this.key;
   }
}
