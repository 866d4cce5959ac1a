/*
 * Checks that an InsufficientFunds event logged by the amount screen is posted to a VipServer, and
 * that a second one is held while the network is reported down. The held event must arrive once
 * the network is reported up again. The test starts its own server, signs in, opens the touchpoint
 * transaction flow, and picks $40 against a $30 balance. Connectivity is faked through
 * Robolectric's ConnectivityManager shadow and a CONNECTIVITY_ACTION broadcast. The finally block
 * stops the server even when an assert fails.
 */
package com.jaldeno.vip.logging

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.jaldeno.vip.R
import com.jaldeno.vip.dashboard.binding
import com.jaldeno.vip.dashboard.casinoFoundByDevices
import com.jaldeno.vip.dashboard.settled
import com.jaldeno.vip.dashboard.started
import com.jaldeno.vip.flows.touchpointtransaction.SelectQuickAmountFragment
import com.jaldeno.vip.flows.touchpointtransaction.TouchpointTransactionActivity
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.runFor
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.startVipServer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import vipserver.VipServer

/** Job 20 from the app's start: an event a screen logs reaches POST logging/mobile, and waits offline for the network. */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    /** Sets the active network and sends the connectivity broadcast the app's NetworkChangeReceiver listens for. */
    private fun network(state: NetworkInfo.State) {
        val context = RuntimeEnvironment.getApplication()
        // DetailedState is looked up by the same name as State, so DISCONNECTED and CONNECTED map
        // one to one, on a Wi-Fi network marked available.
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)
        // The active network is set before the broadcast, so a receiver that asks
        // ConnectivityManager sees the new state.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
    }

    @Test
    fun insufficientFundsOnPlaysAmountsReachTheServerAndWaitOfflineForTheNetwork() {
        val server = startVipServer()
        try {
            server.addMerchant("M1", "Casino One", beaconId = 1)
            server.addPatron("+17025550120", "1234", balance = 30.0).termsAccepted = Date()
            casinoFoundByDevices()
            signInAndUnlock(server, "+17025550120")
            settled()
            binding().primaryButton.performClick()
            // The flow activity is built by hand from the intent that started() returns, since
            // Robolectric records a started activity but does not launch it.
            val flow = Robolectric.buildActivity(TouchpointTransactionActivity::class.java, started()).setup().get()
            val host = flow.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            // found keeps the balance matches from the wait as well, so the Button and isShown
            // filter below is what picks the $40 choice.
            fun forty(): Button {
                val found = ArrayList<View>()
                // A pick is ignored until the balance ($30.00 in the title) has loaded
                idleUntil {
                    (host.childFragmentManager.primaryNavigationFragment as? SelectQuickAmountFragment)?.view
                        ?.findViewsWithText(found, "$30.00", View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty()
                }
                host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewsWithText(found, "$40", View.FIND_VIEWS_WITH_TEXT)
                return found.first { it is Button && it.isShown } as Button
            }
            // The read of server.logs is synchronized on the server object, because requests may
            // be recorded while the test is polling.
            fun insufficient() = synchronized(server) { server.logs.filter { it.get("type").asString == "InsufficientFunds" } }

            forty().performClick()
            idleUntil { insufficient().size == 1 }
            // content is a JSON string nested in the log record, holding the entered 40.0 and the
            // loaded 30.0 balance.
            assertEquals("{\"enteredAmount\":40.0,\"balance\":30.0}", insufficient()[0].get("content").asString)

            network(NetworkInfo.State.DISCONNECTED)
            // Dismisses the dialog that the first pick left open, so that the next click reaches
            // the amount button.
            ShadowDialog.getLatestDialog().dismiss()
            forty().performClick()
            // If the event were not held, half a second of running would let it go out; the count
            // staying at 1 shows it was queued.
            runFor(500)
            assertEquals(1, insufficient().size)
            network(NetworkInfo.State.CONNECTED)
            // Reporting the network up sends the held event, bringing the count to 2.
            idleUntil { insufficient().size == 2 }
        } finally {
            server.stop()
        }
    }
}
