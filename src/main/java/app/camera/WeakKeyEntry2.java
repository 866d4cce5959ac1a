/*
 * Segment that owns one ReferenceQueue, which its entries' value references are registered with.
 * runCleanup empties the queue without acting on what it removes, while drainQueues hands the
 * queue to drainValueQueue.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class WeakKeyEntry2 extends Segment {
    final ReferenceQueue keyQueue;

    WeakKeyEntry2(EntryMap entryMap, int i) {
        super(entryMap, i);
        keyQueue = new ReferenceQueue();
    }

    @Override
    final void runCleanup() {
        ReferenceQueue queue = this.keyQueue;
        // discard every queued reference
        while (queue.poll() != null) {
        }
    }

    @Override
    final void drainQueues() {
        drainValueQueue(this.keyQueue);
    }

    @Override
    final Segment self() {
        return this;
    }
}
