package com.jaldeno.vip

import android.Manifest
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.settings.AppPreferences
import com.jaldeno.vip.pin.ResetPinFragment
import com.jaldeno.vip.sms.SmsVerificationFragment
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
import vipserver.VipServer

/** Jobs 4 (a forgotten PIN reset by SMS code) and 5 (lockout and reactivation) from the app's start, and their rules. */
@RunWith(RobolectricTestRunner::class)
class PinResetTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server = VipServer.start()
        System.setProperty("vip.server", server.url)
        // Granted: the code is asked for at once (otherwise the permission request comes first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
    }

    @After
    fun tearDown() = server.stop()

    private fun dialog(after: android.app.Dialog? = null): AlertDialog {
        idleUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it != after && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun press(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The app's start for a signed-in patron with PIN 1234 stored; [wrong] wrong PINs typed on the PIN entry. */
    private fun startAndMistype(wrong: Int): FragmentActivity {
        if (server.patron(phone) == null) server.addPatron(phone, "1234")
        signIn(GlobalContext.get().get(), phone)
        preferences.setPinCode("1234")
        val activity = startApp()
        repeat(wrong) { typeOnPad(activity, "1111") }
        return activity
    }

    /** Types the SMS code the server sent on the code screen and verifies it. */
    private fun enterSmsCode(activity: FragmentActivity, code: String) {
        idleUntil { shownScreen(activity) is SmsVerificationFragment }
        assertTrue(allViews(activity.window.decorView).any { (it as? TextView)?.text?.toString() == "Verify code sent to +1 702-555-0100" })
        typeOnPad(activity, code)
        activity.findViewById<Button>(R.id.number_pad_action_button)!!.performClick()
    }

    @Test
    fun aForgottenPinIsResetByTheSmsCodeAndUnlocksTheApp() {
        val activity = startAndMistype(5)
        press(dialog())
        enterSmsCode(activity, server.smsCode(phone)!!)
        idleUntil { shownScreen(activity) is ResetPinFragment }
        typeOnPad(activity, "5678")
        activity.findViewById<Button>(R.id.keypad_action_button)!!.performClick()
        val done = dialog(ShadowDialog.getLatestDialog())
        assertEquals(activity.getString(R.string.reset_pin_error_title), done.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("5678", server.patron(phone)!!.pin)
        assertEquals("5678", preferences.pinCode)
        // OK starts the app again on the PIN entry, where the new PIN unlocks it.
        press(done)
        val restart = shadowOf(activity).nextStartedActivity
        val again = Robolectric.buildActivity(com.jaldeno.vip.activities.MainActivity::class.java, restart).setup().get()
        showAnimations(again)
        typeOnPad(again, "5678")
        idleUntil { runFor(100); navController(again).currentDestination?.id == R.id.dashboardFragment }
    }
}
