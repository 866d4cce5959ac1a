/*
 * Drives the signed-in dashboard under Robolectric against the shared fake VIP server to check its
 * exceptional rules. Each test seeds the server, signs in, and then reads views, dialogs or the
 * next started activity. Tests that need the dashboard wait with settled() before reading it. The
 * casino-search test feeds simulated Bluetooth LE results and runs the BleTouchpointViewModel from
 * Koin itself. The terms test builds its own PatronViewModel and polls it until both of its loads
 * are in.
 */
package com.jaldeno.vip.dashboard

import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.injection.ActionDispatcher
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.jaldeno.vip.R
import com.jaldeno.vip.SharedVipServer
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.navController
import com.jaldeno.vip.runFor
import com.jaldeno.vip.signIn
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import com.jaldeno.vip.viewmodels.PatronViewModel
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The dashboard's rules: a blocked patron's standing (codes 137, 138, 141), location services off, the casino search's choice, the terms' expiry. */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest : SharedVipServer() {

    /**
     * Runs before each test so every casino search ends within half a second of simulated time,
     * which settled() then idles through.
     */
    @Before
    fun setUp() { scanForHalfASecond() }

    @Test
    fun aLockedPatronIsToldOfTheirStandingAndStartsNothing() {
        // The server locks the account: its money calls answer 137 and the patron is out of good standing.
        server.addPatron("+17025550121", "1234", balance = 10.0).locked = true
        signInAndUnlock(server, "+17025550121")
        // settled() idles the main looper in 100 ms steps until the progress view is gone, so the
        // checks below see the loaded dashboard.
        settled()
        // In DashboardTest this button starts TitoFlowActivity; here, for a locked patron, it must
        // show the standing message instead.
        binding().closeButton.performClick()
        assertEquals(dashboard().getString(R.string.patron_bad_standing_message), dialogMessage())
        // started() takes Robolectric's next started activity, so null means the tap launched
        // nothing.
        assertNull(started())
    }

    @Test
    fun aSuspendedPatronSeesNoFundsAndNoTabsAndTapsDoNothing() {
        server.addPatron("+17025550122", "1234", balance = 10.0).suspended = true
        // The cast to MainActivity gives access to the bottom navigation's binding.
        val activity = signInAndUnlock(server, "+17025550122") as MainActivity
        settled()
        // GET patrons answered 403 with 138.
        assertEquals(View.INVISIBLE, binding().availableFunds.visibility)
        val tabs = activity.binding.bottomNavigation.menu
        // The OR makes the check fail if either tab 1 or tab 2 is still enabled.
        assertFalse(tabs.getItem(1).isEnabled || tabs.getItem(2).isEnabled)
        // Dialogs shown so far are counted, so the comparison after the tap proves the tap opened
        // none, unlike the locked case.
        val dialogs = ShadowDialog.getShownDialogs().size
        binding().closeButton.performClick()
        assertNull(started())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aCardErrorSignsThePatronOutAndGoesBackToTheStart() {
        server.addPatron("+17025550123", "1234", balance = 10.0).cardError = true
        // The dashboard's GET patrons is answered 403 with 141: the app leaves it at once.
        val activity = signInAndUnlock(server, "+17025550123", until = R.id.onboardingIntroFragment) as MainActivity
        // The sign-in helper is told to stop at onboardingIntroFragment rather than the dashboard;
        // a hidden bottom navigation confirms the main tabs are gone.
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)
    }

    @Test
    fun locationServicesTurnedOffOfferTheirSwitch() {
        signInAndUnlock(server, "+17025550126")
        settled()
        // Where Google services run, the dashboard's location-settings check fails with a resolvable refusal.
        val switch = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; this one opens
        // the system location settings.
        val pending = PendingIntent.getActivity(dashboard().requireContext(), 0, switch, PendingIntent.FLAG_IMMUTABLE)
        // The failure is delivered by hand to an ActionDispatcher on the dashboard, with the
        // resolution's PendingIntent inside.
        ActionDispatcher(dashboard(), 1, dashboard()).onFailure(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, pending)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The click's work is posted to the main looper, so it is idled before the activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the last intent-sender request, and it must carry the resolution's
        // own PendingIntent.
        assertEquals(pending.intentSender, shadowOf(dashboard().requireActivity()).lastIntentSenderRequest.intentSender)
    }

    @Test
    fun theCasinoIsTheOneHeardStrongestOnAverageUnlessATouchpointBeaconNamesIt() {
        // Merchants M2, M3 and M4, each with a beacon major equal to its number.
        for (id in 2..4) server.addMerchant("M$id", "Casino $id", beaconId = id)
        server.addPatron("+17025550124", "1234")
        // Sign-in only, without unlock: the search is run directly, so no dashboard is needed.
        signIn(GlobalContext.get().get(), "+17025550124")
        // Devices named "3" and "4" stand for casinos 3 and 4. Casino 3 is heard at -80 and -40
        // from two addresses, and casino 4 once at -55.
        hearDevice("3", -80, "00:00:00:00:00:31")
        hearDevice("3", -40, "00:00:00:00:00:32")
        hearDevice("4", -55, "00:00:00:00:00:41")
        val search = GlobalContext.get().get<BleTouchpointViewModel>()
        // find() runs one whole scan. The callback sets done, the loop advances the clock 100 ms
        // at a time until it is set, and then the chosen merchant's customerId is read.
        fun find(): String? {
            var done = false
            // A new bare Fragment is enough; only the callback's firing is used.
            search.startScan(Fragment()) { _, _, _ -> done = true }
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done }
            return search.selectedMerchant?.customerId
        }
        // Casino 3 was heard loudest once, but casino 4 is louder on average (-55 against -60).
        assertEquals("M4", find())
        // The shadow scanner keeps earlier results, so the devices are still heard, and the beacon
        // with major 2 must win over them.
        hearBeacon(2)
        assertEquals("M2", find())
        // findType is read after the beacon scan and must be BLUETOOTH.
        assertEquals(MerchantsResponse.FindType.BLUETOOTH, search.findType)
    }

    @Test
    fun termsCountAsAcceptedOnlyWhenAcceptedAfterTheirLastChange() {
        val patron = server.addPatron("+17025550125", "1234")
        signIn(GlobalContext.get().get(), "+17025550125")
        // Milliseconds in one day, used to place the two dates one or two days back.
        val day = 86_400_000L
        // Sets the acceptance and change dates, then builds a new PatronViewModel from Koin so no
        // earlier result carries over.
        fun acceptedAfterExpiry(accepted: Date?, changed: Date): Boolean {
            patron.termsAccepted = accepted
            server.termsModified = changed
            val model = PatronViewModel(GlobalContext.get().get(), GlobalContext.get().get())
            model.loadTermsExpiryDate()
            model.refreshPatron(false)
            // Waits for both loads: isLoading false after refreshPatron, and termsExpiryDate, read
            // by reflection, set by loadTermsExpiryDate.
            idleUntil { model.isLoading.value == false && ReflectionHelpers.getField<Date?>(model, "termsExpiryDate") != null }
            return model.isTermsAcceptedAfterExpiry
        }
        val now = System.currentTimeMillis()
        // Accepted one day ago, changed two days ago: accepted after the change, so true.
        assertTrue(acceptedAfterExpiry(Date(now - day), Date(now - 2 * day)))
        // Accepted two days ago, before the change one day ago, so false.
        assertFalse(acceptedAfterExpiry(Date(now - 2 * day), Date(now - day)))
        // Never accepted, so false.
        assertFalse(acceptedAfterExpiry(null, Date(now - day)))
    }
}
