/*
 * Scans PDF417 barcodes from the camera. onStart requests camera permission when it is denied, and
 * otherwise starts scanning. startScanning builds a new capture context, barcode capture and
 * capture view with a rounded viewfinder overlay. It adds the view to the binding's container,
 * turns recognition and the camera on, and launches a timer coroutine in the lifecycle scope.
 * onPause and onResume switch recognition and the camera off and on. stopScanning logs an abort if
 * a scan is still marked as running and cancels the timer. Denied permission and onScanCancelled
 * both reset the view model and leave through the same navigation action.
 */
package com.jaldeno.vip.flows.belroza;

import app.camera2.CameraFrameSource;
import kotlin.coroutines.Continuation;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.DependencyProvider;
import app.belroza.ui.MfaLinkViewModel;
import app.settings.RemoteConfigManager;
import app.ui2.ClickHandler;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.logging.AppInsightsLogger;
import com.jaldeno.vip.view.ActionButton;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.ui.DataCaptureView;
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderLineStyle;
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderStyle;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings;

import com.belritra.datacapture.core.capture.DataCaptureContext;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.collections.SetsKt;

import app.binding2.AppHelpers;

import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay;


import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder;

import app.binding3.SwitchableContainerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanLicenseFragment extends Fragment
{
    /**
     * True while a scan is marked as running. Only setScanning sets it from outside, and
     * stopScanning clears it after deciding whether to log an abort.
     */
    private boolean scanning;
    /**
     * The timer coroutine of the current scan. It is cancelled and replaced on each startScanning.
     */
    private Job scanJob;
    /**
     * Holds the BarcodeCapture mode. startScanning builds and enables it, and the pause and resume
     * callbacks toggle it.
     */
    private BarcodeCapture frameSource;
    /**
     * Null until the first startScanning, so the lifecycle toggles skip it until then.
     */
    private CameraFrameSource camera;
    /**
     * The capture view from the latest start. The previous one is detached from its parent before
     * a new one replaces it.
     */
    private DataCaptureView dataCaptureView;
    private SwitchableContainerBinding binding;
    private final Lazy viewModel;
    private final Lazy licenseScanner;
    private final Lazy appInsightsLogger;
    /**
     * Registered in the constructor, because activity-result launchers must be registered before
     * the fragment is created.
     */
    private final ActivityResultLauncher permissionLauncher;
    /**
     * One listener instance is added to every capture mode that startScanning builds.
     */
    private final ScanSessionListener listener;

    public ScanLicenseFragment()
    {
        super();
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, new FragmentActivityProvider(this, 3), 3));
        LazyThreadSafetyMode lazythreadsafetymode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both dependencies are synchronized lazies, each built at most once on first use.
        licenseScanner = LazyKt.lazy(lazythreadsafetymode, new DependencyProvider(this, 2));
        appInsightsLogger = LazyKt.lazy(lazythreadsafetymode, new DependencyProvider(this, 3));
        // The callback receives the grant as a Boolean and passes it to onCameraPermissionResult.
        ActivityResultLauncher activityresultlauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onCameraPermissionResult(this, granted));
        Intrinsics.checkNotNullExpressionValue(activityresultlauncher, "registerForActivityResult(...)");
        permissionLauncher = activityresultlauncher;
        listener = new ScanSessionListener(this);
    }

    public static void onScanCancelled(ScanLicenseFragment scanlicensefragment)
    {
        // Resets the view model, stops the scan (logging an abort if one was marked as running)
        // and leaves through the same action used when permission is denied.
        Intrinsics.checkNotNullParameter(scanlicensefragment, "this$0");
        ((MfaLinkViewModel)scanlicensefragment.viewModel.getValue()).reset();
        scanlicensefragment.stopScanning();
        AppHelpers.findNavController(scanlicensefragment).navigate(2131361908, null, null);
    }

    public static void onCameraPermissionResult(ScanLicenseFragment scanlicensefragment, Boolean boolean1)
    {
        Intrinsics.checkNotNullParameter(scanlicensefragment, "this$0");
        // Anything other than TRUE, including null, counts as denied. A long toast is shown, the
        // view model is reset, and the screen is left without scanning.
        if(!Intrinsics.areEqual(boolean1, Boolean.TRUE))
        {
            Toast.makeText(scanlicensefragment.requireContext(), scanlicensefragment.getString(2132017183), 1).show();
            ((MfaLinkViewModel)scanlicensefragment.viewModel.getValue()).reset();
            AppHelpers.findNavController(scanlicensefragment).navigate(2131361908, null, null);
            return;
        } else
        {
            scanlicensefragment.startScanning();
            return;
        }
    }

    public static final MfaLinkViewModel getViewModel(ScanLicenseFragment scanlicensefragment)
    {
        return (MfaLinkViewModel)scanlicensefragment.viewModel.getValue();
    }

    public static final RemoteConfigManager getLicenseScanner(ScanLicenseFragment scanlicensefragment)
    {
        return (RemoteConfigManager)scanlicensefragment.licenseScanner.getValue();
    }

    public static final Job getScanJob(ScanLicenseFragment scanlicensefragment)
    {
        return scanlicensefragment.scanJob;
    }

    public static final void setScanning(ScanLicenseFragment scanlicensefragment, boolean flag)
    {
        scanlicensefragment.scanning = flag;
    }

    private void stopScanning()
    {
        // An abort is logged only while scanning is true. For example, a second stop after the
        // first has cleared the flag logs nothing.
        if(scanning)
            ((AppInsightsLogger)appInsightsLogger.getValue()).logToAppInsights("LicenseScanAbort", "A license scan was aborted without a successful scan", null, ((MfaLinkViewModel)viewModel.getValue()).getRequestId(), "ScanLicense");
        Job job = scanJob;
        // No cancel happens when no timer has been launched yet.
        if(job != null)
            JobKt.cancel(job, null);
        // Cleared last, so a stop from onScanCancelled followed by one from onDestroy logs at most
        // once.
        scanning = false;
    }

    private void startScanning()
    {
        int cameraDefault = CameraFrameSource.DEFAULT;
        // A capture view left from an earlier start is detached, so each restart leaves only the
        // new view in the container.
        if(dataCaptureView != null && dataCaptureView.getParent() != null)
            ((ViewGroup)dataCaptureView.getParent()).removeView(dataCaptureView);
        camera = CameraFrameSource.getDefaultCamera();
        // A new context and capture mode are built on every call, and the camera is configured
        // against the new context.
        DataCaptureContext capturecontext = AppHelpers.createDefaultStyle(this);
        AppHelpers.configureCamera(camera, capturecontext);
        BarcodeCaptureSettings scansettings = new BarcodeCaptureSettings();
        // Only PDF417 is enabled, so other barcode types in view are not reported.
        scansettings.enableSymbologies(SetsKt.setOf(new Symbology[] {
            Symbology.PDF417
        }));
        frameSource = BarcodeCapture.forDataCaptureContext(capturecontext, scansettings);
        // The shared listener receives results from this capture mode.
        frameSource.addListener(listener);
        DataCaptureView.Companion httputils = DataCaptureView.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        httputils.getClass();
        dataCaptureView = DataCaptureView.newInstance(context, capturecontext);
        int overlayDefault = BarcodeCaptureOverlay.DEFAULT;
        BarcodeCapture scanmode = frameSource;
        Intrinsics.checkNotNull(scanmode);
        DataCaptureView datacaptureview = dataCaptureView;
        if(datacaptureview == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("dataCaptureView");
            throw null;
        }
        // The overlay ties the capture mode to the new view and draws a rounded rectangular
        // viewfinder with light lines.
        BarcodeCaptureOverlay.newInstance(scanmode, datacaptureview).setViewfinder(new RectangularViewfinder(RectangularViewfinderStyle.ROUNDED, RectangularViewfinderLineStyle.LIGHT));
        SwitchableContainerBinding switchablecontainerbinding = binding;
        if(switchablecontainerbinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view goes into the RelativeLayout, the first child checked in onCreateView. binding
        // must already exist, so this can only run after onCreateView.
        ViewGroup viewgroup = (RelativeLayout)switchablecontainerbinding.primaryView;
        DataCaptureView datacaptureview1 = dataCaptureView;
        if(datacaptureview1 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("dataCaptureView");
            throw null;
        }
        viewgroup.addView(datacaptureview1);
        BarcodeCapture scanmode1 = frameSource;
        if(scanmode1 != null)
            scanmode1.setEnabled(true);
        CameraFrameSource cameraframesource = camera;
        if(cameraframesource != null)
            cameraframesource.requestFrameSourceState(FrameSourceState.ON);
        // Any older timer is cancelled first, so one timer at most runs per fragment, and the new
        // one lives in the lifecycle scope.
        if(scanJob != null)
            JobKt.cancel(scanJob, null);
        scanJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ScanLicenseTimerKt.runScanLicenseTimer(this, (Continuation) completion));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131558494, viewgroup, false);
        int i = 2131362001;
        RelativeLayout relativelayout = (RelativeLayout)AppHelpers.findViewByIdRecursive(2131362001, view);
        if(relativelayout != null)
        {
            i = 2131362143;
            ActionButton actionbutton = (ActionButton)AppHelpers.findViewByIdRecursive(2131362143, view);
            if(actionbutton != null)
            {
                i = 2131362454;
                if((TextView)AppHelpers.findViewByIdRecursive(2131362454, view) != null)
                {
                    i = 2131362634;
                    TextView textview = (TextView)AppHelpers.findViewByIdRecursive(2131362634, view);
                    if(textview != null)
                    {
                        binding = new SwitchableContainerBinding((ConstraintLayout)view, relativelayout, actionbutton, textview);
                        // The ClickHandler tagged 8 receives this fragment for the action button.
                        actionbutton.setOnClickListener(new ClickHandler(8, this));
                        // Reading the lazy here creates the view model when the view is built.
                        MfaLinkViewModel mfalinkviewmodel = (MfaLinkViewModel)viewModel.getValue();
                        SwitchableContainerBinding switchablecontainerbinding = binding;
                        if(switchablecontainerbinding == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintlayout = switchablecontainerbinding.getConstraintContainer();
                        Intrinsics.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
                        return constraintlayout;
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy()
    {
        super.onDestroy();
        // The stop runs after super.onDestroy; it cancels the timer and logs an abort if a scan
        // was still marked as running.
        stopScanning();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause()
    {
        super.onPause();
        // While paused, recognition is disabled and the camera turned off. onResume turns them
        // back on.
        BarcodeCapture scanmode = frameSource;
        if(scanmode != null)
            scanmode.setEnabled(false);
        CameraFrameSource cameraframesource = camera;
        if(cameraframesource != null)
            cameraframesource.requestFrameSourceState(FrameSourceState.OFF);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume()
    {
        super.onResume();
        BarcodeCapture scanmode = frameSource;
        // Both are null-checked because onResume can run before startScanning has built them, for
        // example while the permission request is pending.
        if(scanmode != null)
            scanmode.setEnabled(true);
        CameraFrameSource cameraframesource = camera;
        if(cameraframesource != null)
            cameraframesource.requestFrameSourceState(FrameSourceState.ON);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart()
    {
        super.onStart();
        // -1 is PackageManager.PERMISSION_DENIED. Only then is permission requested, and scanning
        // starts from the result callback instead of here. onStart runs on each return to the
        // screen, so scanning is rebuilt every time.
        if(ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == -1)
        {
            permissionLauncher.launch("android.permission.CAMERA");
            return;
        } else
        {
            startScanning();
            return;
        }
    }
}
