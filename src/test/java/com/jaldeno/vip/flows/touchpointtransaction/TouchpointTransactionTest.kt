package com.jaldeno.vip.flows.touchpointtransaction

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.internal.module.DataCaptureInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jaldeno.vip.R
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.signIn
import com.jaldeno.vip.viewmodels.AuthManager
import com.jaldeno.vip.viewmodels.TransactionType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import touchpointdevice.TouchpointDevice
import vipserver.VipServer

/** Jobs 8 and 9: credit to a slot or table, cash-out, started as the dashboard starts them. */
@RunWith(RobolectricTestRunner::class)
class TouchpointTransactionTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer

    @Before
    fun setUp() {
        server = VipServer.start()
        System.setProperty("vip.server", server.url)
        server.addMerchant("M1", "Casino One", beaconId = 1, maxTitoAmount = 500.0)
        for ((tag, type) in listOf("SLOT1" to "Slot", "TABLE1" to "Table", "KIOSK1" to "Kiosk", "CAGE1" to "Cage")) server.addTouchpoint(tag, type, "M1")
        server.addPatron(phone, "1234", balance = 100.0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_location_scan_millis" to 3000L,
            "config_location_scan_devices" to 3L, "config_analytics_scan_attempt_window_seconds" to 30L))
        // Signed in, and the casino the dashboard found by its beacons.
        signIn(GlobalContext.get().get<AuthManager>(), phone)
        val repository = GlobalContext.get().get<VipRepository>()
        repository.setMerchant(drive { repository.getMerchants() }.value!!.merchants!!.first())
    }

    @After
    fun tearDown() = server.stop()

    private fun start(type: TransactionType): TouchpointTransactionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TouchpointTransactionActivity::class.java)
            .putExtra("transactionType", type)
        return Robolectric.buildActivity(TouchpointTransactionActivity::class.java, intent).setup().get()
    }

    private fun TouchpointTransactionActivity.screen(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun TouchpointTransactionActivity.waitFor(screen: Class<*>): Fragment {
        idleUntil { screen.isInstance(screen()) && screen().view != null }
        return screen()
    }

    private fun scan(fragment: Fragment, code: String) =
        ReflectionHelpers.getField<BarcodeCapture>(fragment, "barcodeCapture").recognize(Barcode(Symbology.QR, code))

    private fun Fragment.button(label: String): Button {
        val found = ArrayList<View>()
        requireView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        return found.single { (it as Button).text == label && it.isShown } as Button
    }

    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun TouchpointTransactionActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aQuickAmountGoesToASlotOverBluetoothAndToATable() {
        val slot = TouchpointDevice("Slot SLOT1")
        var activity = start(TransactionType.Play)
        var amounts = activity.waitFor(SelectQuickAmountFragment::class.java)
        idleUntil { activity.text(R.id.summary_title) == "Available: $100.00" }
        amounts.button("$20").performClick()
        var scanner = activity.waitFor(ScanQrFragment::class.java)
        scan(scanner, "VIP~SLOT1")
        idleUntil { activity.text(R.id.progress_label) == activity.getString(R.string.scan_code_slot_message) }
        repeat(3) { slot.advertise(rssi = -50) }
        later(600)                                   // the readings are counted: the slot is the strongest
        scan(scanner, "VIP~SLOT1")                   // the second scan
        activity.waitFor(TransferTicketFragment::class.java)
        idleUntil { activity.text(R.id.title) == "Credits sent" }
        assertEquals(80.0, server.balance(phone)!!, 0.001)
        assertEquals(listOf("connect", "discover", "write nonce", "read salt", "write ticket", "disconnect"), slot.exchange)
        assertEquals(18, String(slot.ticket!!).length)

        activity = start(TransactionType.Play)
        amounts = activity.waitFor(SelectQuickAmountFragment::class.java)
        idleUntil { activity.text(R.id.summary_title)?.startsWith("Available") == true }
        amounts.button("$40").performClick()
        scanner = activity.waitFor(ScanQrFragment::class.java)
        scan(scanner, "VIP~TABLE1")
        idleUntil { ReflectionHelpers.getField<BarcodeCapture>(scanner, "barcodeCapture").isEnabled }   // a table needs no signal check
        scan(scanner, "VIP~TABLE1")
        activity.waitFor(TransferTicketFragment::class.java)
        idleUntil { activity.text(R.id.title) == "$40.00 sent to the table" }
        assertEquals(40.0, server.balance(phone)!!, 0.001)
        assertEquals(listOf("SLOT1", "TABLE1"), server.patron(phone)!!.transactions.map { it.get("TouchpointIdTag").asString })
    }
}
