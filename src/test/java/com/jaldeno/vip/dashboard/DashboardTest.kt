package com.jaldeno.vip.dashboard

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.theme.BrandingViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.flows.funding.FundingFlowActivity
import com.jaldeno.vip.flows.tito.TitoFlowActivity
import com.jaldeno.vip.flows.touchpointtransaction.TouchpointTransactionActivity
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.resumedMainActivity
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signIn
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.terms.TermsActivity
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import com.jaldeno.vip.viewmodels.TransactionType
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Date
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vipserver.VipServer

/** Jobs 6, 7, 16 and 21 from the app's start (the dashboard after the PIN), what its taps start, and its rules. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private fun dashboard() = shownScreen(resumedMainActivity()!!) as DashboardFragment

    private fun binding() = DashboardFragment.bindingOf(dashboard())

    /** Lets the clock run until the casino search and the patron's load are over and the buttons are set. */
    private fun settled() = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching { binding().progress.visibility == View.GONE }.getOrDefault(false)
    }

    private fun started(): Intent? = shadowOf(dashboard().requireActivity()).nextStartedActivity

    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** What Robolectric's Bluetooth LE scanner reports to every scan from now on: [record] heard at [rssi]. */
    private fun hear(record: ByteArray, rssi: Int, address: String = "00:11:22:33:44:55") {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), rssi, 0L))
    }

    /** An iBeacon of the touchpoints' UUID whose major is [major], as a touchpoint at the casino sends it. */
    private fun hearBeacon(major: Int) {
        val uuid = UUID.fromString(BleTouchpointViewModel.getTouchpointIdentifier())
        hear(ByteBuffer.allocate(30).put(byteArrayOf(2, 1, 6, 26, -1, 0x4C, 0, 2, 0x15)).putLong(uuid.mostSignificantBits)
            .putLong(uuid.leastSignificantBits).putShort(major.toShort()).putShort(1).put(-59).array(), -60)
    }

    /** Another device around, advertising only its name. */
    private fun hearDevice(name: String, rssi: Int, address: String) = hear(byteArrayOf((name.length + 1).toByte(), 9) + name.toByteArray(), rssi, address)

    @Before
    fun scanForHalfASecond() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_location_scan_millis" to 500L))
    }

    @Test
    fun theDashboardShowsTheBalanceAndTheServersMessages() {
        server.messages.add(JsonObject().apply { addProperty("StatusCode", 0); addProperty("MessageKey", "PlayDisabled"); addProperty("Message", "No casino found yet") })
        server.addPatron("+17025550110", "1234", balance = 1234.56)
        signInAndUnlock(server, "+17025550110")
        settled()
        assertEquals("1,234", binding().subtitleText.text.toString())
        assertEquals("56", binding().titleText.text.toString())
        // No casino was found: Play is off and says why, in the server's words.
        binding().primaryButton.performClick()
        assertEquals("No casino found yet", dialogMessage())
        assertNull(started())
    }

    @Test
    fun aTouchpointBeaconPicksTheCasinoAndItsBranding() {
        server.addMerchant("M7", "Beacon Casino", beaconId = 7, primaryColor = "AA2200", secondaryColor = "551100")
        hearBeacon(7)
        signInAndUnlock(server, "+17025550111")
        settled()
        assertEquals("M7", GlobalContext.get().get<BrandingViewModel>().currentBranding.name)
        assertEquals(0xFFAA2200.toInt(), (binding().root.background as ColorDrawable).color)
        assertEquals(0xFF551100.toInt(), dashboard().requireActivity().window.statusBarColor)
    }

    @Test
    fun theButtonsStartTheFlowsWithTheirExtras() {
        server.addMerchant("M8", "Casino Eight", beaconId = 8)
        server.addPatron("+17025550112", "1234", balance = 80.0).apply { termsAccepted = Date(); vipNumber = "VIP-8" }
        hearBeacon(8)
        signInAndUnlock(server, "+17025550112")
        settled()
        fun tap(view: View, flow: Class<*>): Intent = view.performClick().let { started()!!.also { assertEquals(flow.name, it.component!!.className) } }

        assertEquals(TransactionType.Play, tap(binding().primaryButton, TouchpointTransactionActivity::class.java).getSerializableExtra("transactionType"))
        val voucher = tap(binding().closeButton, TitoFlowActivity::class.java)
        assertEquals("M8", voucher.getStringExtra("mid"))
        assertEquals(MerchantsResponse.FindType.BLUETOOTH, voucher.getSerializableExtra("findType"))
        tap(binding().leftButton, FundingFlowActivity::class.java)
        for ((row, type) in listOf(R.id.cash_container to TransactionType.KioskWithdrawal, R.id.cashout_container to TransactionType.CageWithdrawal)) {
            binding().rightButton.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(type, tap(sheet.findViewById<View>(row)!!, TouchpointTransactionActivity::class.java).getSerializableExtra("transactionType"))
            assertFalse(sheet.isShowing)
        }
    }

    @Test
    fun termsNotYetAcceptedComeFirstAndAcceptingThemGoesOnToTheFlow() {
        server.addMerchant("M6", "Casino Six", beaconId = 6)
        hearBeacon(6)
        signInAndUnlock(server, "+17025550113")
        settled()
        binding().primaryButton.performClick()
        val terms = started()!!
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)
        assertEquals(TouchpointTransactionActivity::class.java, terms.getSerializableExtra("destinationActivity"))

        val activity = Robolectric.buildActivity(TermsActivity::class.java, terms).setup().get()
        activity.findViewById<View>(R.id.web_action_button)!!.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(true, server.patron("+17025550113")!!.termsAccepted != null)
        val flow = shadowOf(activity).nextStartedActivity
        assertEquals(TouchpointTransactionActivity::class.java.name, flow.component!!.className)
        assertEquals(TransactionType.Play, flow.getSerializableExtra("transactionType"))
    }

    @Test
    fun aGainEnrolledPatronsFundsOfferTheEnrolmentLine() {
        server.addMerchant("M5", "Casino Five", beaconId = 5)
        server.addPatron("+17025550114", "1234", balance = 20.0).gainEnrolled = true
        hearBeacon(5)
        signInAndUnlock(server, "+17025550114")
        settled()
        binding().availableFunds.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.enrollment_layout)!!.performClick()
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel: " + dashboard().getString(R.string.gain_enrollment_phone_number), dial.data.toString())
    }

    companion object {
        lateinit var server: VipServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = VipServer.start()
            server.termsModified = Date(System.currentTimeMillis() - 86_400_000)
            System.setProperty("vip.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
