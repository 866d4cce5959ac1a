package com.jaldeno.vip.flows.belroza;

import android.app.Activity;

import barcodes.ScannedCode;

import capture.ScanCapture;
import capture.ScanListener;
import capture.ScanSession;

import app.scan.FrameDataWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.belroza.ui.LicenseScanRunnable;

import scanning.Dimens;

/**
 * Passes scan events to the license fragment. The hooks it does not handle are delegated to
 * Dimens.
 */
public final class ScanSessionListener implements ScanListener {
    final ScanLicenseFragment fragment;

    ScanSessionListener(ScanLicenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSessionUpdated(ScanCapture capture, ScanSession session, FrameDataWrapper frameDataWrapper) {
        Dimens.onSessionUpdated(this, capture, session, frameDataWrapper);
    }

    @Override
    public final void onCodeScanned(ScanCapture capture, ScanSession session, FrameDataWrapper data) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(data, "data");

        // Only the first new code is used. get(0) throws if the list is empty.
        ScannedCode detectedCode = (ScannedCode) session.getNewCodes().get(0);
        // Capture is switched off before hand-off and stays off until something enables it again.
        capture.setEnabled(false);
        String licenseData = detectedCode.getData();

        Activity lifecycleActivity = fragment.getActivity();
        if (lifecycleActivity != null) {
            // The result is posted to the UI thread. If the fragment has no activity, the scan is
            // dropped while capture stays disabled.
            lifecycleActivity.runOnUiThread(new LicenseScanRunnable(licenseData, fragment));
        }
    }

    @Override
    public final void onObservationStarted(ScanCapture capture) {
        Dimens.onObservationStarted(this, capture);
    }

    @Override
    public final void onObservationStopped(ScanCapture capture) {
        Dimens.onObservationStopped(this, capture);
    }
}
