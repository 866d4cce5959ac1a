package no.nordicsemi.android.support.v18.scanner;

import app.scanner.ScanCallback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Scan callback that forwards every event to a weakly referenced delegate.
 * Events are dropped once the delegate has been garbage collected.
 */
final class WeakScanCallback extends ScanCallback {

    /**
     * The weak reference stops this wrapper from keeping the delegate alive. Once the delegate is
     * collected, every event is dropped silently.
     */
    private final WeakReference delegateRef;

    WeakScanCallback(final ScanCallback delegate) {
        this.delegateRef = new WeakReference(delegate);
    }

    /**
     * Forwards batch results to the delegate.
     *
     * @param results List of scan results.
     */
    @Override
    public final void onBatchScanResults(final List results) {
        // The reference is read once into a local, so the delegate cannot be collected between the
        // null check and the call.
        final ScanCallback delegate = (ScanCallback) delegateRef.get();
        if (delegate != null) {
            delegate.onBatchScanResults(results);
        }

    }

    /**
     * Forwards a scan failure to the delegate.
     * 
     * @param errorCode Error code for scan failure.
     */
    @Override
    public final void onScanFailed(final int errorCode) {
        final ScanCallback delegate = (ScanCallback) delegateRef.get();
        if (delegate != null) {
            delegate.onScanFailed(errorCode);
        }

    }

    /**
     * Forwards a single scan result to the delegate.
     * 
     * @param callbackType Determines how this callback was triggered.
     * @param result A Bluetooth LE scan result.
     */
    @Override
    public final void onScanResult(final int callbackType, final ScanResult result) {
        final ScanCallback delegate = (ScanCallback) delegateRef.get();
        if (delegate != null) {
            delegate.onScanResult(callbackType, result);
        }

    }

    /**
     * This returns null once the delegate has been collected.
     */
    final ScanCallback getDelegate() {
        return (ScanCallback) delegateRef.get();
    }

    /**
     * Once this returns true it stays true, because a cleared WeakReference never regains its
     * referent.
     */
    final boolean isDelegateCleared() {
        return delegateRef.get() == null;
    }
}
