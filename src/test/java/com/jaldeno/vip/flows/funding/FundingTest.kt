/*
 * Drives FundingFlowActivity from the dashboard's transfer button, against a new fake VIP server
 * for each test. It covers e-checks into credit, sending winnings to a bank, adding and deleting
 * accounts, amount limits and a locked patron. setUp seeds a casino with a 500 check limit and a
 * patron with 1000 in funds, accepted terms and a VIP number. Each test sets the three feature
 * switches with flags() before start(), and bank() puts accounts straight on the server. start()
 * reaches the flow through the dashboard only on its first call and keeps that Intent for later
 * calls. A test can therefore run the flow twice.
 */
package com.jaldeno.vip.flows.funding

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.funding.ui.KeypadFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.jaldeno.vip.R
import com.jaldeno.vip.customviews.MaskedTextInputLayout
import com.jaldeno.vip.dashboard.binding
import com.jaldeno.vip.dashboard.casinoFoundByDevices
import com.jaldeno.vip.dashboard.settled
import com.jaldeno.vip.dashboard.started
import com.jaldeno.vip.flows.funding.addfunds.EnterCheckAmountFragment
import com.jaldeno.vip.flows.funding.addfunds.EnterWithdrawalAmountFragment
import com.jaldeno.vip.flows.funding.addfunds.SelectCheckAmountFragment
import com.jaldeno.vip.flows.funding.selectaccount.AddAccountFragment
import com.jaldeno.vip.flows.funding.selectaccount.SelectAccountFragment
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.startVipServer
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import vipserver.VipServer

/** Jobs 11-13 from the app's start (the dashboard's transfer button), then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class FundingTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer
    private lateinit var flow: ActivityController<FundingFlowActivity>
    /**
     * Kept by start(), so a second start in the same test skips the dashboard.
     */
    private var intent: Intent? = null

    @Before
    fun setUp() {
        server = startVipServer()
        server.termsModified = Date(System.currentTimeMillis() - 86_400_000)
        // The 500 limit is the upper bound the amount test runs into.
        server.addMerchant("M1", "Casino", beaconId = 1, maxCheckAmount = 500.0)
        // With a VIP number set, the transfer button opens funding rather than the linking flow
        // LinkVipPreferredTest starts.
        server.addPatron(phone, "1234", balance = 1000.0).apply { termsAccepted = Date(); vipNumber = "VIP-1" }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every flag not named is set false, so flags() with no arguments turns all three off.
     */
    private fun flags(vararg on: String) = FirebaseRemoteConfig.getInstance()
        .setDefaultsAsync(listOf("feature_add_account", "feature_delete_account", "feature_cashout_to_dda").associateWith { it in on })

    /**
     * Token is "T" plus the account number, and Name is "Bank " plus it, as the screens then show
     * it.
     */
    private fun bank(account: String) = server.patron(phone)!!.banks.add(JsonObject().apply {
        addProperty("Account", account); addProperty("Routing", "123456789"); addProperty("Token", "T$account")
        // Default is worked out before the add: the first account finds the list empty and gets
        // true, and every later one gets false.
        addProperty("Name", "Bank $account"); addProperty("Default", server.patron(phone)!!.banks.isEmpty())
    })

    /** From the app's start: the dashboard finds the casino by the devices heard in its search, its transfer button starts the flow. */
    private fun start(): FundingFragment {
        if (intent == null) {
            // Makes the casino search run for 5 s with a device heard, as the helper describes.
            casinoFoundByDevices()
            signInAndUnlock(server, phone); settled()
            binding().leftButton.performClick()
            intent = started()!!
            assertEquals(FundingFlowActivity::class.java.name, intent!!.component!!.className)
        }
        // A fresh flow activity each time, built from the kept Intent.
        flow = Robolectric.buildActivity(FundingFlowActivity::class.java, intent).setup()
        // The funding screen, which the flow shows first.
        return waitFor()
    }

    private fun screen(): Fragment {
        // Idling first lets pending navigation land before the shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shownScreen(flow.get())!!
    }

    private inline fun <reified T : Fragment> waitFor(): T {
        idleUntil { screen() is T }
        return screen() as T
    }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else listOfNotNull(view as? Button)

    /**
     * Matches a Button's label exactly; first throws NoSuchElementException if none matches.
     */
    private fun Fragment.press(text: String) = buttons(requireView()).first { it.text.toString() == text }.performClick()

    /** Opens the amount from the funding screen (a check's preset amounts offer the keypad as their other amount) and types it. */
    private fun amount(value: String): KeypadFragment {
        // For a check, top_section opens the preset amounts; for a withdrawal, a keypad screen.
        waitFor<FundingFragment>().view<View>(R.id.top_section).performClick()
        (screen() as? SelectCheckAmountFragment)?.press("Other amount")
        idleUntil { screen() is KeypadFragment }
        val keypad = screen() as KeypadFragment
        // Each character is pressed as its own keypad button, so "200" is 2, 0, 0.
        value.forEach { keypad.press(it.toString()) }
        keypad.press("Continue")
        return keypad
    }

    /** Presses done on the funding screen and waits for the progress screen's answer. */
    private fun submit(): ProgressFragment {
        waitFor<FundingFragment>().view<View>(R.id.action_button).performClick()
        val progress = waitFor<ProgressFragment>()
        // Waiting for the progress button to enable is how the arrival of the server's answer is
        // detected.
        idleUntil { progress.view<View>(R.id.action_button).isEnabled }
        return progress
    }

    private fun dialog(): AlertDialog {
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The account list as the app lays it out. */
    private fun accounts(): RecyclerView = waitFor<SelectAccountFragment>().view(R.id.recycler_view)

    /** The Edit item in the activity's own options menu (its toolbar's, the support action bar's). */
    private fun editItem() = flow.get().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.editBankAccounts)

    private fun MaskedTextInputLayout.type(text: String) = editText.setText(text)

    /** Adds a bank account on the add screen the select screen opens. */
    private fun addAccount(routing: String, account: String) {
        // The select screen's primary button opens the add screen.
        waitFor<SelectAccountFragment>().view<View>(R.id.primary_button).performClick()
        val add = waitFor<AddAccountFragment>()
        // third_field takes the routing number; first_field and second_field take the account and
        // its confirmation.
        add.view<MaskedTextInputLayout>(R.id.third_field).type(routing)
        add.view<MaskedTextInputLayout>(R.id.first_field).type(account)
        add.view<MaskedTextInputLayout>(R.id.second_field).type(account)
        add.view<View>(R.id.primary_button).performClick()
    }

    @Test
    fun aPatronBuysCreditByECheckForTwoAmounts() {
        // All three flags are off; the e-check path needs none of them.
        flags()
        bank("000123456789")
        // A preset amount; GET check/settlement: under $100 the check is cashed at once.
        start().view<View>(R.id.top_section).performClick()
        val presets = waitFor<SelectCheckAmountFragment>()
        // The patron's 1000 balance is shown as currency.
        assertEquals("Available: \$1,000.00", presets.text(R.id.summary_title))
        presets.press("\$50")
        var funding = waitFor<FundingFragment>()
        assertEquals("Bank 000123456789", funding.text(R.id.bank_name))
        assertEquals("\$50.00", funding.text(R.id.address))
        assertEquals("Same Day Settlement", funding.text(R.id.phone))
        assertEquals("All set!", submit().text(R.id.title))
        // 1000 plus the 50 check, credited at once, makes 1050.
        assertEquals(1050.0, server.balance(phone))
        // The progress screen's button ends the flow.
        screen().view<View>(R.id.action_button).performClick()
        assertTrue(flow.get().isFinishing)

        // A larger typed check settles over the days the casino allows: up to 14, so 21 and 28 are hidden.
        start()
        amount("200")
        val settlement = waitFor<SettlementFragment>()
        // Settlement buttons are found by label; the hidden ones are INVISIBLE, keeping their
        // space.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf("In Full", "7 Day", "14 Day", "21 Day", "28 Day").map { text -> buttons(settlement.requireView()).first { it.text == text }.visibility })
        settlement.press("14 Day")
        funding = waitFor()
        assertEquals("14 Day Settlement", funding.text(R.id.phone))
        // The progress subtitle names the chosen 14-day settlement.
        assertTrue(submit().text(R.id.subtitle).contains("settlement: 14"))
        // 1050 plus 200 is 1250: the balance rises by the full amount after the 14-day check too.
        assertEquals(1250.0, server.balance(phone))
    }

    @Test
    fun aPatronSendsWinningsToABankAccount() {
        // Only the cashout flag, which is what gives the funding screen its tabs.
        flags("feature_cashout_to_dda")
        bank("000123456789")
        val funding = start()
        // Tab 1 is the send-to-bank tab; with all flags off there are no tabs, as the gating test
        // shows.
        funding.view<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertEquals("Bank 000123456789", funding.text(R.id.bank_name))
        assertEquals("Send winnings to your bank account", funding.text(R.id.profile_title))
        amount("30")
        assertTrue(screen() is FundingFragment)
        assertEquals("\$30.00", waitFor<FundingFragment>().text(R.id.address))
        // On this tab the action button reads Transfer.
        assertEquals("Transfer", waitFor<FundingFragment>().text(R.id.action_button))
        // POST check/disburse
        assertTrue(submit().text(R.id.subtitle).startsWith("\$30.00 is on its way to Bank 000123456789"))
        // 1000 minus 30 leaves 970.
        assertEquals(970.0, server.balance(phone))
    }

    @Test
    fun aPatronAddsABankAccountAndDeletesAnother() {
        // Adding and deleting are on, cashout is off.
        flags("feature_add_account", "feature_delete_account")
        val funding = start()
        assertEquals("", funding.text(R.id.account_number))   // no account yet, so no number
        // The footer opens the account list.
        funding.view<View>(R.id.footer).performClick()
        addAccount("123456789", "11112222")
        // The first account must show in the list before the second add starts.
        idleUntil { accounts().childCount == 1 }
        addAccount("987654321", "33334444")
        // Back on the list, once the refreshed patron has come back: both rows and the Edit item.
        val select = waitFor<SelectAccountFragment>()
        // Waits for the account view model to hold both, then idles once more so the list has
        // bound both rows.
        idleUntil { SelectAccountFragment.getAccountViewModel(select).bankAccounts.size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        // The server keeps accounts in the order they were added.
        assertEquals(listOf("11112222", "33334444"), server.patron(phone)!!.banks.map { it.get("Account").asString })
        assertEquals(2, accounts().childCount)
        // Each row shows its account number after an "x".
        assertEquals(listOf("x11112222", "x33334444"), (0..1).map { accounts().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.account_number)!!.text.toString() })
        // With two accounts the Edit item is visible; once one is left it is hidden again.
        assertTrue(editItem().isVisible)

        // Edit mode: pick the first account, delete it and confirm.
        shadowOf(flow.get()).clickMenuItem(R.id.editBankAccounts)
        // In edit mode, delete stays disabled until an account is picked.
        assertFalse(select.view<View>(R.id.secondary_button).isEnabled)
        idleUntil { accounts().findViewHolderForAdapterPosition(0) != null }
        accounts().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select.view<View>(R.id.secondary_button).performClick()
        // The positive button confirms the deletion.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { server.patron(phone)!!.banks.size == 1 }
        assertEquals("33334444", server.patron(phone)!!.banks.single().get("Account").asString)
        idleUntil { accounts().childCount == 1 }
        assertFalse(editItem().isVisible)
    }

    @Test
    fun theAddButtonWaitsForARoutingNumberAndTwoMatchingAccountNumbers() {
        // Only adding is on.
        flags("feature_add_account")
        start().view<View>(R.id.footer).performClick()
        waitFor<SelectAccountFragment>().view<View>(R.id.primary_button).performClick()
        val add = waitFor<AddAccountFragment>()
        val routing = add.view<MaskedTextInputLayout>(R.id.third_field)
        val account = add.view<MaskedTextInputLayout>(R.id.first_field)
        val confirm = add.view<MaskedTextInputLayout>(R.id.second_field)
        val button = add.view<View>(R.id.primary_button)
        // Matching account numbers are not enough while the routing field is empty.
        account.type("11112222"); confirm.type("11112222")
        assertFalse(button.isEnabled)
        // Eight routing digits are enough to enable the button.
        routing.type("12345678")
        assertTrue(button.isEnabled)
        // A confirmation that no longer matches disables it again.
        confirm.type("11112223")
        assertFalse(button.isEnabled)
        // The mismatch shows once neither account field has focus.
        routing.editText.requestFocus()
        assertEquals(View.VISIBLE, add.view<View>(R.id.action_screen_title).visibility)
        // Emptying both account fields also disables it.
        account.type("")
        confirm.type("")
        assertFalse(button.isEnabled)
        // The server wants nine digits: its refusal is shown and the screen stays.
        account.type("11112222"); confirm.type("11112222")
        button.performClick()
        assertTrue(dialog().message().endsWith("HTTP 422"))
        assertTrue(screen() is AddAccountFragment)
        assertTrue(server.patron(phone)!!.banks.isEmpty())
    }

    @Test
    fun amountsOutsideTheLimitsAreRefused() {
        // Cashout on, so the send-to-bank tab exists for the second limit.
        flags("feature_cashout_to_dda")
        bank("000123456789")
        start()
        // An e-check above the casino's MaxCheckAmount.
        amount("600")
        // The range runs from $1.00 up to the casino's 500 check limit.
        assertEquals("Enter an amount from \$1.00 to \$500.00.", dialog().message())
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // After OK, the check amount screen is still showing.
        assertTrue(screen() is EnterCheckAmountFragment)
        repeat(2) { flow.get().onBackPressedDispatcher.onBackPressed() }   // the keypad, then the preset amounts
        // A transfer above the winnings.
        waitFor<FundingFragment>().view<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        amount("1200")
        // Here the upper bound is the patron's 1000 balance.
        assertEquals("Enter an amount from \$1.00 to \$1,000.00, the winnings you have.", dialog().message())
        assertTrue(screen() is EnterWithdrawalAmountFragment)
        // Nothing was withdrawn.
        assertEquals(1000.0, server.balance(phone))
    }

    @Test
    fun theRemoteFlagsGateAddingDeletingAndTransfers() {
        // All three flags are off.
        flags()
        bank("000123456789"); bank("000987654321")
        val funding = start()
        // With cashout off there are no tabs at all.
        assertEquals(0, funding.view<TabLayout>(R.id.tabs).tabCount)
        funding.view<View>(R.id.footer).performClick()
        val select = waitFor<SelectAccountFragment>()
        idleUntil { accounts().adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, select.view<View>(R.id.list_title).visibility)
        // With feature_add_account off, the add button is gone.
        assertEquals(View.GONE, select.view<View>(R.id.primary_button).visibility)
        // The options menu is built into a fresh MenuBuilder; with feature_delete_account off the
        // select screen adds no item.
        val menu = MenuBuilder(flow.get())
        select.onCreateOptionsMenu(menu, MenuInflater(flow.get()))
        assertEquals(0, menu.size())
        // Without edit mode a tapped account becomes the one used.
        accounts().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Bank 000987654321", waitFor<FundingFragment>().text(R.id.bank_name))
    }

    @Test
    fun aLockedPatronsECheckTakesTheRejectedBranch() {
        flags()
        bank("000123456789")
        start()
        // Locked after start, so the dashboard and flow open normally and only the e-check
        // submission meets the lock.
        server.patron(phone)!!.locked = true
        amount("20")
        val progress = submit()
        assertEquals("Transfer Error", progress.text(R.id.title))
        assertEquals("This transfer was declined. Please contact the casino.", progress.text(R.id.subtitle))
        // The declined e-check leaves the balance at 1000.
        assertEquals(1000.0, server.balance(phone))
    }
}
