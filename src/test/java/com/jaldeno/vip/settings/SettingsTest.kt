/*
 * Uses the server from SharedVipServer, signs in, and moves the bottom navigation to the settings
 * screen by setting selectedItemId rather than tapping. Tapping chip_one must store BTS_CERT, and
 * must point the app's VipRepository, taken from Koin's global context, at a second server started
 * here with merchant C1. That server is stopped once the merchant read is checked. Ticking
 * check_box must leave the activity's BleTouchpointViewModel paused.
 */
package com.jaldeno.vip.settings

import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPreferences
import com.jaldeno.vip.activities.MainActivity
import com.google.android.material.chip.Chip
import com.jaldeno.vip.R
import com.jaldeno.vip.SharedVipServer
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.navController
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.runFor
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.startVipServer
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import environment.BtsEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vipserver.VipServer

/** Job 18 from the app's start: the settings' environment chips switch the server, and Pause BLE stops the casino search's scanning. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SharedVipServer() {

    @Test
    fun theEnvironmentChipsSwitchTheServerAndPauseStopsTheBeaconScan() {
        server.addMerchant("P1", "Prod Casino", beaconId = 1)
        val activity = signInAndUnlock(server, "+17025550170")
        // The bottom navigation's fourth item (ActionDispatcher's menu_strange) opens the settings.
        (activity as MainActivity).binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        idleUntil { runFor(100); shownScreen(activity) is SettingsFragment }

        // Started before the chip tap and the read below, so the repository finds C1 on this
        // server once it is switched.
        val cert = startVipServer().apply { addMerchant("C1", "Cert Casino", beaconId = 2) }
        activity.findViewById<Chip>(R.id.chip_one)!!.performClick()
        // The app's own repository from Koin, not a new one, so the read shows the effect of the
        // chip tap.
        val repository = GlobalContext.get().get<VipRepository>()
        assertEquals(BtsEnvironment.BTS_CERT, AppPreferences(RuntimeEnvironment.getApplication()).getStoredEnvironment())
        assertEquals("C1", drive { repository.getMerchants() }.value!!.merchants!![0].customerId)
        cert.stop()

        activity.findViewById<CheckBox>(R.id.check_box)!!.performClick()
        // ViewModelProvider on the activity returns the instance already held for it, so isPaused
        // reflects the checkbox.
        assertTrue(ViewModelProvider(activity)[BleTouchpointViewModel::class.java].isPaused)
    }
}
