/*
 * Stand-in for a touchpoint device (the BLE box of a slot machine or kiosk): the GATT peer that
 * viewmodels/TouchpointGattCallback drives, on Robolectric's Bluetooth shadows (so it is compiled with
 * the tests). It advertises under its station name, the touchpoint's Station that the app compares
 * with the strongest signal it heard, and when the app connects it serves the touchpoint service
 * (BleTouchpointViewModel.serviceUuid) with two characteristics: the nonce the app writes, and the
 * salt the app reads, where the server's encrypted ticket is then written. Like a device it answers
 * each request later, through the main looper. [exchange] lists what happened, in order.
 *
 * In a test (Bluetooth is switched on):
 *     val device = TouchpointDevice("Slot SLOT1")
 *     device.advertise(rssi = -50)          // one reading, to each scan the app has running
 *     device.exchange                       // connect, discover, write nonce, read salt, write ticket, disconnect
 *     device.nonce; device.ticket
 */
package touchpointdevice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import java.security.SecureRandom
import java.util.UUID
import org.robolectric.Shadows.shadowOf

class TouchpointDevice(val station: String, address: String = "00:11:22:33:44:%02X".format(++count)) {
    val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val exchange = mutableListOf<String>()
    var nonce: ByteArray? = null
        private set
    var ticket: ByteArray? = null
        private set

    private val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    private val main = Handler(Looper.getMainLooper())

    init {
        shadowOf(device).setName(station)
        shadowOf(device).setGattConnectionInterceptor(::accept)
    }

    /** One advertisement heard now at [rssi], with the station as the local name. */
    fun advertise(rssi: Int) {
        val name = station.toByteArray()
        val record = ScanRecord.parseFromBytes(byteArrayOf((name.size + 1).toByte(), 0x09) + name)
        val result = ScanResult(device, 1, 1, 0, 255, 127, rssi, 0, record, SystemClock.elapsedRealtimeNanos())
        for (scan in shadowOf(adapter.bluetoothLeScanner).scanCallbacks) scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val nonceCharacteristic = BluetoothGattCharacteristic(NONCE, WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val saltCharacteristic = BluetoothGattCharacteristic(SALT, WRITE or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ)
        saltCharacteristic.value = salt
        val service = BluetoothGattService(BleTouchpointViewModel.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(nonceCharacteristic)
        service.addCharacteristic(saltCharacteristic)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(nonceCharacteristic)
        shadow.allowCharacteristicNotification(saltCharacteristic)
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                exchange += if (newState == BluetoothProfile.STATE_CONNECTED) "connect" else "disconnect"
                main.post { app.onConnectionStateChange(gatt, status, newState) }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                exchange += "discover"
                main.post { app.onServicesDiscovered(gatt, status) }
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                if (c.uuid == NONCE) nonce = c.value.clone() else ticket = c.value.clone()
                exchange += if (c.uuid == NONCE) "write nonce" else "write ticket"
                main.post { app.onCharacteristicWrite(gatt, c, status) }
            }

            override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
                exchange += "read salt"
                main.post { app.onCharacteristicRead(gatt, c, value, status) }
            }
        })
        main.post { shadow.notifyConnection(device.address) }
    }

    companion object {
        private var count = 0
        private const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY
        val NONCE: UUID = UUID.fromString("0BAB9B66-8F0A-4FC2-91CE-C7E1D964D305")
        val SALT: UUID = UUID.fromString("87A2F5BC-3A03-11E9-B210-D663BD873D93")
    }
}
