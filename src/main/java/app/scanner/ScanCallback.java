/*
 * Base class for BLE scan receivers: subclasses must handle single results and failures, and batch
 * results are ignored unless overridden.
 */
package app.scanner;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Callback for BLE scan results.
 */
public abstract class ScanCallback {
	public void onBatchScanResults(List results) {}

	public abstract void onScanFailed(int errorCode);

	public abstract void onScanResult(int callbackType, ScanResult result);
}
