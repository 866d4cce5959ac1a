/*
 * Drives the credit-to-touchpoint flow (Play) and the kiosk and cage cash-out flows under
 * Robolectric. Each test starts its own server in setUp and stops it in tearDown. The seed is
 * casino M1 with a $50 ticket limit, one touchpoint of each kind and a patron with $100, and the
 * casino is selected in the repository before any screen opens. The helpers open
 * TouchpointTransactionActivity directly or through the dashboard's buttons, choose an amount, and
 * hand QR codes to the scan screen's barcode capture. The order is: a first scan; for a slot only,
 * a Bluetooth signal-reading window against simulated TouchpointDevice stations; then a second
 * scan that leads to the transfer screen.
 */
package com.jaldeno.vip.flows.touchpointtransaction

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.internal.module.DataCaptureInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jaldeno.vip.R
import com.jaldeno.vip.dashboard.binding
import com.jaldeno.vip.dashboard.hearBeacon
import com.jaldeno.vip.dashboard.settled
import com.jaldeno.vip.dashboard.started
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.resumedMainActivity
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signIn
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.startVipServer
import com.jaldeno.vip.typeOnPad
import com.jaldeno.vip.viewmodels.AuthManager
import com.jaldeno.vip.viewmodels.TransactionType
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import touchpointdevice.TouchpointDevice
import vipserver.VipServer

/** Jobs 8 (credit to a slot or a table) and 9 (cash out at a cage) from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class TouchpointTransactionTest {
    private val phone = "+17025550100"
    /**
     * Replaced in each setUp, so no balance or log carries over between tests.
     */
    private lateinit var server: VipServer

    @Before
    fun setUp() {
        server = startVipServer()
        server.addMerchant("M1", "Casino One", beaconId = 1, maxTitoAmount = 50.0)
        // One touchpoint of each kind, all in M1, so the tests can scan a matching kind, a wrong
        // kind or an unknown tag.
        for ((tag, type) in listOf("SLOT1" to "Slot", "TABLE1" to "Table", "KIOSK1" to "Kiosk", "CAGE1" to "Cage")) server.addTouchpoint(tag, type, "M1")
        server.addPatron(phone, "1234", balance = 100.0).termsAccepted = Date()
        val app = RuntimeEnvironment.getApplication()
        // Bluetooth is switched on and all four permissions granted before any activity is built,
        // so each flow starts with scanning allowed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
        // The slot tests follow these values: three advertisements match the device count of 3,
        // and later(3000) runs to the end of the 3000 ms reading window.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_location_scan_millis" to 3000L,
            "config_location_scan_devices" to 3L, "config_analytics_scan_attempt_window_seconds" to 30L))
        // Signed in, and the casino the dashboard found by its beacons.
        signIn(GlobalContext.get().get<AuthManager>(), phone)
        val repository = GlobalContext.get().get<VipRepository>()
        // The server lists only M1, so first() selects the casino the dashboard would otherwise
        // have found by its beacon.
        repository.setMerchant(drive { repository.getMerchants() }.value!!.merchants!!.first())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * This skips the dashboard: the transactionType extra alone chooses the flow.
     */
    private fun start(type: TransactionType): TouchpointTransactionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TouchpointTransactionActivity::class.java)
            .putExtra("transactionType", type)
        return Robolectric.buildActivity(TouchpointTransactionActivity::class.java, intent).setup().get()
    }

    /** From the app's start: the PIN, the dashboard (the casino heard by its beacon), then its button for [type]. */
    private fun fromDashboard(type: TransactionType): TouchpointTransactionActivity {
        // Only the first call in a test signs in; beacon 1 is M1's beaconId, so the dashboard
        // finds that casino.
        if (resumedMainActivity() == null) { hearBeacon(1); signInAndUnlock(server, phone); settled() }
        if (type == TransactionType.Play) binding().primaryButton.performClick()
        else binding().rightButton.performClick().also {   // the cash-out sheet
            // In the cash-out sheet CageWithdrawal taps cashout_container and every other non-Play
            // type taps cash_container.
            ShadowDialog.getLatestDialog().findViewById<View>(if (type == TransactionType.CageWithdrawal) R.id.cashout_container else R.id.cash_container)!!.performClick()
        }
        return Robolectric.buildActivity(TouchpointTransactionActivity::class.java, started()).setup().get()
    }

    /** Types [digits] on the custom amount's keypad and continues; the screen. */
    private fun TouchpointTransactionActivity.customAmount(digits: String): Fragment {
        // The keypad fragment is returned so a caller can later check that the same screen is
        // still shown.
        val keypad = waitFor(EnterCustomAmountFragment::class.java)
        typeOnPad(this, digits)
        keypad.button("Continue").performClick()
        return keypad
    }

    private fun TouchpointTransactionActivity.screen(): Fragment = shownScreen(this)!!

    private fun TouchpointTransactionActivity.waitFor(screen: Class<*>): Fragment {
        // A screen counts as ready only once it has a view, because the button lookups call
        // requireView.
        idleUntil { screen.isInstance(screen()) && screen().view != null }
        return screen()
    }

    /**
     * Every code is sent as QR, the only symbology these flows are fed here.
     */
    private fun scan(scanner: Fragment, code: String) = capture(scanner).recognize(Barcode(Symbology.QR, code))

    private fun Fragment.button(label: String): Button {
        val found = ArrayList<View>()
        requireView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        // single fails the test when no visible Button, or more than one, carries exactly the
        // label.
        return found.single { (it as Button).text == label && it.isShown } as Button
    }

    /** Opens the flow ([activity]: as the dashboard does), picks [amount] and returns the scan screen. */
    private fun scanScreen(amount: String, activity: TouchpointTransactionActivity = start(TransactionType.Play)): Pair<TouchpointTransactionActivity, Fragment> {
        val amounts = activity.waitFor(SelectQuickAmountFragment::class.java)
        // The tap waits until the summary shows the balance line.
        idleUntil { activity.text(R.id.summary_title)?.startsWith("Available") == true }
        amounts.button(amount).performClick()
        return activity to activity.waitFor(ScanQrFragment::class.java)
    }

    private fun capture(scanner: Fragment) = ReflectionHelpers.getField<BarcodeCapture>(scanner, "barcodeCapture")

    /** The dialog showing now, with its message. */
    private fun dialog(): Pair<AlertDialog, String> {
        // Waits until the latest dialog is showing; the message is read from the platform's
        // standard message view.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog to dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything that falls due.
     */
    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Null when the view is absent, so idleUntil checks just keep waiting.
     */
    private fun TouchpointTransactionActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aQuickAmountGoesToASlotOverBluetoothAndAnotherAmountToATable() {
        // The simulated slot station exists before the flow starts, and its exchange list records
        // every Bluetooth step the app takes with it.
        val slot = TouchpointDevice("Slot SLOT1")
        val (activity, scanner) = scanScreen("$20", fromDashboard(TransactionType.Play))
        // The first scan of a slot starts the signal check, shown by the progress label on the
        // next line.
        scan(scanner, "VIP~SLOT1")
        idleUntil { activity.text(R.id.progress_label) == activity.getString(R.string.scan_code_slot_message) }
        repeat(3) { slot.advertise(rssi = -50) }
        later(600)                                   // three readings, all the slot's: the signal check passes
        scan(scanner, "VIP~SLOT1")                   // the second scan
        activity.waitFor(TransferTicketFragment::class.java)
        idleUntil { activity.text(R.id.title) == "Credits sent" }
        // 100 − 20 = 80.
        assertEquals(80.0, server.balance(phone)!!, 0.001)
        // The app connects, swaps a nonce and a salt, and writes the ticket before disconnecting,
        // in exactly this order.
        assertEquals(listOf("connect", "discover", "write nonce", "read salt", "write ticket", "disconnect"), slot.exchange)
        assertEquals(18, String(slot.ticket!!).length)   // the ticket number the server issued

        // The dashboard is still resumed, so this second flow starts without signing in again.
        val atTable = fromDashboard(TransactionType.Play)
        atTable.waitFor(SelectQuickAmountFragment::class.java).button("Other amount").performClick()
        atTable.customAmount("40")
        val tableScanner = atTable.waitFor(ScanQrFragment::class.java)
        scan(tableScanner, "VIP~TABLE1")
        idleUntil { capture(tableScanner).isEnabled }   // a table needs no signal check
        scan(tableScanner, "VIP~TABLE1")
        atTable.waitFor(TransferTicketFragment::class.java)
        idleUntil { atTable.text(R.id.title) == "$40.00 sent to the table" }
        // 80 − 40 = 40.
        assertEquals(40.0, server.balance(phone)!!, 0.001)
        // The server keeps the patron's transactions in order, so the slot credit comes before the
        // table one.
        assertEquals(listOf("SLOT1", "TABLE1"), server.patron(phone)!!.transactions.map { it.get("TouchpointIdTag").asString })
    }

    @Test
    fun aCashOutAtTheCageTakesTheTypedAmount() {
        // For the cage, the sheet goes straight to the keypad, with no quick amounts.
        val activity = fromDashboard(TransactionType.CageWithdrawal)
        activity.waitFor(EnterCustomAmountFragment::class.java)
        idleUntil { activity.text(R.id.subtitle_view) == "Available: $100.00" }
        activity.customAmount("60")                       // above the casino's ticket limit of $50
        val (limit, _) = dialog()
        assertEquals("You can send at most $50.00 at once", limit.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        limit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idleUntil { activity.text(R.id.number_pad_container) == "0" }   // the amount is cleared
        // 35 is within both the $50 limit and the $100 balance, so the flow goes on to scanning.
        activity.customAmount("35")
        val scanner = activity.waitFor(ScanQrFragment::class.java)
        scan(scanner, "VIP~CAGE1")
        idleUntil { capture(scanner).isEnabled }       // a cage needs no signal check
        scan(scanner, "VIP~CAGE1")
        activity.waitFor(TransferTicketFragment::class.java)
        idleUntil { activity.text(R.id.title) == "$35.00 cashed out" }
        // 100 − 35 = 65.
        assertEquals(65.0, server.balance(phone)!!, 0.001)
    }

    @Test
    fun aTypedAmountAboveTheBalanceOrAKioskTicketsLimitIsClearedOnTheKeypad() {
        val activity = start(TransactionType.KioskWithdrawal)
        idleUntil { activity.text(R.id.subtitle_view) == "Available: $100.00" }
        // 120 is above the $100 balance, so the balance dialog comes first.
        val keypad = activity.customAmount("120")
        val (insufficient, available) = dialog()
        assertEquals("You have $100.00 available.", available)
        insufficient.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idleUntil { activity.text(R.id.number_pad_container) == "0" }   // the amount is cleared
        activity.customAmount("60")                                     // above the casino's limit of $50
        // Without this wait dialog() could return the balance dialog that is still the latest one.
        idleUntil { ShadowDialog.getLatestDialog() != insufficient }
        val (limit, message) = dialog()
        assertEquals("A kiosk ticket holds at most $50.00", limit.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("A larger amount can be cashed out at the cage.", message)
        // Both refusals leave the very same keypad fragment on screen.
        assertTrue(activity.screen() === keypad)
    }

    @Test
    fun anAmountAboveTheBalanceOrTheTicketLimitStaysOnTheAmounts() {
        // A $30 balance makes $40 too much while staying under the $50 limit.
        server.patron(phone)!!.balance = 30.0
        val activity = start(TransactionType.Play)
        val amounts = activity.waitFor(SelectQuickAmountFragment::class.java)
        idleUntil { activity.text(R.id.summary_title) == "Available: $30.00" }
        amounts.button("$40").performClick()
        val (insufficient, available) = dialog()
        assertEquals("You have $30.00 available.", available)
        // Dismissing, rather than pressing a button, is enough to keep the quick amounts on
        // screen.
        insufficient.dismiss()
        amounts.button("$100").performClick()       // above the casino's limit of $50
        idleUntil { ShadowDialog.getLatestDialog() != insufficient }
        // $100 is above both the $30 balance and the $50 limit, and the dialog shown last is the
        // limit one.
        val limit = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals("You can send at most $50.00 at once", limit.text.toString())
        assertTrue(activity.screen() is SelectQuickAmountFragment)
    }

    @Test
    fun aTouchpointOfAnotherKindOrAnUnknownOneSendsThePatronBackToTheAmounts() {
        val (activity, scanner) = scanScreen("$20")
        scan(scanner, "VIP~KIOSK1")                 // Play takes a slot or a table
        val (wrongKind, message) = dialog()
        assertEquals(activity.getString(R.string.redeem_qr_scan_error_message), message)
        // The neutral button returns to the quick amounts, where $20 is picked again.
        wrongKind.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        val scanner2 = activity.waitFor(SelectQuickAmountFragment::class.java).let { it.button("$20").performClick(); activity.waitFor(ScanQrFragment::class.java) }
        scan(scanner2, "VIP~NOPE")
        // An unknown tag gets the server's 404 with error code 0.
        assertEquals("Please contact casino staff for assistance. Error code 0 / HTTP 404", dialog().second)
    }

    @Test
    fun aStrongerStationThanTheScannedSlotEndsInTheWeakSignalDialogAndAFirstScanAgain() {
        // Two stations are heard; the unscanned neighbour is 40 dB stronger than the scanned slot.
        val slot = TouchpointDevice("Slot SLOT1")
        val neighbour = TouchpointDevice("Slot SLOT2")
        val (activity, scanner) = scanScreen("$20")
        scan(scanner, "VIP~SLOT1")
        idleUntil { activity.text(R.id.progress_label) == activity.getString(R.string.scan_code_slot_message) }
        slot.advertise(rssi = -80)
        neighbour.advertise(rssi = -40)
        later(3000)                                 // the reading window ends
        val (weak, message) = dialog()
        assertEquals("Expected device not found", message)
        // The logs are read while holding the server's lock; the refused signal check shows up
        // there as a WeakTouchpointSignal entry.
        idleUntil { synchronized(server) { server.logs.any { it.get("type")?.asString == "WeakTouchpointSignal" } } }
        weak.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idleUntil { capture(scanner).isEnabled }         // the first scan again
        // An empty exchange shows that no Bluetooth connection to the slot was made.
        assertEquals(emptyList<String>(), slot.exchange)
    }

    @Test
    fun withBluetoothPausedTheWeakSignalDialogListsTheStationsStrongestFirst() {
        val (activity, scanner) = scanScreen("$20")
        (scanner as ScanQrFragment).scanViewModel.isPaused = true     // the settings screen's switch
        scan(scanner, "VIP~SLOT1")
        idleUntil { activity.text(R.id.progress_label) == activity.getString(R.string.scan_code_slot_message) }
        TouchpointDevice("Slot SLOT1").advertise(rssi = -80)
        TouchpointDevice("Slot SLOT2").advertise(rssi = -40)
        later(3000)
        // With scanning paused, the weak-signal dialog carries a device list, and its adapter is
        // filled after the window ends.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.device_list)?.adapter != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.device_list)!!
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The header row comes first, then the stations strongest first: −40 before −80, each
        // heard once.
        assertEquals(listOf("Device Strength Count", "Slot SLOT2 -40.0 1", "Slot SLOT1 -80.0 1"), (0 until adapter.itemCount).map { row ->
            val view = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, row) }.itemView
            listOf(R.id.device_name, R.id.device_strength, R.id.device_count).joinToString(" ") { view.findViewById<TextView>(it)!!.text }
        })
    }

    @Test
    fun aLockedAccountEndsTheTransferWithTheServersMessage() {
        val (activity, scanner) = scanScreen("$20")
        scan(scanner, "VIP~TABLE1")
        idleUntil { capture(scanner).isEnabled }
        // The lock comes after the first scan and before the second, so the refusal arrives on the
        // transfer screen.
        server.patron(phone)!!.locked = true
        scan(scanner, "VIP~TABLE1")
        activity.waitFor(TransferTicketFragment::class.java)
        idleUntil { activity.text(R.id.title) == activity.getString(R.string.error_title) }
        assertEquals("Please contact casino staff for assistance. Error code 137 / HTTP 403", activity.text(R.id.subtitle))
        // The action button stays enabled on the error screen, and the balance is untouched at
        // 100.
        assertTrue(activity.findViewById<View>(R.id.action_button)!!.isEnabled)
        assertEquals(100.0, server.balance(phone)!!, 0.001)
    }
}
