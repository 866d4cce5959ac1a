/*
 * Barcode listener for ScanTitoTicketFragment that turns a recognized barcode into a redeem step.
 * It disables capture and trims the scanned data, then submits it to the fragment's TitoViewModel.
 * It also cancels the fragment's scan job and clears its scan-in-progress flag before navigating
 * to redeemTitoFragment. The other callbacks keep the interface defaults.
 */
package com.jaldeno.vip.flows.tito;

import kotlin.text.StringsKt;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

import app.scan.FrameDataWrapper;
import app.binding2.AppHelpers;
import com.jaldeno.vip.R;

import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession;
import com.belritra.datacapture.barcode.capture.BarcodeCapture;

public final class ScanSessionListener implements BarcodeCaptureListener {
    final ScanTitoTicketFragment fragment;

    ScanSessionListener(ScanTitoTicketFragment scanTitoTicketFragment) {
        this.fragment = scanTitoTicketFragment;
    }

    @Override
    public final void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession session, FrameDataWrapper data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Disabled first, so no further frames produce another scan while this one is handled.
        barcodeCapture.setEnabled(false);
        String barcodeData = session.getNewlyRecognizedBarcodes().get(0).getData();
        // Keep the part of the scanned data after the first '~'
        String code = barcodeData != null ? StringsKt.drop(barcodeData, StringsKt.indexOf(barcodeData, '~', 0, false) + 1).toString() : null;
        // For data "A~123", indexOf returns 1 and drop(2) leaves "123"; without a '~', indexOf
        // returns -1 and drop(0) keeps the whole string; null data submits null.
        ScanTitoTicketFragment.getViewModel(this.fragment).submitCode(code);
        Job job = ScanTitoTicketFragment.getScanJob(this.fragment);
        if (job != null) {
            JobKt.cancel(job, null);
        }
        // Clearing the flag stops a later stopScan from logging this successful scan as an abort.
        ScanTitoTicketFragment.setScanInProgress(this.fragment, false);
        // Navigation goes through runOnUiThread instead of running on the callback's own thread.
        this.fragment.requireActivity().runOnUiThread(() -> AppHelpers.findNavController(this.fragment).navigate(R.id.redeemTitoFragment));
    }

    @Override
    public final void onObservationStarted(BarcodeCapture barcodeCapture) {
        BarcodeCaptureListener.super.onObservationStarted(barcodeCapture);
    }

    @Override
    public final void onObservationStopped(BarcodeCapture barcodeCapture) {
        BarcodeCaptureListener.super.onObservationStopped(barcodeCapture);
    }

    @Override
    public final void onSessionUpdated(BarcodeCapture barcodeCapture, BarcodeCaptureSession barcodeCaptureSession, FrameDataWrapper frameData) {
        BarcodeCaptureListener.super.onSessionUpdated(barcodeCapture, barcodeCaptureSession, frameData);
    }
}
