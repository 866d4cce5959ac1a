/*
 * Checks VipRepository calls against VipServer instances. Each test builds a repository from fresh
 * AppPreferences, RemoteConfigManager and ErrorStore around one AuthManager signed in during
 * setUp. Results are read through statusCode, errorCode, isFlagged and value. The cases are
 * registration answers, the SMS-confirmed PIN change, a refused call and one with no server, the
 * seven-day merchant file, and an environment switch. Every server started through server() is
 * kept in servers, so tearDown stops all of them, including extra ones a test starts.
 */
package com.jaldeno.vip.repositories

import android.app.Application
import app.debug.ErrorStore
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import com.jaldeno.vip.drive
import com.jaldeno.vip.signIn
import com.jaldeno.vip.startVipServer
import com.jaldeno.vip.viewmodels.AuthManager
import environment.BtsEnvironment
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vipserver.VipServer

/** VipRepository's rules and error paths, against the VIP server stand-in, signed in through AuthManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipRepositoryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val phone = "+17025550100"
    /**
     * One id is reused for each getPatron call within a test.
     */
    private val requestId = UUID.randomUUID()
    private val servers = mutableListOf<VipServer>()
    private lateinit var auth: AuthManager

    private fun server() = startVipServer().also { servers += it }

    private fun repository() = VipRepository(AppPreferences(context), auth, RemoteConfigManager(), ErrorStore(context), context)

    private lateinit var server: VipServer

    @Before
    fun setUp() {
        server = server()
        server.addMerchant("M1", "Casino One", beaconId = 7)
        auth = AuthManager(AppPreferences(context), context)
        signIn(auth, phone)
    }

    @After
    fun tearDown() = servers.forEach { it.stop() }

    @Test
    fun registrationAnswersWithTheStatusAndErrorCodesTheOnboardingReads() {
        val repo = repository()
        // Before confirmation the cash check answers 404. After confirmPatron the same phone is
        // flagged, and a second confirm gets 409.
        assertEquals(404, drive { repo.fetchCashCheckStatus(phone) }.statusCode)
        assertTrue(drive { repo.confirmPatron(phone, "1234", "device") }.isFlagged)
        assertEquals(409, drive { repo.confirmPatron(phone, "1234", "device") }.statusCode)
        assertTrue(drive { repo.fetchCashCheckStatus(phone) }.isFlagged)
        // A wrong PIN is not flagged; the server's error code comes back in errorCode.
        assertEquals(112, drive { repo.clearPatronSession("9999") }.errorCode)
        assertTrue(drive { repo.clearPatronSession("1234") }.isFlagged)
    }

    @Test
    fun aNewPinTakesTheSmsCodeTheServerSent() {
        server.addPatron(phone, "1234")
        val repo = repository()
        // validateMfa with null returns the entryId that ties the following PIN and SMS calls
        // together.
        val entryId = drive { repo.validateMfa(phone, null) }.value!!.entryId!!
        // The new PIN is refused before the SMS code is submitted, and taken after it.
        assertFalse(drive { repo.removeMerchant("5678", entryId) }.isFlagged)
        assertTrue(drive { repo.submitDeviceInfo(server.smsCode(phone)!!, entryId, phone) }.isFlagged)
        assertTrue(drive { repo.removeMerchant("5678", entryId) }.isFlagged)
        assertEquals("5678", server.patron(phone)!!.pin)
        // The accepted PIN is also written to local preferences.
        assertEquals("5678", AppPreferences(context).pinCode)
    }

    @Test
    fun aCallWithNoAnswerHasCodeZeroAndARefusalKeepsTheServersCodes() {
        server.addPatron(phone, "1234").suspended = true
        val repo = repository()
        // The suspended patron is refused: status and error codes pass through from the server,
        // and value is null.
        val refused = drive { repo.getPatron(requestId, false) }
        assertEquals(403, refused.statusCode)
        assertEquals(138, refused.errorCode)
        assertNull(refused.value)

        server.stop()
        // With the server stopped, no HTTP answer arrives, which shows as status code 0.
        val unanswered = drive { repo.getPatron(requestId, false) }
        assertEquals(0, unanswered.statusCode)
        assertNull(unanswered.value)
    }

    @Test
    fun merchantsAreReadFromTheirFileForSevenDays() {
        // The first read writes merchants.json. After the server stops, a new repository still
        // reads M1 from that file.
        drive { repository().getMerchants() }
        server.stop()
        assertEquals("M1", drive { repository().getMerchants() }.value!!.merchants!![0].customerId)

        // Moving the file's time back 8 days puts it past the 7-day limit, so with no server the
        // result is empty with status 0.
        context.getFileStreamPath("merchants.json").setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        val stale = drive { repository().getMerchants() }
        assertNull(stale.value)
        assertEquals(0, stale.statusCode)
    }

    @Test
    fun changingTheEnvironmentDropsTheMerchantCacheAndTheBuiltServices() {
        val repo = repository()
        drive { repo.getMerchants() }
        server().addMerchant("M2", "Casino Two", beaconId = 8)
        // The cached M1 still comes back, although a server with M2 is now running.
        assertEquals("M1", drive { repo.getMerchants() }.value!!.merchants!![0].customerId)

        // After setDataSource the next read comes from the server with M2, and the new environment
        // is stored in preferences.
        repo.setDataSource(BtsEnvironment.BTS_TEST)
        assertEquals("M2", drive { repo.getMerchants() }.value!!.merchants!![0].customerId)
        assertEquals(BtsEnvironment.BTS_TEST, AppPreferences(context).getStoredEnvironment())
    }
}
