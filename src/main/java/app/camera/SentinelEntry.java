/*
 * Segment with no entry map and argument 0 whose self returns this same object.
 */
package app.camera;

final class SentinelEntry extends Segment {
    @Override
    final Segment self() {
        return this;
    }

    protected SentinelEntry() {
        super(null, 0);
    }
}
