/*
 * Walks the VIP-number linking flow from the dashboard through BelroZaFlowActivity's screens,
 * against a new fake VIP server for each test. setUp seeds one casino and a patron with accepted
 * terms and no VIP number. It also adds a member record that the entered details must match,
 * grants the camera and creates the barcode library's init provider. start() opens the flow from
 * the dashboard. screen() and waitFor() idle the main looper before reading the shown fragment, so
 * each step sees navigation done before it touches views. Tests cover a scanned-then-typed
 * licence, barcode parsing on its own, refusals with their codes, and lockout after wrong codes.
 */
package com.jaldeno.vip.flows.belroza

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.belroza.ui.FragmentActivityProvider
import app.belroza.ui.LinkViewModelProvider
import app.belroza.ui.MfaLinkViewModel
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.internal.module.DataCaptureInitProvider
import com.jaldeno.vip.R
import com.jaldeno.vip.dashboard.binding
import com.jaldeno.vip.dashboard.hearBeacon
import com.jaldeno.vip.dashboard.scanForHalfASecond
import com.jaldeno.vip.dashboard.settled
import com.jaldeno.vip.dashboard.started
import com.jaldeno.vip.drive
import com.jaldeno.vip.flows.funding.FundingFlowActivity
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signIn
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.startVipServer
import com.jaldeno.vip.viewmodels.AuthManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.Date
import vipserver.VipServer

/** Job 14 from the app's start: the dashboard's transfer button starts linking for a patron without a VIP number. */
@RunWith(RobolectricTestRunner::class)
class LinkVipPreferredTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer
    /**
     * Assigned by start(); the parsing test never calls it and so never touches this.
     */
    private lateinit var flow: ActivityController<BelroZaFlowActivity>

    @Before
    fun setUp() {
        // A new server for each test, stopped again in tearDown.
        server = startVipServer()
        // Terms changed a day ago and the patron accepted them now, so the transfer button does
        // not stop at the terms.
        server.termsModified = Date(System.currentTimeMillis() - 86_400_000)
        server.addMerchant("M1", "Casino", beaconId = 1)
        server.addPatron(phone, "1234", balance = 20.0).termsAccepted = Date()
        // The member to link. Its last field is the VIP number that the first test expects the
        // patron to hold once linked.
        server.addMember(VipServer.Member("D1234567", "NV", phone, "6789", "patron@example.com", "VIP-0001"))
        signIn(GlobalContext.get().get<AuthManager>(), phone)
        val app = RuntimeEnvironment.getApplication()
        // Granted up front for the licence scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The barcode library's init provider is created under this authority before any capture
        // is used.
        Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
    }

    @After
    fun tearDown() = server.stop()

    /** From the app's start: the dashboard finds the casino by its beacon, its transfer button starts the flow. */
    private fun start() {
        // A half-second search and beacon 1 make the dashboard pick M1 before the button is
        // tapped.
        scanForHalfASecond(); hearBeacon(1)
        signInAndUnlock(server, phone); settled()
        // For this patron without a VIP number, the left button must start BelroZaFlowActivity, as
        // checked below.
        binding().leftButton.performClick()
        val intent = started()!!
        assertEquals(BelroZaFlowActivity::class.java.name, intent.component!!.className)
        // The flow is built from the dashboard's own Intent, so it gets the same extras.
        flow = Robolectric.buildActivity(BelroZaFlowActivity::class.java, intent).setup()
    }

    /** Fills the view model the flow's screens share with the member's details and validates them. */
    private fun validate() {
        // The view model comes through the same provider the screens use, keyed off the current
        // screen. Values set here are therefore the ones later screens read.
        val vm = LinkViewModelProvider(screen(), FragmentActivityProvider(screen(), 0), 0).invoke() as MfaLinkViewModel
        // The values the typed path enters: the member's licence, Nevada, and the two digit
        // fields.
        vm.username = "D1234567"; vm.selectCountry("Nevada"); vm.phoneNumber = "0100"; vm.pin = "6789"
        // For these matching details validateAll must come back flagged; the parsing test expects
        // unflagged for an unknown state.
        assertTrue(drive { vm.validateAll() }.isFlagged)
    }

    /** Presses the error dialog's one button (its listener runs from the main looper). */
    private fun ok(dialog: AlertDialog) {
        // The error dialogs use their neutral button as OK.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun dialog(): AlertDialog {
        // Polls until the latest dialog is an AlertDialog that is showing, so a dialog posted a
        // moment ago is not missed.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun screen(): Fragment {
        // Idling first lets any pending navigation land before the shown fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shownScreen(flow.get())!!
    }

    private inline fun <reified T : Fragment> waitFor(): T {
        // Repeats screen() until the shown fragment is a T, then returns it cast.
        idleUntil { screen() is T }
        return screen() as T
    }

    /**
     * The !! makes a missing id fail at once with a NullPointerException.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Collects every Button under a view, depth first; number-pad keys are then found by their
     * label.
     */
    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOfNotNull(view as? Button)

    @Test
    fun aPatronScansOneLicenceTypesAnotherVerifiesTheCodeAndIsLinked() {
        start()
        // Submit on the enrolled prompt leads to the licence scan.
        waitFor<EnrolledPromptFragment>().view<View>(R.id.submit_button).performClick()
        val scan = waitFor<ScanLicenseFragment>()
        // The capture is taken from the scan screen's frameSource field by reflection and handed a
        // PDF417 barcode directly, so no camera frames are needed.
        val capture = ReflectionHelpers.getField<BarcodeCapture>(scan, "frameSource")
        assertTrue(capture.recognize(Barcode(Symbology.PDF417, "@\n\u001e\rANSI 636014080102DL00410288ZC03290015DLDAQX7654321\nDCSROE\nDAJCA\n")))

        val enter = waitFor<EnterLicenseFragment>()
        // The scanned barcode fills in both the licence number and the state's full name.
        assertEquals("X7654321", enter.view<EditText>(R.id.license_number_input).text.toString())
        assertEquals("California", enter.view<EditText>(R.id.state_input).text.toString())
        // The licence is then overwritten with the member's and the state changed to Nevada, so
        // the link matches the member.
        enter.view<EditText>(R.id.license_number_input).setText("D1234567")
        enter.view<View>(R.id.state_input).performClick()
        val states = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The state list is a dialog; Nevada's position is found by its text and clicked.
        states.performItemClick(null, (0 until states.count).first { states.getItemAtPosition(it) == "Nevada" }, 0)
        enter.view<View>(R.id.enter_license_button).performClick()

        val more = waitFor<EnterAdditionalIdFragment>()
        // name_input and email_input get the same two values validate() sets as phoneNumber and
        // pin.
        more.view<EditText>(R.id.name_input).setText("0100")
        more.view<EditText>(R.id.email_input).setText("6789")
        more.view<View>(R.id.submit_button).performClick()

        val choose = waitFor<ChooseMfaFragment>()
        val targets = choose.view<RecyclerView>(R.id.mfa_recycler_view)
        // Measured and laid out by hand so that the RecyclerView creates view holders to click.
        targets.measure(0, 0); targets.layout(0, 0, 1000, 1000)
        // Row 1 is the Sms target in the order the last test checks, so the code goes to the
        // phone.
        targets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val verify = waitFor<VerifyMfaFragment>()
        val pad = buttons(verify.requireView())
        // Each digit of the code the server issued is pressed on the pad, found by its label.
        server.mfaCode()!!.forEach { digit -> pad.first { it.text == digit.toString() }.performClick() }
        verify.view<View>(R.id.number_pad_action_button).performClick()

        val linked = waitFor<VippLinkedFragment>()
        // Reaching the linked screen means the server has given the patron the member's VIP
        // number.
        assertEquals("VIP-0001", server.patron(phone)!!.vipNumber)
        // The linked screen goes on to funding (ClickHandler kind 9) and ends the linking flow.
        linked.view<View>(R.id.action_button).performClick()
        assertEquals(FundingFlowActivity::class.java.name, shadowOf(flow.get()).nextStartedActivity.component!!.className)
        assertTrue(flow.get().isFinishing)
    }

    @Test
    fun theLicenceBarcodeGivesNumberAndStateAndAnotherCodeChangesNothing() {
        // Built directly, outside any flow, to test parsing alone.
        val vm = MfaLinkViewModel(GlobalContext.get().get(), RuntimeEnvironment.getApplication())
        // Going by the cases below, input with both a DAQ and a DAJ line returns true and is
        // taken; input lacking either returns false and changes nothing.
        assertTrue(vm.parseInput("@\n\u001e\rANSI 636014080102DL00410288ZC03290015DLDAQX7654321\nDCSROE\nDAJCA\n"))
        assertEquals(listOf("X7654321", "CA", "California"), listOf(vm.username, vm.countryCode, vm.countryName))
        assertFalse(vm.parseInput("DAQ123\nDCSROE\n"))
        assertFalse(vm.parseInput("~SLOT1"))
        // The two refused inputs left the first parse's licence number in place.
        assertEquals("X7654321", vm.username)
        // ZZ is no known state, yet the parse still succeeds and leaves countryName null.
        assertTrue(vm.parseInput("DAQ99\nDAJZZ\n"))
        assertNull(vm.countryName)
        // A state the list does not know leaves no code, so nothing is sent.
        vm.selectCountry("Atlantis"); vm.phoneNumber = "0100"; vm.pin = "6789"
        assertFalse(drive { vm.validateAll() }.isFlagged)
        // The server still has no member for the patron, so no link attempt reached it.
        assertNull(server.patron(phone)!!.member)
    }

    @Test
    fun emptyOrShortFieldsSendNothingAndTheServersRefusalsTakeTheirBranches() {
        start()
        // Declining the scan offer goes straight to typing the licence.
        waitFor<EnrolledPromptFragment>().view<View>(R.id.vipp_decline_button).performClick()
        val enter = waitFor<EnterLicenseFragment>()
        enter.view<EditText>(R.id.license_number_input).setText("D1234567")
        enter.view<View>(R.id.enter_license_button).performClick()
        // With no state chosen, the enter button leaves the licence screen showing.
        assertTrue(screen() is EnterLicenseFragment)
        enter.view<View>(R.id.state_input).performClick()
        val states = dialog().listView
        states.performItemClick(null, (0 until states.count).first { states.getItemAtPosition(it) == "Nevada" }, 0)
        enter.view<View>(R.id.enter_license_button).performClick()

        val more = waitFor<EnterAdditionalIdFragment>()
        // Only three digits in name_input, too short, so the server gets no request.
        more.view<EditText>(R.id.name_input).setText("010")
        more.view<EditText>(R.id.email_input).setText("6789")
        more.view<View>(R.id.submit_button).performClick()
        assertNull(server.patron(phone)!!.member)
        // Wrong SSN digits: the server refuses (422) and the screen stays for another try.
        more.view<EditText>(R.id.name_input).setText("0100")
        more.view<EditText>(R.id.email_input).setText("0000")
        more.view<View>(R.id.submit_button).performClick()
        ok(dialog())
        assertTrue(screen() is EnterAdditionalIdFragment)
        assertFalse(flow.get().isFinishing)
        // No such licence (130): the patron is told, and OK ends the flow.
        EnterAdditionalIdFragment.getViewModel(more).username = "X0000000"
        more.view<EditText>(R.id.email_input).setText("6789")
        more.view<View>(R.id.submit_button).performClick()
        val notFound = dialog()
        assertTrue(notFound.findViewById<TextView>(android.R.id.message)!!.text.contains("130"))
        ok(notFound)
        // OK on the 130 dialog finishes the flow, unlike OK on the 422 dialog.
        assertTrue(flow.get().isFinishing)
    }

    @Test
    fun theChosenMethodGetsTheCodeAndWrongCodesEndInLockout() {
        start()
        // validate() fills the view model, so the choose screen can be reached directly, past the
        // licence screens.
        validate()
        NavHostFragment.findNavController(screen()).navigate(R.id.chooseMfaFragment)
        val rows = waitFor<ChooseMfaFragment>().view<RecyclerView>(R.id.mfa_recycler_view)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val shown = (0..1).map { i -> texts(rows.findViewHolderForAdapterPosition(i)!!.itemView) }
        // Targets are masked: the email keeps its first letter and domain, and the phone only its
        // last four digits.
        assertEquals(listOf(listOf("Email", "p*****@example.com"), listOf("Sms", "+*******0100")), shown)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val verify = waitFor<VerifyMfaFragment>()
        // Picking row 0, the email, is recorded on the server as mfaTarget 1.
        assertEquals(1, server.patron(phone)!!.mfaTarget)
        assertTrue(verify.view<TextView>(R.id.title_text).text.contains("p*****@example.com"))
        // This code surely differs from the real one: 222222 if the real code is 111111, otherwise
        // 111111.
        val wrong = if (server.mfaCode() == "111111") "222222" else "111111"
        var last: AlertDialog? = null
        // Three wrong codes. The first two dialogs are dismissed and the screen stays; the third
        // carries 146 and ends the flow on OK.
        repeat(3) {
            verify.getBinding().amountInput.setText(wrong)
            verify.view<View>(R.id.number_pad_action_button).performClick()
            // Waits for a new showing dialog, not the previous one, since each wrong code brings
            // its own.
            idleUntil { ShadowDialog.getLatestDialog().let { it != last && it.isShowing } }
            last = dialog()
            assertTrue(screen() is VerifyMfaFragment)
            // The third dialog stays open, so the flow can be checked as not yet finishing before
            // its OK.
            if (it < 2) ok(last!!)
        }
        assertFalse(flow.get().isFinishing)
        assertTrue(last!!.findViewById<TextView>(android.R.id.message)!!.text.contains("146"))
        ok(last!!)
        assertTrue(flow.get().isFinishing)
        // Lockout leaves the patron without a VIP number.
        assertNull(server.patron(phone)!!.vipNumber)
    }

    /**
     * Gathers the text of every TextView under a row, depth first, so a row reads as its label and
     * masked target.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
