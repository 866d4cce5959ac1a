/*
 * Shared strategy for STRONG entries that builds QueueingSegment segments and StrongEntry entries
 * tied to the segment's queue. Its casts assume every segment and entry it receives came from
 * these same methods.
 */
package app.camera;

final class StrongReferenceFactory implements EntryStrategy {
   private static final StrongReferenceFactory INSTANCE = new StrongReferenceFactory();

   static StrongReferenceFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Strength getStrength() {
      return Strength.STRONG;
   }

   @Override
   public void setValue(Segment segment, CacheEntry entry, Object value) {
      ((StrongEntry)entry).setValue(value);
   }

   @Override
   public CacheEntry copyEntry(Segment segment, CacheEntry entry, CacheEntry next) {
      StrongEntry strongEntry = (StrongEntry)entry;
      // A cleared key yields null instead of a copy, while an entry whose key is still present is
      // copied with whatever value it holds.
      return strongEntry.get() == null ? null : strongEntry.copy(((QueueingSegment)segment).queue, (StrongEntry)next);
   }

   @Override
   public CacheEntry newEntry(Segment segment, Object key, int hash, CacheEntry next) {
      return new StrongEntry(((QueueingSegment)segment).queue, key, hash, (StrongEntry)next);
   }

   @Override
   public Segment newSegment(EntryMap map, int initialCapacity) {
      return new QueueingSegment(map, initialCapacity);
   }
}
