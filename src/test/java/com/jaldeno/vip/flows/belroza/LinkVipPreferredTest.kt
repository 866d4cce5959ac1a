package com.jaldeno.vip.flows.belroza

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.internal.module.DataCaptureInitProvider
import com.jaldeno.vip.R
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.signIn
import com.jaldeno.vip.viewmodels.AuthManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import vipserver.VipServer

/** Job 14: link a VIP Preferred account, from the Intent the dashboard starts BelroZaFlowActivity with. */
@RunWith(RobolectricTestRunner::class)
class LinkVipPreferredTest {
    private val phone = "+17025550100"
    private lateinit var server: VipServer
    private lateinit var flow: ActivityController<BelroZaFlowActivity>

    @Before
    fun setUp() {
        server = VipServer.start()
        System.setProperty("vip.server", server.url)
        server.addPatron(phone, "1234", balance = 20.0)
        server.addMember(VipServer.Member("D1234567", "NV", phone, "6789", "patron@example.com", "VIP-0001"))
        signIn(GlobalContext.get().get<AuthManager>(), phone)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(DataCaptureInitProvider::class.java, "com.jaldeno.vip.datacapture")
        // DashboardFragment.launchActivity(new Bundle(), BelroZaFlowActivity.class), terms accepted.
        flow = Robolectric.buildActivity(BelroZaFlowActivity::class.java, Intent(app, BelroZaFlowActivity::class.java).putExtras(Bundle())).setup()
    }

    @After
    fun tearDown() = server.stop()

    private fun screen(): Fragment {
        shadowOf(android.os.Looper.getMainLooper()).idle()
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

    @Test
    fun aPatronScansOneLicenceTypesAnotherVerifiesTheCodeAndIsLinked() {
        waitFor<EnrolledPromptFragment>().view<View>(R.id.submit_button).performClick()
        val scan = waitFor<ScanLicenseFragment>()
        val capture = ReflectionHelpers.getField<BarcodeCapture>(scan, "frameSource")
        assertTrue(capture.recognize(Barcode(Symbology.PDF417, "@\n\u001e\rANSI 636014080102DL00410288ZC03290015DLDAQX7654321\nDCSROE\nDAJCA\n")))

        val enter = waitFor<EnterLicenseFragment>()
        assertEquals("X7654321", enter.view<EditText>(R.id.license_number_input).text.toString())
        assertEquals("California", enter.view<EditText>(R.id.state_input).text.toString())
        enter.view<EditText>(R.id.license_number_input).setText("D1234567")
        enter.view<View>(R.id.state_input).performClick()
        val states = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        states.performItemClick(null, (0 until states.count).first { states.getItemAtPosition(it) == "Nevada" }, 0)
        enter.view<View>(R.id.enter_license_button).performClick()

        val more = waitFor<EnterAdditionalIdFragment>()
        more.view<EditText>(R.id.name_input).setText("0100")
        more.view<EditText>(R.id.email_input).setText("6789")
        more.view<View>(R.id.submit_button).performClick()

        val choose = waitFor<ChooseMfaFragment>()
        val targets = choose.view<RecyclerView>(R.id.mfa_recycler_view)
        targets.measure(0, 0); targets.layout(0, 0, 1000, 1000)
        targets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val verify = waitFor<VerifyMfaFragment>()
        val pad = buttons(verify.requireView())
        server.mfaCode()!!.forEach { digit -> pad.first { it.text == digit.toString() }.performClick() }
        verify.view<View>(R.id.number_pad_action_button).performClick()

        val linked = waitFor<VippLinkedFragment>()
        assertEquals("VIP-0001", server.patron(phone)!!.vipNumber)
        // The linked screen goes on to funding (ClickHandler kind 9) and ends the linking flow.
        linked.view<View>(R.id.action_button).performClick()
        assertTrue(flow.get().isFinishing)
    }
}
