/*
 * Segment of an EntryMap that owns two reference queues. drainQueues hands the first queue to key
 * draining and the second to value draining, while runCleanup empties only the first without
 * processing what it polls.
 */
package app.camera;

import java.lang.ref.ReferenceQueue;

final class ReferenceCleaner extends Segment {
    final ReferenceQueue weakRefs = new ReferenceQueue<>();
    final ReferenceQueue phantomRefs = new ReferenceQueue<>();

    ReferenceCleaner(EntryMap map, int index) {
        super(map, index);
    }

    // Discards every reference still pending in the first queue.
    @Override
    final void runCleanup() {
        ReferenceQueue queue = this.weakRefs;
        while (queue.poll() != null) {
        }
    }

    @Override
    final void drainQueues() {
        drainKeyQueue(this.weakRefs);
        drainValueQueue(this.phantomRefs);
    }

    @Override
    final Segment self() {
        return this;
    }
}
