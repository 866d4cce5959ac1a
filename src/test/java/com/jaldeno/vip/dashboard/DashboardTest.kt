/*
 * Runs the dashboard's main paths under Robolectric, once for each screen size that the
 * parameterized OnTwoScreenSizes base supplies. Tests seed the fake server with messages,
 * merchants that carry beacon ids, and patrons, and most make a beacon heard. They then sign in
 * and unlock, wait with settled(), and read the dashboard's binding and the Intents its taps
 * start. The terms change date is set once for the class to a day back. A patron whose
 * termsAccepted is now therefore goes straight to the flows, while one without it meets the terms
 * first.
 */
package com.jaldeno.vip.dashboard

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.theme.BrandingViewModel
import com.google.gson.JsonObject
import com.jaldeno.vip.R
import com.jaldeno.vip.OnTwoScreenSizes
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.flows.funding.FundingFlowActivity
import com.jaldeno.vip.flows.tito.TitoFlowActivity
import com.jaldeno.vip.flows.touchpointtransaction.TouchpointTransactionActivity
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.touch
import com.jaldeno.vip.showsWhole
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.terms.TermsActivity
import com.jaldeno.vip.viewmodels.TransactionType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 6, 7, 16 and 21 from the app's start (the dashboard after the PIN), and the flows its taps start. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DashboardTest(size: String) : OnTwoScreenSizes(size) {

    /**
     * Each parameterized run keeps the casino search to half a second.
     */
    @Before
    fun setUp() { scanForHalfASecond() }

    @Test
    fun theDashboardShowsTheBalanceAndTheServersMessages() {
        // A message with StatusCode 0 and key PlayDisabled; its Message text is what the Play
        // dialog must show.
        server.messages.add(JsonObject().apply { addProperty("StatusCode", 0); addProperty("MessageKey", "PlayDisabled"); addProperty("Message", "No casino found yet") })
        server.addPatron("+17025550110", "1234", balance = 1234.56)
        signInAndUnlock(server, "+17025550110")
        settled()
        // A balance of 1234.56 is split in two: the whole dollars grouped as "1,234" in the
        // subtitle and the cents "56" in the title.
        assertEquals("1,234", binding().subtitleText.text.toString())
        assertEquals("56", binding().titleText.text.toString())
        // No casino was found: Play is off and says why, in the server's words.
        touch(binding().primaryButton)
        assertEquals("No casino found yet", dialogMessage())
        assertNull(started())
    }

    @Test
    fun aTouchpointBeaconPicksTheCasinoAndItsBranding() {
        server.addMerchant("M7", "Beacon Casino", beaconId = 7, primaryColor = "AA2200", secondaryColor = "551100")
        // The beacon is heard before sign-in, so the dashboard's first search already finds M7.
        hearBeacon(7)
        signInAndUnlock(server, "+17025550111")
        settled()
        assertEquals("M7", GlobalContext.get().get<BrandingViewModel>().currentBranding.name)
        // Six-digit hex colours are applied fully opaque: AA2200 becomes 0xFFAA2200 on the
        // background, and the secondary colour 551100 goes to the status bar.
        assertEquals(0xFFAA2200.toInt(), (binding().root.background as ColorDrawable).color)
        assertEquals(0xFF551100.toInt(), dashboard().requireActivity().window.statusBarColor)
    }

    @Test
    fun theButtonsStartTheFlowsWithTheirExtras() {
        server.addMerchant("M8", "Casino Eight", beaconId = 8)
        // Accepted now, after the class's change date, so the buttons go straight to their flows
        // instead of TermsActivity.
        server.addPatron("+17025550112", "1234", balance = 80.0).apply { termsAccepted = Date(); vipNumber = "VIP-8" }
        hearBeacon(8)
        signInAndUnlock(server, "+17025550112")
        settled()
        // tap() touches a view, takes the next started Intent and checks its target class before
        // returning it.
        fun tap(view: View, flow: Class<*>): Intent = touch(view).let { started()!!.also { assertEquals(flow.name, it.component!!.className) } }

        assertEquals(TransactionType.Play, tap(binding().primaryButton, TouchpointTransactionActivity::class.java).getSerializableExtra("transactionType"))
        // The close button starts the voucher flow with the casino's id under mid and how the
        // casino was found under findType.
        val voucher = tap(binding().closeButton, TitoFlowActivity::class.java)
        assertEquals("M8", voucher.getStringExtra("mid"))
        assertEquals(MerchantsResponse.FindType.BLUETOOTH, voucher.getSerializableExtra("findType"))
        tap(binding().leftButton, FundingFlowActivity::class.java)
        // The right button's sheet is reopened on each round because a tap on a row closes it. The
        // cash row must start a kiosk withdrawal and the cashout row a cage withdrawal.
        for ((row, type) in listOf(R.id.cash_container to TransactionType.KioskWithdrawal, R.id.cashout_container to TransactionType.CageWithdrawal)) {
            touch(binding().rightButton)
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(type, tap(sheet.findViewById<View>(row)!!, TouchpointTransactionActivity::class.java).getSerializableExtra("transactionType"))
            assertFalse(sheet.isShowing)
        }
    }

    @Test
    fun termsNotYetAcceptedComeFirstAndAcceptingThemGoesOnToTheFlow() {
        server.addMerchant("M6", "Casino Six", beaconId = 6)
        hearBeacon(6)
        server.addPatron("+17025550113", "1234", balance = 50.0)
        signInAndUnlock(server, "+17025550113")
        settled()
        // This patron has no termsAccepted, so Play opens TermsActivity and passes
        // TouchpointTransactionActivity along as its destination.
        touch(binding().primaryButton)
        val terms = started()!!
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)
        assertEquals(TouchpointTransactionActivity::class.java, terms.getSerializableExtra("destinationActivity"))

        // The terms screen is built from that very Intent, so it gets the same extras.
        val activity = Robolectric.buildActivity(TermsActivity::class.java, terms).setup().get()
        showsWhole(activity.findViewById(R.id.value_text)!!)
        touch(activity.findViewById(R.id.web_action_button)!!)
        // Accepting finishes the terms screen. The server must then hold an acceptance, and the
        // destination must start with Play.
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
        // For a gainEnrolled patron, the funds dialog has an enrolment row, and tapping that row
        // starts a dial Intent.
        binding().availableFunds.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.enrollment_layout)!!.performClick()
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected URI has a space after "tel:", exactly as built here.
        assertEquals("tel: " + dashboard().getString(R.string.gain_enrollment_phone_number), dial.data.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun seedServer() {
            // 86,400,000 ms is one day; this runs once for the class, before any size's tests.
            server.termsModified = Date(System.currentTimeMillis() - 86_400_000)
        }
    }
}
