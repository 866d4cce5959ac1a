/*
 * Camera scanning screen for TITO tickets, driven by the fragment lifecycle. onStart either
 * requests the camera permission or calls startScan, and the permission result either starts
 * scanning or leaves for the permission-enable screen. startScan tears down any previous camera,
 * capture, view and timeout job, then builds a new session that recognizes only Interleaved 2 of 5
 * codes and reports to ScanSessionListener. onPause and onResume switch camera and capture off and
 * on, and stopScan, run on destroy and by handleClick, logs an abort while a scan is in progress.
 * The listener shares scanJob, scanInProgress and the view model through static accessors.
 */
package com.jaldeno.vip.flows.tito;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

import voucher.ScanViewModelLambda;
import tito.TitoViewModel;
import voucher.VoucherOwnerLambda;
import voucher.VoucherViewModelLambda;

import app.settings.RemoteConfigManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding3.ActionBindingBase;

import app.ui2.ClickHandler;

import com.jaldeno.vip.R;
import com.jaldeno.vip.logging.AppInsightsLogger;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.ui.DataCaptureView;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.SetsKt;

import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings;
import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureFeedback;
import com.belritra.datacapture.core.capture.DataCaptureContext;
import com.belritra.datacapture.core.common.feedback.Feedback;
import com.belritra.datacapture.core.common.feedback.Sound;
import com.belritra.datacapture.core.common.feedback.Vibration;
import app.binding2.AppHelpers;
import app.camera2.CameraFrameSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanTitoTicketFragment extends Fragment {
    /**
     * Replaced on each startScan and null before the first one, which is why onPause and onResume
     * check it.
     */
    private BarcodeCapture barcodeCapture;
    private DataCaptureView dataCaptureView;
    private ActionBindingBase binding;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * fragment is created; its result goes to onPermissionResult.
     */
    private final ActivityResultLauncher cameraPermissionLauncher;
    private CameraFrameSource frameSource;
    /**
     * Timeout coroutine from startScan; it is cancelled by stopScan, by the next startScan and by
     * ScanSessionListener after a scan.
     */
    private Job scanJob;
    /**
     * A single listener instance, added to every new BarcodeCapture that startScan builds.
     */
    private final ScanSessionListener scanListener;
    /**
     * When true, stopScan logs a VoucherScanAbort event; stopScan and ScanSessionListener both set
     * it to false.
     */
    private boolean scanInProgress;
    private final kotlin.Lazy viewModel;
    private final kotlin.Lazy logger;
    private final kotlin.Lazy ticketViewModel;

    public ScanTitoTicketFragment() {
        VoucherOwnerLambda ownerProducer = new VoucherOwnerLambda(this, 1);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VoucherViewModelLambda(this, ownerProducer, 1));
        // ticketViewModel and logger use SYNCHRONIZED initialization, so concurrent first reads
        // still create one instance.
        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.ticketViewModel = LazyKt.lazy(synchronizedMode, new ScanViewModelLambda(this, 0));
        this.logger = LazyKt.lazy(synchronizedMode, new ScanViewModelLambda(this, 1));
        ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> onPermissionResult(this, result));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResult(...)");
        this.cameraPermissionLauncher = permissionLauncher;
        this.scanListener = new ScanSessionListener(this);
    }

    public static void onPermissionResult(ScanTitoTicketFragment scanTitoTicketFragment, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanTitoTicketFragment, "this$0");
        // Any value but Boolean.TRUE, including null, counts as denied.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // The scanner is popped first, so the permission-enable screen replaces it on the back
            // stack instead of sitting above it.
            AppHelpers.findNavController(scanTitoTicketFragment).popBackStack();
            AppHelpers.findNavController(scanTitoTicketFragment).navigate(R.id.cameraPermissionEnableFragment, null, null);
        } else {
            scanTitoTicketFragment.startScan();
        }
    }

    public static void handleClick(ScanTitoTicketFragment scanTitoTicketFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanTitoTicketFragment, "this$0");
        // stopScan runs before navigating to the auth-code entry screen, so an unfinished scan is
        // logged as aborted and its job is cancelled.
        scanTitoTicketFragment.stopScan();
        AppHelpers.findNavController(scanTitoTicketFragment).navigate(R.id.to_enterAuthCode, null, null);
    }

    /**
     * These static accessors give code outside the class, such as ScanSessionListener, access to
     * private state.
     */
    public static final TitoViewModel getViewModel(ScanTitoTicketFragment fragment) {
        return (TitoViewModel) fragment.viewModel.getValue();
    }

    public static final RemoteConfigManager getTicketViewModel(ScanTitoTicketFragment fragment) {
        return (RemoteConfigManager) fragment.ticketViewModel.getValue();
    }

    public static final Job getScanJob(ScanTitoTicketFragment fragment) {
        return fragment.scanJob;
    }

    public static final void setScanInProgress(ScanTitoTicketFragment fragment, boolean scanInProgress) {
        fragment.scanInProgress = scanInProgress;
    }

    private final void stopScan() {
        if (this.scanInProgress) {
            kotlin.Lazy loggerLazy = this.logger;
            AppInsightsLogger appInsightsLogger = (AppInsightsLogger)loggerLazy.getValue();
            String casinoName = ((TitoViewModel)viewModel.getValue()).getCasinoName();
            // A null casino name is logged as "Unknown", so the event always carries a name.
            if (casinoName == null) casinoName = "Unknown";
            VoucherScanAbortEvent voucherScanAbortEvent = new VoucherScanAbortEvent(casinoName);
            appInsightsLogger.logToAppInsights("VoucherScanAbort",
                    "A voucher scan was aborted without a successful scan",
                    voucherScanAbortEvent, ((TitoViewModel)viewModel.getValue()).getLogProperties(), "ScanVoucher");
        }
        // The job is cancelled whether or not a scan was in progress. Calling stopScan twice logs
        // at most once, since the first call clears the flag.
        Job job = this.scanJob;
        if (job != null) {
            JobKt.cancel(job, null);
        }
        this.scanInProgress = false;
    }

    private final void startScan() {
        int defaultValue = CameraFrameSource.DEFAULT;
        // The previous job, capture, camera and view are stopped or removed before new ones are
        // made. This way a repeated start, such as the one each onStart makes, does not leave a
        // second capture view or job behind.
        Job oldJob = this.scanJob;
        if (oldJob != null) JobKt.cancel(oldJob, null);
        BarcodeCapture oldCapture = this.barcodeCapture;
        if (oldCapture != null) oldCapture.setEnabled(false);
        CameraFrameSource oldCamera = this.frameSource;
        if (oldCamera != null) oldCamera.requestFrameSourceState(FrameSourceState.OFF);
        if (this.dataCaptureView != null && this.binding != null) {
            this.binding.container.removeView(this.dataCaptureView);
        }
        this.frameSource = CameraFrameSource.getDefaultCamera();
        DataCaptureContext createDefaultStyle = AppHelpers.createDefaultStyle(this);
        AppHelpers.configureCamera(this.frameSource, createDefaultStyle);
        BarcodeCaptureSettings barcodeCaptureSettings = new BarcodeCaptureSettings();
        // Only Interleaved 2 of 5 is enabled, so other barcode types are not reported to the
        // listener.
        barcodeCaptureSettings.enableSymbologies(SetsKt.setOf(new Symbology[]{Symbology.INTERLEAVED_TWO_OF_FIVE}));
        this.barcodeCapture = BarcodeCapture.forDataCaptureContext(createDefaultStyle, barcodeCaptureSettings);
        this.barcodeCapture.addListener(this.scanListener);
        BarcodeCapture capture = this.barcodeCapture;
        BarcodeCaptureFeedback overlay = null;
        if (capture != null) {
            overlay = capture.getFeedback();
        }
        if (overlay != null) {
            // A successful scan gives both a vibration and a sound.
            overlay.setSuccess(new Feedback(new Vibration(), new Sound()));
        }
        DataCaptureView.Companion viewFactory = DataCaptureView.Companion;
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        viewFactory.getClass();
        this.dataCaptureView = DataCaptureView.newInstance(requireContext, createDefaultStyle);
        BarcodeCapture capture3 = this.barcodeCapture;
        // onCreateView must set binding before startScan runs; if binding or dataCaptureView is
        // null, the branches below throw an uninitialized-property exception.
        kotlin.jvm.internal.Intrinsics.checkNotNull(capture3);
        DataCaptureView dataCaptureView3 = this.dataCaptureView;
        if (dataCaptureView3 != null) {
            AppHelpers.setupViewfinder(capture3, dataCaptureView3);
            ActionBindingBase currentBinding = this.binding;
            if (currentBinding != null) {
                DataCaptureView dataCaptureView4 = this.dataCaptureView;
                if (dataCaptureView4 != null) {
                    currentBinding.container.addView(dataCaptureView4);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataCaptureView");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataCaptureView");
            throw null;
        }
        // Capture and camera are switched on only after the view is in the container.
        BarcodeCapture capture4 = this.barcodeCapture;
        if (capture4 != null) {
            capture4.setEnabled(true);
        }
        CameraFrameSource camera = this.frameSource;
        if (camera != null) {
            camera.requestFrameSourceState(FrameSourceState.ON);
        }
        // Launched in the lifecycle scope, so it is also cancelled when the fragment is destroyed.
        // The Job is kept so the three cancel points named on scanJob can stop it earlier.
        this.scanJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ScanTitoTicketTimeoutCoroutineKt.scanTitoTicketTimeout(this, (kotlin.coroutines.Continuation) completion));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ActionBindingBase inflate = ActionBindingBase.inflate(layoutInflater, viewGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored first, since startScan adds its capture view to this binding's container.
        this.binding = inflate;
        ClickHandler clickHandler = new ClickHandler(11, this);
        inflate.actionButton.setOnClickListener(clickHandler);
        TitoViewModel value = (TitoViewModel) viewModel.getValue();
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding != null) {
            View view = currentBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            return view;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so a scan still in progress at destruction is logged as
        // aborted.
        stopScan();
    }

    @Override
    public final void onPause() {
        // Capture and camera are turned off while paused. onResume turns scanning back on.
        BarcodeCapture capture = this.barcodeCapture;
        if (capture != null) capture.setEnabled(false);
        CameraFrameSource camera = this.frameSource;
        if (camera != null) camera.requestFrameSourceState(FrameSourceState.OFF);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After a pause these re-enable the session built by startScan; before the first startScan
        // both fields are null and nothing happens.
        BarcodeCapture capture = this.barcodeCapture;
        if (capture != null) capture.setEnabled(true);
        CameraFrameSource camera = this.frameSource;
        if (camera != null) camera.requestFrameSourceState(FrameSourceState.ON);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 is PackageManager.PERMISSION_DENIED. This runs on every start, so each return from
        // the stopped state either builds a new session or asks for the permission again.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == -1) {
            this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        } else {
            startScan();
        }
    }
}
