package com.jaldeno.vip.dashboard

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.resumedMainActivity
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import java.nio.ByteBuffer
import java.time.Duration
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard MainActivity shows now. */
fun dashboard() = shownScreen(resumedMainActivity()!!) as DashboardFragment

fun binding() = DashboardFragment.bindingOf(dashboard())

/** The casino search scans for half a second (the Remote Config value; none is shipped, which reads 0). */
fun scanForHalfASecond() = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_location_scan_millis" to 500L))

/**
 * The casino search finds casino 1 by a device heard in a 5 s search, so the patron's first load is back before the
 * load that names the casino (a beacon decides at once: the two loads then race, and the last answer wins).
 */
fun casinoFoundByDevices() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_location_scan_millis" to 5000L))
    hearDevice("1", -60, "00:00:00:00:00:11")
}

/** Lets the clock run until the casino search and the patron's load are over and the buttons are set. */
fun settled() = idleUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    runCatching { binding().progress.visibility == View.GONE }.getOrDefault(false)
}

fun started(): Intent? = shadowOf(dashboard().requireActivity()).nextStartedActivity

fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

/** What Robolectric's Bluetooth LE scanner reports to every scan from now on: [record] heard at [rssi]. */
fun hear(record: ByteArray, rssi: Int, address: String = "00:11:22:33:44:55") {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    shadowOf(adapter).setEnabled(true)
    shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), rssi, 0L))
}

/** An iBeacon of the touchpoints' UUID whose major is [major], as a touchpoint at the casino sends it. */
fun hearBeacon(major: Int) {
    val uuid = UUID.fromString(BleTouchpointViewModel.getTouchpointIdentifier())
    hear(ByteBuffer.allocate(30).put(byteArrayOf(2, 1, 6, 26, -1, 0x4C, 0, 2, 0x15)).putLong(uuid.mostSignificantBits)
        .putLong(uuid.leastSignificantBits).putShort(major.toShort()).putShort(1).put(-59).array(), -60)
}

/** Another device around, advertising only its name. */
fun hearDevice(name: String, rssi: Int, address: String) = hear(byteArrayOf((name.length + 1).toByte(), 9) + name.toByteArray(), rssi, address)
