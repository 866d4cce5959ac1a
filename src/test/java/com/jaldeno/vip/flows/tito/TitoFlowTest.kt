/*
 * Drives the paper-voucher redemption flow under Robolectric against the shared test server, from
 * signing in to reading the result screen. The helpers open TitoFlowActivity either straight from
 * an intent or through the dashboard, pick casino M1 and an amount, and then the tests redeem a
 * number by a simulated barcode or by typing it. Everything a test asserts is read from the result
 * screen's title and subtitle and from the server's balance for the one patron. Balances build up
 * within a test: 50 at the start, plus 25 makes 75, plus 40 makes 115. The last test skips the
 * screens and points a VoucherRedeemer at a closed port to count its retries.
 */
package com.jaldeno.vip.flows.tito

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding3.ActionEditBinding
import app.binding3.AutoCompleteActionBinding
import app.binding3.LayoutBinding
import app.binding3.LottieActionBinding
import app.debug.ErrorStore
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import app.voucher.VoucherRedeemer
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.internal.module.DataCaptureInitProvider
import com.jaldeno.vip.R
import com.jaldeno.vip.SharedVipServer
import com.jaldeno.vip.dashboard.binding
import com.jaldeno.vip.dashboard.scanForHalfASecond
import com.jaldeno.vip.dashboard.settled
import com.jaldeno.vip.dashboard.started
import com.jaldeno.vip.flows.tito.redeemtito.RedeemTitoFragment
import com.jaldeno.vip.flows.tito.redeemtito.TitoManualEntry
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.resumedMainActivity
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signIn
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.typeOnPad
import com.jaldeno.vip.viewmodels.AuthManager
import java.net.ServerSocket
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import tito.TitoViewModel

/** Job 10: redeem a paper voucher, scanned or typed, from the app's start against the VIP server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TitoFlowTest : SharedVipServer() {
    /**
     * Every helper uses this one number, so all flows in a test act on the same patron account and
     * balance.
     */
    private val phone = "+17025550100"

    /** Signs in and opens the flow as the dashboard's Redeem Voucher does when no casino was found by beacon. */
    private fun startFlow(): TitoFlowActivity {
        // The patron is added with 50.0 only when the server has none, so a second call in the
        // same test keeps the balance the first redemption changed, as
        // aRedeemedOrLockedVoucherIsRefusedWithTheServersReason needs.
        if (server.patron(phone) == null) server.addPatron(phone, "1234", balance = 50.0)
        signIn(GlobalContext.get().get(), phone)
        // The barcode library's init provider and the camera permission are set up before the
        // activity is built, because the flow reaches a scan screen that uses barcode capture.
        Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // With both extras null no casino is chosen, so the flow opens on SelectCasinoFragment,
        // which pickCasinoAndAmount casts to.
        val intent = Intent(RuntimeEnvironment.getApplication(), TitoFlowActivity::class.java).putExtras(bundleOf("mid" to null, "findType" to null))
        // setup() takes the activity through create, start and resume, so its first screen is
        // already attached when it is returned.
        return Robolectric.buildActivity(TitoFlowActivity::class.java, intent).setup().get()
    }

    /** From the app's start: the PIN, the dashboard (no casino heard), then its Redeem Voucher button. */
    private fun fromDashboard(): TitoFlowActivity {
        // Only the first call in a test goes through the PIN and the dashboard; a later call finds
        // MainActivity resumed and only presses the button again.
        if (resumedMainActivity() == null) {
            server.addPatron(phone, "1234", balance = 50.0).termsAccepted = Date()
            // The beacon scan runs with no beacon heard, which leaves the dashboard with no casino
            // before the unlock.
            scanForHalfASecond(); signInAndUnlock(server, phone); settled()
            Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        }
        // In the dashboard's binding the Redeem Voucher button is closeButton; the activity below
        // is built from the intent that started() returns, so it gets whatever extras the
        // dashboard set.
        binding().closeButton.performClick()
        return Robolectric.buildActivity(TitoFlowActivity::class.java, started()).setup().get()
    }

    private fun TitoFlowActivity.screen(): Fragment {
        // Drains the main looper so pending fragment transactions are applied before the shown
        // fragment is read; the !! fails the test when no screen is shown.
        shadowOf(Looper.getMainLooper()).idle()
        return shownScreen(this)!!
    }

    /**
     * The caller's type argument picks the binding class, so asking for the wrong one fails when
     * the result is used, and a view with no data binding fails on !!.
     */
    private fun <T : androidx.databinding.ViewDataBinding> Fragment.binding(): T = DataBindingUtil.getBinding(requireView())!!

    /** Picks the casino in the drop-down and types the amount on the amount screen (EnterVoucherAmountFragment). */
    private fun TitoFlowActivity.pickCasinoAndAmount(amount: Float) {
        val select = screen() as SelectCasinoFragment
        val field = select.binding<AutoCompleteActionBinding>().autoCompleteField
        // The drop-down's adapter is filled asynchronously, so the tap waits for it.
        idleUntil { field.adapter != null }
        field.onItemClickListener.onItemClick(ListView(this).apply { adapter = field.adapter }, null, 0, 0L)
        assertTrue(select.binding<AutoCompleteActionBinding>().actionButton.isEnabled)
        // The fragment's view model is read through Kotlin's hidden lazy delegate field; value
        // returns the instance the fragment uses, so the asserts below see what the screens wrote
        // into it.
        val flow = (ReflectionHelpers.getField<kotlin.Lazy<TitoViewModel>>(select, "casinoViewModel\$delegate")).value
        assertEquals("M1", flow.merchantId)
        select.binding<AutoCompleteActionBinding>().actionButton.performClick()
        idleUntil { screen() is EnterVoucherAmountFragment }
        // %.0f drops the decimals, so 25f is typed on the pad as the digits 25.
        typeOnPad(this, "%.0f".format(amount))
        (screen() as EnterVoucherAmountFragment).binding<LayoutBinding>().innerBinding.actionButton.performClick()
        // The same view model object now holds the confirmed amount, which the redeem step sends.
        assertEquals(amount, flow.amount)
    }

    private fun TitoFlowActivity.outcome(): String {
        val redeem = screen() as RedeemTitoFragment
        val binding = redeem.binding<LottieActionBinding>()
        // An enabled action button is taken as the sign that the redemption answer has arrived and
        // been shown.
        idleUntil { binding.actionButton.isEnabled }
        // The answer comes back as "title / subtitle", the form every assertion compares against.
        return "${binding.title.text} / ${binding.subtitle.text}"
    }

    @Test
    fun aScannedAndATypedVoucherAreRedeemedIntoTheBalance() {
        var activity = fromDashboard()
        activity.pickCasinoAndAmount(25f)
        val scan = activity.screen() as ScanTitoTicketFragment
        // An 18-digit Interleaved 2 of 5 code goes to the capture object directly, with no camera
        // frame, and matches the voucher seeded for 25.0.
        ReflectionHelpers.getField<BarcodeCapture>(scan, "barcodeCapture").recognize(Barcode(Symbology.INTERLEAVED_TWO_OF_FIVE, "100000000000000001"))
        assertEquals("Voucher redeemed / \$25.00 was added to your balance.", activity.outcome())
        // 50 + 25 = 75.
        assertEquals(75.0, server.balance(phone)!!, 0.001)

        // The second call reuses the resumed dashboard and redeems a typed number from a fresh
        // TitoFlowActivity.
        activity = fromDashboard()
        activity.pickCasinoAndAmount(40f)
        // The scan screen's flow action button opens the manual entry screen.
        activity.screen().requireView().findViewById<View>(R.id.flow_action_button)!!.performClick()
        val entry = activity.screen() as TitoManualEntry
        val binding = entry.binding<ActionEditBinding>()
        binding.input.setText("100000000000000002")
        binding.actionButton.performClick()
        assertEquals("Voucher redeemed / \$40.00 was added to your balance.", activity.outcome())
        // 75 + 40 = 115.
        assertEquals(115.0, server.balance(phone)!!, 0.001)
    }

    /** Redeems a typed voucher [number] for [amount] through the flow and returns what the last screen says. */
    private fun redeemTyped(number: String, amount: Float): String {
        val activity = startFlow()
        activity.pickCasinoAndAmount(amount)
        // Calling handleClick with the fragment opens the manual entry screen, whose
        // ActionEditBinding is read on the next line.
        ScanTitoTicketFragment.handleClick(activity.screen() as ScanTitoTicketFragment)
        val binding = activity.screen().binding<ActionEditBinding>()
        binding.input.setText(number)
        binding.actionButton.performClick()
        return activity.outcome()
    }

    @Test
    fun aVoucherNumberIsTakenAtEighteenCharactersOrAfterTheScannedTilde() {
        val activity = startFlow()
        activity.pickCasinoAndAmount(10f)
        val scan = activity.screen() as ScanTitoTicketFragment
        val capture = ReflectionHelpers.getField<BarcodeCapture>(scan, "barcodeCapture")
        val flow = ScanTitoTicketFragment.getViewModel(scan)
        // Only Interleaved 2 of 5 is enabled: a QR code is not reported.
        assertFalse(capture.recognize(Barcode(Symbology.QR, "100000000000000005")))
        ScanTitoTicketFragment.handleClick(scan)
        val binding = activity.screen().binding<ActionEditBinding>()
        assertFalse(binding.actionButton.isEnabled)
        binding.input.setText("10000000000000000")
        assertFalse(binding.actionButton.isEnabled)
        assertEquals("10000000000000000", flow.ticketNumber)
        // At eighteen characters the button turns on.
        binding.input.setText("100000000000000005")
        assertTrue(binding.actionButton.isEnabled)

        // Back returns from manual entry to a scan screen, which is fetched again because it may
        // be a new fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = activity.screen() as ScanTitoTicketFragment
        // Only the characters after the tilde become the ticket number.
        ReflectionHelpers.getField<BarcodeCapture>(again, "barcodeCapture").recognize(Barcode(Symbology.INTERLEAVED_TWO_OF_FIVE, "VCH~100000000000000006"))
        assertEquals("100000000000000006", flow.ticketNumber)
    }

    @Test
    fun aRedeemedOrLockedVoucherIsRefusedWithTheServersReason() {
        // This voucher is added by this test alone, so its second redemption is the only one the
        // server refuses as already used.
        server.addVoucher("100000000000000007", 15.0, "M1")
        assertEquals("Voucher redeemed / \$15.00 was added to your balance.", redeemTyped("100000000000000007", 15f))
        // The balance is taken after the one accepted redemption; both refusals below must leave
        // it unchanged.
        val balance = server.balance(phone)!!
        assertEquals("The voucher could not be redeemed / Please contact casino staff for assistance. Error code 0 / HTTP 409",
            redeemTyped("100000000000000007", 15f))
        server.patron(phone)!!.locked = true
        // A locked account (403, code 137) gets the generic text.
        assertEquals("The voucher could not be redeemed / Something went wrong. Please try again later.", redeemTyped("100000000000000008", 5f))
        // The lock is lifted again because the server and the patron are shared with the class's
        // other tests.
        server.patron(phone)!!.locked = false
        assertEquals(balance, server.balance(phone)!!, 0.001)
    }

    @Test
    fun withNoAnswerTheRedemptionIsTriedNineTimes() {
        val context = RuntimeEnvironment.getApplication()
        if (server.patron(phone) == null) server.addPatron(phone, "1234")
        val auth = GlobalContext.get().get<AuthManager>()
        signIn(auth, phone)
        // Binding port 0 gets a free port, and use closes the socket at once, leaving a port
        // nothing listens on, so every connection is refused.
        val dead = ServerSocket(0).use { it.localPort }
        System.setProperty("vip.server", "http://localhost:$dead/")
        val redeemer = VoucherRedeemer(VipRepository(AppPreferences(context), auth, RemoteConfigManager(), ErrorStore(context), context))
        // Dispatchers.Main runs on the Robolectric main looper, so the coroutine only moves
        // forward while the loop below idles that looper.
        val call = CoroutineScope(Dispatchers.Main).async { redeemer.redeem("100000000000000001", "M1", 25f) }
        // Up to 20 seconds of real time; each pass moves the looper's clock on by 500 ms, so the
        // waits between retries elapse in simulated time, and the 5 ms sleep gives the network
        // threads a moment to fail.
        val end = System.currentTimeMillis() + 20_000
        while (!call.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(5)
        }
        System.setProperty("vip.server", server.url)
        val result = runBlocking { call.await() }
        // Code 0 with neither success nor the generic error flag is what a call that never reached
        // a server returns.
        assertEquals(0, result.code)
        assertFalse(result.isSuccessful || result.isGenericError)
        // Eight retries after the first try makes the nine tries the test name counts.
        assertEquals(8, ReflectionHelpers.getField<Int>(redeemer, "retryCount"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun seedServer() {
            // Runs once before the class; M1 with beacon 1 is the casino the flows pick.
            server.addMerchant("M1", "Casino One", beaconId = 1)
            // These two voucher amounts match the 25 and 40 typed in the first test.
            server.addVoucher("100000000000000001", 25.0, "M1")
            server.addVoucher("100000000000000002", 40.0, "M1")
        }
    }
}
