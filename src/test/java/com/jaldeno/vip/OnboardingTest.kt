package com.jaldeno.vip

import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.settings.AppPreferences
import com.jaldeno.vip.flows.onboarding.OnboardingCreatePinFragment
import com.jaldeno.vip.viewmodels.PatronViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs 1-3 from the app's start (MainActivity), and the rules of the PIN screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : SharedVipServer() {

    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    /** Starts the app, signs in on the intro as [phone], goes on from the prompt and waits for the create-PIN screen. */
    private fun signInOnIntro(phone: String): FragmentActivity {
        val activity = startApp()
        activity.findViewById<Button>(R.id.header_action_button)!!.performClick()
        answerSignIn(phone, AlertDialog.BUTTON_POSITIVE)
        // The phone check sends both a known and an unknown patron on to the PIN, by the prompt.
        idleUntil { shownScreen(activity) is com.jaldeno.vip.flows.onboarding.OnboardingCreatePinPromptFragment }
        activity.findViewById<Button>(R.id.card_action_button)!!.performClick()
        idleUntil { navController(activity).currentDestination?.id == R.id.onboardingCreatePinFragment && shownScreen(activity) is OnboardingCreatePinFragment }
        return activity
    }

    private fun title(activity: FragmentActivity) = activity.findViewById<TextView>(R.id.title)!!.text.toString()

    private fun submitPin(activity: FragmentActivity, pin: String) {
        typeOnPad(activity, pin)
        val button = activity.findViewById<Button>(R.id.keypad_action_button)!!
        assertTrue(button.isEnabled)
        button.performClick()
    }

    @Test
    fun aKnownPatronSignsInAndTheirPhoneIsCheckedBeforeThePin() {
        server.addPatron("+17025550101", "1234")
        val activity = signInOnIntro("+17025550101")
        assertEquals(activity.getString(R.string.create_pin_title), title(activity))
    }

    @Test
    fun aNewPatronCreatesAPinRegistersTheDeviceAndGoesToTheDashboard() {
        val activity = signInOnIntro("+17025550102")
        // HEAD patrons answered 404: the screen keeps the layout's title and the PIN registers the patron.
        assertEquals(activity.getString(R.string.create_pin_new_title), title(activity))
        typeOnPad(activity, "12")
        assertTrue(!activity.findViewById<Button>(R.id.keypad_action_button)!!.isEnabled)
        submitPin(activity, "34")
        // A registered patron goes on by the completion screen.
        idleUntil { shownScreen(activity) is com.jaldeno.vip.flows.onboarding.OnboardingCompleteFragment }
        activity.findViewById<Button>(R.id.action_button)!!.performClick()
        idleUntil { navController(activity).currentDestination?.id == R.id.dashboardFragment }
        assertEquals("1234", server.patron("+17025550102")!!.pin)
        assertEquals("1234", preferences.pinCode)
    }

    @Test
    fun aKnownPatronOnANewPhoneMustGiveTheirOwnPin() {
        server.addPatron("+17025550103", "1234")
        val activity = signInOnIntro("+17025550103")
        submitPin(activity, "9999")
        // PATCH patrons/device answers 112: the wrong-PIN dialog, nothing stored.
        idleUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.authenticate_failed_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(preferences.pinCode)
    }

    @Test
    fun aPatronRegisteredMeanwhileIsSignedInByTheirPin() {
        val activity = signInOnIntro("+17025550106")
        // HEAD patrons said 404, but the patron registers from another phone before the PIN: POST patrons
        // answers 409 and the PIN registers this device instead (PATCH patrons/device).
        server.addPatron("+17025550106", "1357")
        submitPin(activity, "1357")
        idleUntil { shownScreen(activity) is com.jaldeno.vip.flows.onboarding.OnboardingCompleteFragment }
        assertEquals("1357", preferences.pinCode)
        assertNotNull(server.patron("+17025550106")!!.deviceId)
    }

    @Test
    fun anotherPatronSignedInBeforeThePinIsTurnedAwayAndSignedOut() {
        server.addPatron("+17025550107", "1234")
        val activity = signInOnIntro("+17025550107")
        // A patron the server does not know signs in on this phone before the PIN: PATCH patrons/device
        // answers 132 (wrong identity).
        val auth = org.koin.core.context.GlobalContext.get().get<com.jaldeno.vip.viewmodels.AuthManager>()
        signIn(auth, "+17025550199")
        submitPin(activity, "1234")
        idleUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.authenticate_failed_identity_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idleUntil { auth.phoneNumber == null && shownScreen(activity) !is OnboardingCreatePinFragment }
        assertNull(preferences.pinCode)
    }

    @Test
    fun aReturningPatronUnlocksWithThePin() {
        val activity = signInAndUnlock(server, "+17025550104", "2468")
        assertEquals(0, (activity as com.jaldeno.vip.activities.MainActivity).viewModel.attemptCount)
    }

    @Test
    fun fiveWrongPinsWithoutAVipAccountOfferAResetByCode() {
        server.addPatron("+17025550105", "1234")
        signIn(org.koin.core.context.GlobalContext.get().get(), "+17025550105")
        preferences.setPinCode("1234")
        val activity = startApp()
        val patron = (activity as com.jaldeno.vip.activities.MainActivity).viewModel
        typeOnPad(activity, "1111")
        assertEquals(1, patron.attemptCount)
        assertEquals(R.id.enterPinFragment, navController(activity).currentDestination?.id)
        repeat(4) { typeOnPad(activity, "1111") }
        assertEquals(5, patron.attemptCount)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.pin_mismatch_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
