/*
 * Segment that owns one ReferenceQueue, which StrongReferenceFactory hands to every StrongEntry it
 * builds. runCleanup empties the queue by polling until it returns null and discards what it
 * removes, while drainQueues passes the queue to the inherited drainKeyQueue.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class QueueingSegment extends Segment {
   final ReferenceQueue queue = new ReferenceQueue();

   QueueingSegment(EntryMap map, int initialCapacity) {
      super(map, initialCapacity);
   }

   @Override
   final void runCleanup() {
      ReferenceQueue queue = this.queue;

      while(queue.poll() != null) {
      }

   }

   @Override
   final void drainQueues() {
      this.drainKeyQueue(this.queue);
   }

   @Override
   final Segment self() {
      return this;
   }
}
