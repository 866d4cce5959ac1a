/*
 * Shared strategy for WEAK entries. Its segments are ReferenceCleaner instances, whose weakRefs
 * queue receives entry keys and whose phantomRefs queue receives values, and its entries are
 * ReferenceEntry objects wired to those queues.
 */
package app.camera;

final class WeakReferenceFactory implements EntryStrategy {
   private static final WeakReferenceFactory INSTANCE = new WeakReferenceFactory();

   static WeakReferenceFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Strength getStrength() {
      return Strength.WEAK;
   }

   /**
    * Each new value is registered on the segment's phantomRefs queue, the same queue that copies
    * use for values.
    */
   @Override
   public void setValue(Segment segment, CacheEntry entry, Object value) {
      ((ReferenceEntry)entry).setValue(value, ((ReferenceCleaner)segment).phantomRefs);
   }

   @Override
   public CacheEntry copyEntry(Segment segment, CacheEntry entry, CacheEntry next) {
      ReferenceCleaner cleaner = (ReferenceCleaner)segment;
      ReferenceEntry referenceEntry = (ReferenceEntry)entry;
      // An entry is copied only while both its key and its value are still present; if either is
      // gone, the result is null.
      return referenceEntry.get() != null && referenceEntry.getValue() != null ? referenceEntry.copy(cleaner.weakRefs, cleaner.phantomRefs, (ReferenceEntry)next) : null;
   }

   @Override
   public CacheEntry newEntry(Segment segment, Object key, int hash, CacheEntry next) {
      return new ReferenceEntry(((ReferenceCleaner)segment).weakRefs, key, hash, (ReferenceEntry)next);
   }

   @Override
   public Segment newSegment(EntryMap map, int initialCapacity) {
      return new ReferenceCleaner(map, initialCapacity);
   }
}
