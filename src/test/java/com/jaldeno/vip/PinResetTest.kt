/*
 * Drives the forgotten-PIN reset and the lockout reactivation from MainActivity and
 * PinLockoutActivity, against a VipServer started before each test and stopped after it.
 * startAndMistype seeds the patron, signs them in, stores PIN 1234 and types wrong PINs. dialog
 * waits for a new AlertDialog, and press answers it and drains the looper. codeRequestAnswered and
 * enterSmsCode wait for the code screen, then type the code the server recorded. Each test checks
 * both the server's patron record and the PIN stored in preferences.
 */
package com.jaldeno.vip

import android.Manifest
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.settings.AppPreferences
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.flows.belroza.ChooseMfaFragment
import com.jaldeno.vip.flows.belroza.EnrolledPromptFragment
import com.jaldeno.vip.flows.belroza.EnterAdditionalIdFragment
import com.jaldeno.vip.flows.belroza.EnterLicenseFragment
import com.jaldeno.vip.flows.pinlockout.PinLockoutActivity
import com.jaldeno.vip.pin.ResetPinFragment
import com.jaldeno.vip.sms.SmsVerificationFragment
import com.google.android.material.snackbar.Snackbar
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import phoneverify.PhoneVerificationViewModel
import vipserver.VipServer

/** Jobs 4 (a forgotten PIN reset by SMS code) and 5 (lockout and reactivation) from the app's start, and their rules. */
@RunWith(RobolectricTestRunner::class)
class PinResetTest {
    /**
     * The one phone every test uses. The code screen shows it formatted as +1 702-555-0100.
     */
    private val phone = "+17025550100"
    /**
     * Assigned in setUp, so each test gets a new server.
     */
    private lateinit var server: VipServer
    /**
     * A getter, so every read builds AppPreferences on the current application, which is new for
     * each test.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server = startVipServer()
        // Granted: the code is asked for at once (otherwise the permission request comes first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits until the latest dialog is an AlertDialog that is showing and is not [after]. Passing
     * the dialog that was already up makes the call wait for the next one instead of returning the
     * old one at once.
     */
    private fun dialog(after: android.app.Dialog? = null): AlertDialog {
        idleUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The dialogs here are answered by their neutral button. Idling afterwards runs the work the
     * click posts before the caller's next assertion.
     */
    private fun press(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The app's start for a signed-in patron with PIN 1234 stored (known to the server if [known]); [wrong] wrong PINs typed on the PIN entry. */
    private fun startAndMistype(wrong: Int, known: Boolean = true): FragmentActivity {
        // Adds the patron only if the server lacks it, so a repeated call adds no duplicate. known
        // = false leaves the server without the patron.
        if (known && server.patron(phone) == null) server.addPatron(phone, "1234")
        signIn(GlobalContext.get().get(), phone)
        preferences.setPinCode("1234")
        val activity = startApp()
        // Each "1111" differs from the stored 1234, so every call counts as one wrong attempt.
        // With 5, the reset dialog follows.
        repeat(wrong) { typeOnPad(activity, "1111") }
        return activity
    }

    /**
     * Finds the delete key by its label rather than by id. first throws if no Button carries that
     * text.
     */
    private fun deleteKey(activity: FragmentActivity) =
        allViews(activity.window.decorView).filterIsInstance<Button>().first { it.text == activity.getString(R.string.vipp_delete) }

    /** Waits until the code screen has the answer to its request for a code (the entry id the code is verified under) and the wrong PIN's note is gone. */
    private fun codeRequestAnswered(activity: FragmentActivity) = idleUntil {
        // Advances the clock 100 ms on every round, so delayed work such as the snackbar going
        // away can finish. The condition then reads the screen's private lazy viewModel field by
        // reflection; .value creates it if it has not been created yet.
        runFor(100)
        (shownScreen(activity) as? SmsVerificationFragment)
            ?.let { ReflectionHelpers.getField<Lazy<PhoneVerificationViewModel>>(it, "viewModel").value.needsEntryIdLive.value } == true &&
            allViews(activity.window.decorView).none { it is Snackbar.SnackbarLayout }
    }

    /** Types the SMS code the server sent on the code screen and verifies it. */
    private fun enterSmsCode(activity: FragmentActivity) {
        codeRequestAnswered(activity)
        // The code screen must name the phone the code was sent to.
        assertTrue(allViews(activity.window.decorView).any { (it as? TextView)?.text?.toString() == "Verify code sent to +1 702-555-0100" })
        // !! fails the test if the server recorded no code for the phone.
        typeOnPad(activity, server.smsCode(phone)!!)
        touch(activity.findViewById(R.id.number_pad_action_button)!!)
    }

    @Test
    fun aForgottenPinIsResetByTheSmsCodeAndUnlocksTheApp() {
        val activity = startAndMistype(5)
        // After five wrong PINs the dialog offers a reset, and pressing it asks the server for a
        // code.
        press(dialog())
        enterSmsCode(activity)
        idleUntil { shownScreen(activity) is ResetPinFragment }
        typeOnPad(activity, "5678")
        // Kept so that dialog(before) waits for the dialog the click raises, not the one already
        // known.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<Button>(R.id.keypad_action_button)!!.performClick()
        val done = dialog(before)
        // The title is compared with the reset_pin_error_title string, while the server and
        // preferences both already hold the new PIN 5678.
        assertEquals(activity.getString(R.string.reset_pin_error_title), done.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("5678", server.patron(phone)!!.pin)
        assertEquals("5678", preferences.pinCode)
        // OK starts the app again on the PIN entry, where the new PIN unlocks it.
        press(done)
        // nextStartedActivity takes the intent the press started, and a new MainActivity is built
        // from it.
        val restart = shadowOf(activity).nextStartedActivity
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        showAnimations(again)
        typeOnPad(again, "5678")
        // Time is advanced on each round so the unlock's timed work reaches the dashboard.
        idleUntil { runFor(100); navController(again).currentDestination?.id == R.id.dashboardFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aWrongSmsCodeIsClearedAndRefusedANewCodeCanBeAskedForAndTheNewPinNeedsFourDigits() {
        val activity = startAndMistype(5)
        press(dialog())
        codeRequestAnswered(activity)
        val first = server.smsCode(phone)!!
        val code = allViews(shownScreen(activity)!!.requireView()).filterIsInstance<EditText>().single()
        // Picks a code that always differs from the one sent: 222222 when the sent code is 111111,
        // otherwise 111111.
        typeOnPad(activity, if (first == "111111") "222222" else "111111")
        touch(activity.findViewById(R.id.number_pad_action_button)!!)
        // PUT verificationcodes refuses (403): the field is emptied and the refusal shown.
        val refused = dialog()
        // The single EditText captured before submitting must be empty after the refusal.
        assertEquals("", code.text.toString())
        assertTrue(refused.findViewById<TextView>(android.R.id.message)!!.text.contains("HTTP 403"))
        press(refused)
        // Asks for a new code, then waits until the server's recorded code differs from the first
        // one.
        touch(activity.findViewById(R.id.secondary_number_button)!!)
        idleUntil { server.smsCode(phone) != first }
        assertEquals(activity.getString(R.string.sms_code_sent), ShadowToast.getTextOfLatestToast())
        enterSmsCode(activity)
        idleUntil { runFor(100); shownScreen(activity) is ResetPinFragment }
        // Continue only with four digits; delete empties the last one typed.
        val digits = allViews(shownScreen(activity)!!.requireView()).filterIsInstance<EditText>()
        val next = activity.findViewById<Button>(R.id.keypad_action_button)!!
        typeOnPad(activity, "12")
        // Two digits fill the first two boxes. Deleting clears the 2, and "345" then fills the
        // rest, giving 1, 3, 4, 5.
        assertEquals(listOf("1", "2", "", ""), digits.map { it.text.toString() })
        deleteKey(activity).performClick()
        typeOnPad(activity, "345")
        assertEquals(listOf("1", "3", "4", "5"), digits.map { it.text.toString() })
        assertTrue(next.isEnabled)
        // One delete leaves three digits, which disables the button again.
        deleteKey(activity).performClick()
        assertTrue(!next.isEnabled)
    }

    @Test
    fun aPatronTheServerDoesNotKnowGetsNoCodeAndTheAppCloses() {
        // The patron is signed in locally but unknown to the server.
        val activity = startAndMistype(5, known = false)
        val reset = dialog()
        press(reset)
        // POST verificationcodes answers 404: no code, the patron is sent to the casino.
        val failed = dialog(reset)
        assertEquals("Something went wrong", failed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The server recorded no code, since it refused the request.
        assertEquals(null, server.smsCode(phone))
        press(failed)
        // Answering the failure dialog finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fiveWrongPinsOfAVipPatronLockTheAppAndReactivationSetsANewPin() {
        // The patron's vipNumber matches the member's last value, which links the two on the
        // server.
        server.addPatron(phone, "1234").vipNumber = "VIP-0001"
        server.addMember(VipServer.Member("D1234567", "NV", phone, "6789", "patron@example.com", "VIP-0001"))
        // The start loads the patron (a server call); the fifth wrong PIN reads its VIP Preferred account.
        val main = startAndMistype(4) as MainActivity
        idleUntil { main.viewModel.patronResponse.value != null }
        typeOnPad(main, "1111")
        // The fifth wrong PIN starts PinLockoutActivity and finishes MainActivity.
        val lockoutIntent = shadowOf(main).nextStartedActivity
        assertEquals(PinLockoutActivity::class.java.name, lockoutIntent.component!!.className)
        assertTrue(main.isFinishing)

        val lockout = Robolectric.buildActivity(PinLockoutActivity::class.java, lockoutIntent).setup().get()
        // The lockout clears the patron's vipNumber on the server, and the last assertion sees it
        // set back to VIP-0001.
        idleUntil { server.patron(phone)!!.vipNumber == null }
        lockout.findViewById<Button>(R.id.activateAccount)!!.performClick()
        // Linking again, as BelroZaFlowActivity does: licence and state, the additional ID, the MFA code by SMS.
        idleUntil { shownScreen(lockout) is EnrolledPromptFragment }
        lockout.findViewById<View>(R.id.vipp_decline_button)!!.performClick()
        idleUntil { shownScreen(lockout) is EnterLicenseFragment }
        lockout.findViewById<EditText>(R.id.license_number_input)!!.setText("D1234567")
        lockout.findViewById<View>(R.id.state_input)!!.performClick()
        // The state picker is a list dialog, and its item is chosen by label.
        val states = dialog().listView
        states.performItemClick(null, (0 until states.count).first { states.getItemAtPosition(it) == "Nevada" }, 0)
        lockout.findViewById<View>(R.id.enter_license_button)!!.performClick()
        idleUntil { shownScreen(lockout) is EnterAdditionalIdFragment }
        lockout.findViewById<EditText>(R.id.name_input)!!.setText("0100")
        lockout.findViewById<EditText>(R.id.email_input)!!.setText("6789")
        lockout.findViewById<View>(R.id.submit_button)!!.performClick()
        idleUntil { shownScreen(lockout) is ChooseMfaFragment }
        val targets = lockout.findViewById<RecyclerView>(R.id.mfa_recycler_view)!!
        // Measured and laid out by hand: without a layout, findViewHolderForAdapterPosition
        // returns null. Position 1 is the second target.
        targets.measure(0, 0); targets.layout(0, 0, 1000, 1000)
        targets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { shownScreen(lockout) is com.jaldeno.vip.flows.pinlockout.VerifyMfaFragment }
        typeOnPad(lockout, server.mfaCode()!!)
        lockout.findViewById<Button>(R.id.number_pad_action_button)!!.performClick()

        // The SMS code, then the new PIN; the app starts again.
        enterSmsCode(lockout)
        idleUntil { shownScreen(lockout) is com.jaldeno.vip.flows.pinlockout.ResetPinFragment }
        typeOnPad(lockout, "2468")
        lockout.findViewById<Button>(R.id.keypad_action_button)!!.performClick()
        // peek leaves the intent in place, and the next line takes it.
        idleUntil { shadowOf(lockout).peekNextStartedActivity() != null }
        val restart = shadowOf(lockout).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals("2468", server.patron(phone)!!.pin)
        assertEquals("2468", preferences.pinCode)
        assertEquals("VIP-0001", server.patron(phone)!!.vipNumber)
    }
}
