/*
 * Runs a two-stage touchpoint scan. A camera scan of a QR or Data Matrix code comes first. Once
 * BLE scanning finishes, onTouchpointScanned checks the strongest device against the touchpoint's
 * station. On a match, a second camera scan follows that navigates to the transfer ticket screen.
 * onResume checks camera permission (plus fine location when BLE is on), builds the capture view
 * through updateScanUi, and starts BLE scanning or asks for Bluetooth. The first hit reaches
 * frameListener, which stores the tag and launches TouchpointTypeCheck. restartScanning swaps in
 * barcodeListener, and a weak signal returns to the first stage. A timerJob coroutine sets a
 * per-stage flag once its window passes, and onDestroy logs an abort for whichever flag is set.
 */
package com.jaldeno.vip.flows.touchpointtransaction

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.logging.WeakSignalEvent
import com.jaldeno.vip.logging.AppInsightsLogger
import com.jaldeno.vip.viewmodels.AuthManager
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import com.jaldeno.vip.viewmodels.ServiceMessageManager
import com.jaldeno.vip.viewmodels.TransactionViewModel
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.feedback.Sound
import com.belritra.datacapture.core.common.feedback.Vibration
import app.scan.FrameDataWrapper as FrameData
import app.camera2.CameraFrameSource as Camera
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.ui.DataCaptureView
import app.settings.RemoteConfigManager as TimeoutConfig
import app.binding3.ProgressBindingBase as FragmentScanQrBinding
import databinding.WeakSignalDialogBinding
import devices.SignalAdapter as DeviceSignalAdapter
import app.touchpoint.TouchpointTypeCheck
import app.binding2.AppHelpers
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaldeno.vip.viewmodels.TransactionType
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.MessageDigest
import kotlin.math.roundToInt

class ScanQrFragment : Fragment() {

    /**
     * Set only by the first-stage timer once its window passes with no hit. It is cleared by a
     * first-stage hit or in onDestroy, and when it is true at onDestroy an initial-scan abort is
     * logged.
     */
    private var initialScanInProgress = false
    /**
     * Second-stage counterpart of initialScanInProgress: set by the timer started in
     * restartScanning and cleared when barcodeListener gets a hit or in onDestroy.
     */
    private var secondScanInProgress = false
    val touchpointViewModel: TransactionViewModel by activityViewModel()
    val scanViewModel: BleTouchpointViewModel by activityViewModel()
    private val appInsightsLogger by lazy {
        getKoin().get<AppInsightsLogger>()
    }
    val serviceMessageManager by lazy {
        getKoin().get<ServiceMessageManager>()
    }
    private val timeoutConfig by lazy {
        getKoin().get<TimeoutConfig>()
    }
    /**
     * Holds the pending window timer. Each listener cancels it on a hit, so a late timer cannot
     * mark an abort after a successful scan.
     */
    private var timerJob: Job? = null
    private var barcodeCapture: BarcodeCapture? = null
    private var frameSource: Camera? = null
    lateinit var binding: FragmentScanQrBinding
    private var captureView: DataCaptureView? = null
    private var dataCaptureContext: DataCaptureContext? = null
    /**
     * Text after the first '~' of the first-stage barcode. It is the devicesByStation key used for
     * the scanned device's average RSSI and the tag written to the weak-signal and abort logs.
     */
    var lastScannedTag: String? = null
    /**
     * On RESULT_OK from the system Bluetooth prompt, starts BLE scanning and rebuilds the capture
     * view. Any other result shows an error whose button pops this screen.
     */
    private val bluetoothEnableLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                scanViewModel.startScan()
                updateScanUi()
            } else {
                AppHelpers.showAlertDialog(
                    this,
                    "Error",
                    "Bluetooth is required to use this touchpoint. Please enable Bluetooth and try again.",
                ) { _, _ -> findNavController().popBackStack() }
            }
        }
    /**
     * Vibration plus sound, assigned only on a first-stage hit. Setup, the weak-signal paths and
     * the second stage all use silent feedback.
     */
    private val successFeedback = Feedback(Vibration(), Sound())
    private val silentFeedback = Feedback(null, null)
    /**
     * First-stage listener. It is attached by setupCaptureView and on weak-signal dismissal, and
     * removed by restartScanning and onPause.
     */
    private val frameListener = object : BarcodeCaptureListener {
        override fun onBarcodeScanned(
            barcodeCapture: BarcodeCapture,
            session: BarcodeCaptureSession,
            data: FrameData,
        ) {
            lastScannedTag = getScannedTag(session)
            timerJob?.cancel()
            initialScanInProgress = false
            barcodeCapture.feedback.success = successFeedback
            // Disables capture so no more frames are handled while the touchpoint check runs.
            barcodeCapture.isEnabled = false
            // Runs in the fragment's lifecycle scope, so the check is cancelled if the fragment is
            // destroyed.
            lifecycleScope.launch { TouchpointTypeCheck(this@ScanQrFragment).check() }
        }

        override fun onSessionUpdated(
            barcodeCapture: BarcodeCapture,
            session: BarcodeCaptureSession,
            data: FrameData,
        ) {
        }
    }
    /**
     * Second-stage listener, attached only by restartScanning. A hit here ends the flow by
     * navigating to the transfer ticket screen.
     */
    private val barcodeListener = object : BarcodeCaptureListener {
        override fun onBarcodeScanned(
            barcodeCapture: BarcodeCapture,
            session: BarcodeCaptureSession,
            data: FrameData,
        ) {
            val barcode : Barcode? = session.newlyRecognizedBarcodes.firstOrNull()
            // With no newly recognized barcode, logs and returns with capture still enabled, so
            // scanning simply continues.
            barcode?: run {
                Log.e(tag, "No barcode data available!")
                return
            }
            barcodeCapture.feedback.success = silentFeedback
            // Clears the handler posts and the window timer before navigating, so neither runs
            // after this screen is left.
            removeHandlerCallbacks()
            timerJob?.cancel()
            secondScanInProgress = false
            barcodeCapture.isEnabled = false
            findNavController().navigate(R.id.transferTicketFragment)
        }

        override fun onSessionUpdated(
            barcodeCapture: BarcodeCapture,
            session: BarcodeCaptureSession,
            data: FrameData,
        ) {
        }

    }
    /**
     * If any requested permission was refused, shows a toast and pops back. The capture view is
     * built only when every permission was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.any {
                    it.value == false
                }) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permission_required_for_touchpoint_connection_and_scanning),
                    Toast.LENGTH_LONG,
                ).show()
                findNavController().popBackStack()
            } else {
                updateScanUi()
            }
        }
    private val sessionViewModel by lazy {
        getKoin().get<AuthManager>()
    }
    /**
     * Both handlers post on the main looper, and their pending messages are cleared in onPause and
     * on a second-stage hit.
     */
    var uiHandler: Handler = Handler(Looper.getMainLooper())
    var timeoutHandler: Handler = Handler(Looper.getMainLooper())
    var scanCallback = ScanCountChecker(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Data binding uses the view lifecycle, so bound values stop updating once the view is
        // destroyed.
        binding = FragmentScanQrBinding.inflate(inflater, container).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Puts a fresh capture view into the scanner container and shows the scan instructions
     * for the current touchpoint method.
     */
    private fun updateScanUi() {
        touchpointViewModel.clearScanResult()
        // Detaching first is needed because setupCaptureView returns the same reused captureView
        // each time, and a view that still has a parent cannot be added again.
        binding.container.removeAllViews()
        binding.container.addView(setupCaptureView())
        binding.label.text = getString(
            when (touchpointViewModel.mode) {
                TransactionType.KioskWithdrawal -> R.string.scan_kiosk_qr_code
                TransactionType.CageWithdrawal -> R.string.scan_cage_qr_code
                TransactionType.Play -> R.string.scan_play_qr_code
            },
        )
        binding.progressBar.visibility = View.GONE
    }

    private fun setupCaptureView(): DataCaptureView {
        // Reuse the existing capture context if available, otherwise create a new one
        val currentContext = dataCaptureContext ?: AppHelpers.createDefaultStyle(this)
        dataCaptureContext = currentContext

        // A new camera is fetched and configured on every call, while the context, capture and
        // view are reused across calls.
        frameSource = Camera.getDefaultCamera().also {
            AppHelpers.configureCamera(it, currentContext)
        }

        // Reuse existing barcode capture instance or create a new one
        barcodeCapture = barcodeCapture ?: run {
            BarcodeCapture.forDataCaptureContext(
                currentContext,
                BarcodeCaptureSettings().apply {
                    // Enable only the symbologies you need
                    enableSymbologies(
                        setOf(
                            Symbology.QR,
                            Symbology.DATA_MATRIX,
                        ),
                    )
                },
            )
        }

        // Listen for the initial scan and silence the success feedback
        barcodeCapture?.addListener(frameListener)
        barcodeCapture?.feedback?.success = Feedback(null, null)

        // Reuse captureView if available, else create one
        captureView = captureView ?: DataCaptureView.newInstance(requireContext(), currentContext)
        // The !! holds because both fields were assigned just above.
        AppHelpers.setupViewfinder(barcodeCapture!!, captureView!!)
        barcodeCapture?.isEnabled = true
        // Start the timer that monitors scan attempts
        timerJob?.cancel()
        // If no first-stage hit arrives within analyticsScanAttemptWindowSeconds, marks the scan
        // as in progress so onDestroy logs an abort. The seconds are turned into milliseconds, so
        // a window of 30 gives delay(30000).
        timerJob = lifecycleScope.launch {
            delay(timeoutConfig.analyticsScanAttemptWindowSeconds * 1000)
            initialScanInProgress = true
        }

        return captureView!!
    }

    /**
     * Re-enables barcode capture for the second scan and starts its timer.
     *
     * The initial scan listener is replaced by the second scan listener.
     */
    private fun restartScanning() {
        // Dropping frameListener stops the first-stage handler from firing again. Removing
        // barcodeListener before adding it prevents a duplicate after repeated restarts.
        barcodeCapture?.apply {
            isEnabled = true

            // Remove and re-add listeners to ensure a clean scanning start
            removeListener(frameListener)
            removeListener(barcodeListener)
            addListener(barcodeListener)
        }
        // Uses the same window as the first stage. If it passes before barcodeListener fires,
        // onDestroy logs a second-scan abort.
        timerJob = lifecycleScope.launch {
            delay(timeoutConfig.analyticsScanAttemptWindowSeconds * 1000)
            secondScanInProgress = true
        }
    }

    /**
     * Logs the message and shows it in a long toast when the scan view model's flag is set.
     *
     * @param message The message to display in the toast.
     */
    private fun showToastIfEnabled(message: String) {
        // When isPaused is false, neither the log line nor the toast is produced.
        if (scanViewModel.isPaused) {
            Log.d(tag, message)

            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Returns the part of the first newly recognized barcode after the '~' separator,
     * or an empty string when the barcode has no data.
     */
    private fun getScannedTag(session: BarcodeCaptureSession): String =
        session.newlyRecognizedBarcodes[0].data?.let {
            // indexOf returns -1 when there is no '~', so the whole string is kept. For "A~B~C"
            // the result is "B~C".
            it.substring(it.indexOf('~') + 1)
        } ?: ""

    private fun removeHandlerCallbacks() {
        // Passing null removes every pending callback and message on each handler.
        timeoutHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns a SHA-256 hex digest identifying the session without revealing the token itself.
     */
    private fun sessionFingerprint(token: String?): String =
        token?.let {
            // Each digest byte becomes two lowercase hex digits, giving a 64-character string.
            MessageDigest.getInstance("SHA-256")
                .digest(it.toByteArray(Charsets.UTF_8))
                .joinToString("") { b -> "%02x".format(b) }
        } ?: "Unknown"

    private fun onWeakSignalDialogDismissed() {
        // Returns to the first stage by swapping listeners and re-enabling capture. It neither
        // rebuilds the view nor restarts the window timer.
        touchpointViewModel.clearScanResult()
        barcodeCapture?.apply {
            removeListener(barcodeListener)
            addListener(frameListener)
            feedback.success = Feedback(null, null)
            isEnabled = true
        }

    }

    private fun onBluetoothOffDialogDismissed() {
        // The launcher's result decides whether scanning starts or the screen closes.
        bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * Called when BLE scanning has finished.
     *
     * If the strongest detected device is the expected station, scanning restarts. Otherwise a
     * weak signal event is logged and a dialog explains that the expected device was not found.
     */
    fun onTouchpointScanned() {
        showToastIfEnabled("Captured ${scanViewModel.devicesByStation.size} readings")
        scanViewModel.resetScanState()
        val strongestDevice = scanViewModel.findStrongestDevice()
        val expectedStation = touchpointViewModel.touchpoint?.station
        val strongestDeviceName = strongestDevice?.device?.name
        // Also true when both sides are null (no touchpoint and no device found), which likewise
        // restarts scanning.
        if (expectedStation == strongestDeviceName) {
            restartScanning()
        } else {
            val scanData = scanViewModel.devicesByStation
            // Averages the RSSI readings stored under the scanned tag, so -60 and -70 give -65.0.
            // A missing key yields -99.9, while an empty list averages to NaN.
            val avgScannedDeviceRssi = scanData[lastScannedTag]?.map { it.rssi.toDouble() }?.average() ?: -99.9
            val avgStrongestDeviceRssi =  scanData[strongestDevice?.device?.name]?.map { it.rssi.toDouble() }?.average() ?: -99.9
            // The session is identified by a SHA-256 fingerprint of the access token rather than
            // the token itself.
            appInsightsLogger.logToAppInsights(
                "WeakTouchpointSignal",
                "A scanned touchpoint did not provide the strongest BLE signal during scanning.",
                WeakSignalEvent(
                    lastScannedTag ?: "Unknown",
                    avgScannedDeviceRssi,
                    strongestDevice?.device?.name ?: "None",
                    avgStrongestDeviceRssi,
                    sessionFingerprint(sessionViewModel.accessToken),
                )
            )
            // With isPaused set, a detailed dialog lists every reading; otherwise a plain alert is
            // shown.
            if (scanViewModel.isPaused) {
                // Here readings are looked up by the touchpoint's idTag rather than
                // lastScannedTag. A missing key puts null into the content string.
                val scannedTagNumber = touchpointViewModel.touchpoint?.idTag.orEmpty()
                // On dismissal, restores the first-stage listener and rebuilds the capture view
                // through updateScanUi, which also restarts the first-stage timer.
                val listener = DialogInterface.OnDismissListener { dialogInterface ->
                    barcodeCapture?.apply {
                        removeListener(barcodeListener)
                        addListener(frameListener)
                        feedback.success = Feedback(null, null)
                    }
                    dialogInterface.cancel()
                    updateScanUi()
                }

                val builder = MaterialAlertDialogBuilder(requireContext())
                val dialogBinding = WeakSignalDialogBinding.inflate(layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.weakSignalHeader.text =
                    getString(R.string.weak_signal_header, scannedTagNumber)
                dialogBinding.weakSignalContent.text =
                    getString(
                        R.string.weak_signal_content, scanData[scannedTagNumber]?.map {
                            it.rssi.toDouble()
                        }?.average(),
                    )
                val alertDialog = builder.create().apply {
                    setCanceledOnTouchOutside(true)
                }
                // Sizes the dialog to 80% of screen width and 50% of height, so a 1080x2400 screen
                // gives 864x1200.
                val lp = WindowManager.LayoutParams().apply {
                    copyFrom(alertDialog.window?.attributes)
                    width = (resources.displayMetrics.widthPixels * 0.80).roundToInt()
                    height = (resources.displayMetrics.heightPixels * 0.50).roundToInt()
                }
                alertDialog.show()
                alertDialog.window?.attributes = lp
                alertDialog.setOnDismissListener(listener)
                // The adapter receives all readings grouped by station, not only those of the two
                // compared devices.
                val signalAdapter = DeviceSignalAdapter().apply { setSignals(scanData) }
                dialogBinding.deviceList.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = signalAdapter

                }
            } else {
                // The button's handler swaps the listeners back without rebuilding the view.
                AppHelpers.showAlertDialog(
                    this, "Weak Signal", "Expected device not found", { _, _ -> onWeakSignalDialogDismissed() },
                )
            }
        }
    }

    /**
     * At most one abort is logged, with the first-stage flag checked first, and both flags are
     * cleared afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before the flags are read, so the timer cannot set one afterwards.
        timerJob?.cancel()
        // Log the scanning event based on the current state
        if (initialScanInProgress) {
            appInsightsLogger.logToAppInsights(
                "TouchpointInitialScanAbort",
                "A touchpoint scan was aborted without a successful scan",
                null,
                touchpointViewModel.transactionId,
                when (touchpointViewModel.mode) {
                    TransactionType.KioskWithdrawal -> "Kiosk"
                    TransactionType.CageWithdrawal -> "Cage"
                    TransactionType.Play -> "Play"
                },
            )
        } else if (secondScanInProgress) {
            appInsightsLogger.logToAppInsights(
                "TouchpointSecondScanAbort",
                "A BLE touchpoint second scan was aborted without a successful scan",
                TouchpointScanAbortEvent(
                    touchpointTagNumber = lastScannedTag ?: "Unknown",
                ),
                touchpointViewModel.transactionId,
                touchpointViewModel.touchpoint?.locationType ?: "Unknown",
            )
        }
        // Reset the scanning flags
        initialScanInProgress = false
        secondScanInProgress = false
    }

    companion object {
        /**
         * These static accessors let code outside the class reach private members and methods of a
         * given fragment instance.
         */
        @JvmStatic fun getScanViewModel(fragment: ScanQrFragment) = fragment.scanViewModel
        @JvmStatic fun getTimeoutConfig(fragment: ScanQrFragment) = fragment.timeoutConfig
        @JvmStatic fun getUiHandler(fragment: ScanQrFragment) = fragment.uiHandler
        @JvmStatic fun invokeShowToast(fragment: ScanQrFragment, message: String) = fragment.showToastIfEnabled(message)
        @JvmStatic fun clearPendingCallbacks(fragment: ScanQrFragment) = fragment.removeHandlerCallbacks()
        @JvmStatic fun invokeRestartScanning(fragment: ScanQrFragment) = fragment.restartScanning()

    }


    /**
     * Stops capture and the camera, detaches both listeners, resets BLE scan state and clears
     * handler posts. Listeners return only when onResume rebuilds the view.
     */
    override fun onPause() {
        barcodeCapture?.isEnabled = false
        barcodeCapture?.removeListener(frameListener)
        barcodeCapture?.removeListener(barcodeListener)
        frameSource?.requestFrameSourceState(FrameSourceState.OFF)
        scanViewModel.resetScanState()
        timeoutHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Location is checked and requested only when BLE is on.
        val permissions = mutableListOf(Manifest.permission.CAMERA).apply {
            if (touchpointViewModel.isBleEnabled) {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        // If any permission is denied, the whole list is requested again. updateScanUi then runs
        // from the launcher callback once every permission is granted.
        if (permissions.any {
                PackageManager.PERMISSION_DENIED ==
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it,
                    )
            }
        ) {
            permissionLauncher.launch(
                permissions.toTypedArray(),
            )
        } else {
            updateScanUi()
        }

        // Only start BLE scanning if BLE is enabled
        if (touchpointViewModel.isBleEnabled) {
            // A missing service or adapter counts as Bluetooth being off, so the enable prompt is
            // shown.
            val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter

            val isEnabled = bluetoothManager != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled
            // This check runs regardless of the permission request above, so BLE scanning can
            // start while that request is still pending.
            if (isEnabled) {
                scanViewModel.startScan()
            } else {
                AppHelpers.showAlertDialog(
                    fragment = this,
                    title = getString(R.string.bluetooth_off_title),
                    message = getString(R.string.bluetooth_off_message),
                    listener = { _, _ -> onBluetoothOffDialogDismissed() },

                )
            }
        }
    }
}
