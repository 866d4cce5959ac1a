package com.jaldeno.vip.flows.tito;

import I4.l_2;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

import h5.h_2;

import u3.e_2;
import u3.i_2;

public final class ScanSessionListener implements e_2 {
    final ScanTitoTicketFragment fragment;

    ScanSessionListener(ScanTitoTicketFragment scanTitoTicketFragment) {
        this.fragment = scanTitoTicketFragment;
    }

    @Override
    public final void b(u3.d_2 barcodeCapture, i_2 session, G3.a_2 data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Capture is turned off first so no further results arrive while this one is handled.
        barcodeCapture.j(false);
        String barcodeData = ((x3.a_2) session.a().get(0)).a();
        // Keep the part of the scanned data after the first '~'
        String code = barcodeData != null ? l_2.C(barcodeData, l_2.x(barcodeData, '~', 0, false, 6) + 1).toString() : null;
        // For "ABC~123456" the submitted code is "123456". A null barcode submits null.
        ScanTitoTicketFragment.getViewModel(this.fragment).submitCode(code);
        // The timeout is cancelled and the flag cleared before the follow-up runs, so a later
        // stopScan logs no abort for this successful scan.
        Job job = ScanTitoTicketFragment.getScanJob(this.fragment);
        if (job != null) {
            JobKt.cancel(job);
        }
        ScanTitoTicketFragment.setScanInProgress(this.fragment, false);
        this.fragment.requireActivity().runOnUiThread(new androidx.core.app.a_2(4, this.fragment));
    }

    @Override
    public final void c(u3.d_2 barcodeCapture) {
        h_2.F(this, barcodeCapture);
    }

    @Override
    public final void d(u3.d_2 barcodeCapture) {
        h_2.E(this, barcodeCapture);
    }

    @Override
    public final void a(u3.d_2 barcodeCapture, i_2 barcodeCaptureSession, G3.a_2 frameData) {
        h_2.G(this, barcodeCapture, barcodeCaptureSession, frameData);
    }
}
