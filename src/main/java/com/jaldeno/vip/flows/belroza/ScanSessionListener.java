/*
 * Receives barcode-capture callbacks for the license-scan screen and hands the first decoded
 * barcode to the fragment on the UI thread. Capture is switched off as soon as a code arrives. The
 * session-updated, observation-started and observation-stopped callbacks only pass through to the
 * interface's default implementations.
 */
package com.jaldeno.vip.flows.belroza;

import android.app.Activity;

import com.belritra.datacapture.barcode.data.Barcode;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession;

import app.scan.FrameDataWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.belroza.ui.LicenseScanRunnable;


public final class ScanSessionListener implements BarcodeCaptureListener {
    final ScanLicenseFragment fragment;

    ScanSessionListener(ScanLicenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSessionUpdated(BarcodeCapture capture, BarcodeCaptureSession session, FrameDataWrapper frameDataWrapper) {
        BarcodeCaptureListener.DefaultImpls.onSessionUpdated(this, capture, session, frameDataWrapper);
    }

    @Override
    public final void onBarcodeScanned(BarcodeCapture capture, BarcodeCaptureSession session, FrameDataWrapper data) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(data, "data");

        // Only the first newly recognized barcode is read; any others in the same session update
        // are ignored.
        Barcode detectedCode = (Barcode) session.getNewlyRecognizedBarcodes().get(0);
        // Disabled before the hand-off; nothing in this listener turns capture back on.
        capture.setEnabled(false);
        String licenseData = detectedCode.getData();

        Activity lifecycleActivity = fragment.getActivity();
        // If the fragment is detached there is no activity, so the scanned data is dropped and
        // capture stays disabled.
        if (lifecycleActivity != null) {
            // runOnUiThread moves the fragment's handling onto the main thread, whichever thread
            // delivered this callback.
            lifecycleActivity.runOnUiThread(new LicenseScanRunnable(licenseData, fragment));
        }
    }

    @Override
    public final void onObservationStarted(BarcodeCapture capture) {
        BarcodeCaptureListener.DefaultImpls.onObservationStarted(this, capture);
    }

    @Override
    public final void onObservationStopped(BarcodeCapture capture) {
        BarcodeCaptureListener.DefaultImpls.onObservationStopped(this, capture);
    }
}
