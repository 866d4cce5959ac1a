package com.jaldeno.vip.viewmodels

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.SystemClock
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.RemoteConfigManager
import app.theme.BrandingViewModel
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.dao.touchpoint.Touchpoint
import com.jaldeno.vip.logging.AppInsightsLogger
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.altbeacon.beacon.Beacon

/**
 * The app's Bluetooth side, written from its callers: it finds the casino from the devices it
 * hears (the dashboard's startScan: GET merchants, then POST merchants/find with the readings),
 * collects readings while a slot code is checked (the QR screen), and runs the exchange with a
 * touchpoint over GATT (TouchpointGattCallback: nonce out, salt in, hashed for the purchase; the
 * ticket written back). "Pause BLE" in the settings stops scanning.
 */
class BleTouchpointViewModel(
    private val context: Context,
    private val repository: VipRepository,
    private val remoteConfig: RemoteConfigManager,
    private val branding: BrandingViewModel,
    private val logger: AppInsightsLogger,
) : ViewModel() {

    var isPaused = false
    var isScanStarted = false
        private set
    var findType: MerchantsResponse.FindType = MerchantsResponse.FindType.NONE
        private set
    var selectedMerchant: Merchant? = null
        private set

    /** Scan results by advertised device name. */
    val devicesByStation = HashMap<String, ArrayList<ScanResult>>()

    /** True when the touchpoint connection failed. */
    val connectionStatus = MutableLiveData<Boolean>()

    private var connectionLost = false
    private var scanStartNanos = 0L
    private var gatt: BluetoothGatt? = null
    private var nonce = ByteArray(0)

    /** Touchpoint beacons heard before the merchants had loaded (MerchantScanCallback queues them). */
    val foundTouchpoints = ArrayList<Beacon>()
    private var merchantScan: MerchantScanCallback? = null
    private val rangeCallback = ScanTimeRangeCallback(this)

    /**
     * Finds the casino: scans for the configured time unless paused (MerchantScanCallback: a touchpoint
     * beacon picks its casino at once, other devices are collected by name) while GET merchants loads,
     * then, when no beacon decided it, asks the server which casino the readings belong to. [callback]
     * gets the result, whether the dashboard may go on, and whether the branding changed (the activity
     * then recreates itself). False when a search is already running.
     */
    fun startScan(fragment: Fragment, callback: (FlaggedRange, Boolean, Boolean) -> Unit): Boolean {
        if (isScanStarted) return false
        isScanStarted = true
        devicesByStation.clear()
        foundTouchpoints.clear()
        val merchants = Ref.ObjectRef<MerchantsResponse?>()
        val scan = MerchantScanCallback(merchants, this, callback)
        merchantScan = scan
        viewModelScope.launch {
            if (!isPaused) runCatching { BluetoothLeScannerCompat.getScanner().startScan(scan) }
            val all = repository.getMerchants()
            merchants.element = all.value ?: MerchantsResponse()
            for (beacon in ArrayList(foundTouchpoints)) matchBeaconMerchant(this@BleTouchpointViewModel, beacon, merchants.element?.merchants ?: emptyList(), callback)
            if (!isPaused) delay(remoteConfig.locationScanMillis)
            runCatching { BluetoothLeScannerCompat.getScanner().stopScan(scan) }
            if (merchantScan !== scan) return@launch
            merchantScan = null
            val result = if (devicesByStation.isEmpty()) all
                else repository.findMerchants(HashMap<String, List<ScanResult>>(devicesByStation))
            val response = result.value
            choose(response?.findType ?: MerchantsResponse.FindType.NONE, response?.merchants?.firstOrNull(), result.toFlaggedRange(), callback)
        }
        return true
    }

    private suspend fun choose(type: MerchantsResponse.FindType, merchant: Merchant?, result: FlaggedRange, callback: (FlaggedRange, Boolean, Boolean) -> Unit) {
        findType = type
        selectedMerchant = merchant?.takeIf { type != MerchantsResponse.FindType.NONE }
        repository.setMerchant(selectedMerchant)
        val brandingChanged = branding.applyMerchant(selectedMerchant)
        isScanStarted = false
        callback(result, selectedMerchant != null, brandingChanged)
    }

    /** The scan screen turns the scanner on; readings count once startScanning opens their window. */
    fun startScan() {
        runCatching { BluetoothLeScannerCompat.getScanner().startScan(rangeCallback) }
    }

    /** Collects readings of the touchpoints around while a scanned slot is checked. */
    fun startScanning() {
        devicesByStation.clear()
        scanStartNanos = SystemClock.elapsedRealtimeNanos()
        connectionLost = true
        runCatching { BluetoothLeScannerCompat.getScanner().startScan(rangeCallback) }
    }

    fun stopScan() {
        connectionLost = false
        runCatching { BluetoothLeScannerCompat.getScanner().stopScan(rangeCallback) }
    }

    fun resetScanState() {
        stopScan()
        merchantScan?.let { runCatching { BluetoothLeScannerCompat.getScanner().stopScan(it) } }
        merchantScan = null
        isScanStarted = false
    }

    /** The last reading of the device heard strongest on average. */
    fun findStrongestDevice(): ScanResult? =
        devicesByStation.values.filter { it.isNotEmpty() }.maxByOrNull { list -> list.map { it.rssi }.average() }?.last()

    /** Connects to the touchpoint's station heard in the last readings; [onResult] gets the hashed salt. */
    fun connectToTouchpoint(touchpoint: Touchpoint, context: Context, transactionId: UUID, onResult: (ByteArray) -> Unit) {
        nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val device = devicesByStation[touchpoint.station]?.lastOrNull()?.device
        if (device == null) {
            reportConnectionError(this, touchpoint, "connect", transactionId)
            connectionStatus.postValue(true)
            return
        }
        gatt = device.connectGatt(context, false, TouchpointGattCallback(this, touchpoint, transactionId, onResult))
    }

    /** Writes the server's encrypted ticket to the connected touchpoint. */
    fun writeTicket(touchpoint: Touchpoint?, encryptedTicket: String?, transactionId: UUID) {
        val characteristic = gatt?.getService(serviceUuid)?.getCharacteristic(ticketUuid)
        if (characteristic == null || encryptedTicket == null) {
            reportConnectionError(this, touchpoint, "writeEncryptedTicket", transactionId)
            connectionStatus.postValue(true)
            return
        }
        characteristic.value = Base64.decode(encryptedTicket, Base64.NO_WRAP)
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        gatt?.writeCharacteristic(characteristic)
    }

    fun disconnectGatt() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    fun disconnect() = disconnectGatt()

    override fun onCleared() {
        resetScanState()
        disconnectGatt()
    }

    companion object {
        const val STATE_IDLE = 0

        /** The proximity UUID of the touchpoints' iBeacons. */
        @JvmStatic
        fun getTouchpointIdentifier() = serviceUuid.toString()

        @JvmStatic
        fun getFoundTouchpoints(vm: BleTouchpointViewModel) = vm.foundTouchpoints

        /** A scan error: the casino search scans again with the same callback. */
        @JvmStatic
        fun restartScan(vm: BleTouchpointViewModel, callback: Function3<*, *, *, *>) {
            val scan = vm.merchantScan ?: return
            runCatching { BluetoothLeScannerCompat.getScanner().stopScan(scan) }
            runCatching { BluetoothLeScannerCompat.getScanner().startScan(scan) }
        }

        /**
         * A touchpoint beacon decides the casino: the merchant whose BeaconId is the beacon's major
         * (its second identifier) is chosen at once (find type BLUETOOTH) and the scan ends.
         */
        @JvmStatic
        fun matchBeaconMerchant(vm: BleTouchpointViewModel, beacon: Beacon, merchants: List<Merchant>, callback: Function3<*, *, *, *>) {
            val merchant = merchants.firstOrNull { it.beaconId == beacon.id2.toInt() } ?: return
            val scan = vm.merchantScan ?: return
            vm.merchantScan = null
            runCatching { BluetoothLeScannerCompat.getScanner().stopScan(scan) }
            @Suppress("UNCHECKED_CAST")
            val done = callback as (FlaggedRange, Boolean, Boolean) -> Unit
            vm.viewModelScope.launch { vm.choose(MerchantsResponse.FindType.BLUETOOTH, merchant, FlaggedRange(200, 0, true), done) }
        }
        const val stability = 0

        @JvmStatic
        val serviceUuid: UUID = UUID.fromString("5A1E0B8C-3A03-11E9-B210-D663BD873D93")
        private val ticketUuid: UUID = UUID.fromString("87A2F5BC-3A03-11E9-B210-D663BD873D93")

        @JvmStatic
        fun isConnectionLost(vm: BleTouchpointViewModel) = vm.connectionLost

        /** The reading window's start and end, as scan timestamps (nanoseconds since boot). */
        @JvmStatic
        fun getScanStartNanos(vm: BleTouchpointViewModel) = vm.scanStartNanos

        @JvmStatic
        fun getScanEndNanos(vm: BleTouchpointViewModel) = vm.scanStartNanos + vm.remoteConfig.locationScanMillis * 1_000_000

        @JvmStatic
        fun getNonce(vm: BleTouchpointViewModel) = vm.nonce

        /** SHA-256 of the touchpoint's salt followed by this connection's nonce. */
        @JvmStatic
        fun hashWithNonce(vm: BleTouchpointViewModel, value: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").run { update(value); update(vm.nonce); digest() }

        @JvmStatic
        fun reportConnectionError(vm: BleTouchpointViewModel, touchpoint: Touchpoint?, stage: String, sessionId: UUID) {
            vm.logger.logToAppInsights("TouchpointConnectionError", "Touchpoint connection failed at $stage", touchpoint?.idTag, sessionId)
        }
    }
}
