package com.jaldeno.vip.flows.funding

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.flows.funding.addfunds.EnterCheckAmountFragment
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.signIn
import com.jaldeno.vip.viewmodels.AuthManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vipserver.VipServer

/** Jobs 11-13 from the Intent the dashboard starts FundingFlowActivity with. */
@RunWith(RobolectricTestRunner::class)
class FundingTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer
    private lateinit var flow: ActivityController<FundingFlowActivity>

    @Before
    fun setUp() {
        server = VipServer.start()
        System.setProperty("vip.server", server.url)
        server.addMerchant("M1", "Casino", beaconId = 1, maxCheckAmount = 500.0)
        server.addPatron(phone, "1234", balance = 1000.0)
        signIn(GlobalContext.get().get<AuthManager>(), phone)
        // The casino the dashboard found by its beacon.
        GlobalContext.get().get<VipRepository>().setMerchant(Merchant(customerId = "M1", name = "Casino", maxCheckAmount = 500f))
    }

    @After
    fun tearDown() = server.stop()

    private fun flags(vararg on: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(listOf("feature_add_account", "feature_delete_account", "feature_cashout_to_dda").associateWith { it in on })

    private fun bank(account: String) = server.patron(phone)!!.banks.add(JsonObject().apply {
        addProperty("Account", account); addProperty("Routing", "123456789"); addProperty("Token", "T$account")
        addProperty("Name", "Bank $account"); addProperty("Default", server.patron(phone)!!.banks.isEmpty())
    })

    /** As DashboardFragment.launchActivity(new Bundle(), FundingFlowActivity.class) starts it, terms accepted. */
    private fun start() {
        val app = RuntimeEnvironment.getApplication()
        flow = Robolectric.buildActivity(FundingFlowActivity::class.java, Intent(app, FundingFlowActivity::class.java).putExtras(Bundle())).setup()
    }

    private fun screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = flow.get().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private inline fun <reified T : Fragment> waitFor(): T {
        idleUntil { screen() is T }
        return screen() as T
    }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOfNotNull(view as? Button)

    private fun Fragment.press(text: String) = buttons(requireView()).first { it.text.toString() == text }.performClick()

    /** Types the amount on the keypad and presses its action button. */
    private fun Fragment.type(amount: String) {
        amount.forEach { press(it.toString()) }
        press("Continue")
    }

    @Test
    fun aPatronBuysCreditByECheckForTwoAmounts() {
        flags()
        bank("000123456789")
        start()
        var funding = waitFor<FundingFragment>()
        idleUntil { funding.view<TextView>(R.id.bank_name).text == "Bank 000123456789" }
        funding.view<View>(R.id.top_section).performClick()
        waitFor<EnterCheckAmountFragment>().type("50")
        funding = waitFor<FundingFragment>()
        assertEquals("\$50.00", funding.view<TextView>(R.id.address).text.toString())
        assertEquals("Same Day Settlement", funding.view<TextView>(R.id.phone).text.toString())
        funding.view<View>(R.id.action_button).performClick()
        val progress = waitFor<ProgressFragment>()
        idleUntil { server.balance(phone) == 1050.0 }
    }
}
