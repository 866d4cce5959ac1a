/*
 * Tests the repository's offline log queue on a bare Application, with its own VipServer and a
 * signed-in AuthManager. Logs sent while the network is down must wait in pendingRequests, then go
 * out in order and only once after it returns. The second test checks networkEvents, the
 * repository's record of connectivity changes. It also checks that logNetworkDisconnectEvent sends
 * the events inside the remote-config window as a JSON array of event names with millisecond
 * timestamps. Every change goes through network(), which updates the shadow, broadcasts
 * CONNECTIVITY_ACTION and drains the main looper.
 */
package com.jaldeno.vip.repositories

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.debug.ErrorStore
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.jaldeno.vip.dao.logging.LoggingRequest
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.signIn
import com.jaldeno.vip.startVipServer
import com.jaldeno.vip.viewmodels.AuthManager
import java.time.LocalDateTime
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import vipserver.VipServer

/** Job 20's offline log queue: VipRepository.sendLog, NetworkChangeReceiver and syncLoggingRequests against the VIP server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineLogQueueTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: VipServer
    private lateinit var repo: VipRepository

    /** Sets the active network and sends the connectivity broadcast NetworkChangeReceiver listens for. */
    private fun network(state: NetworkInfo.State) {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)
        // newInstance takes no type name, so it is written by reflection; the recorded events
        // begin with it, as in WIFI DISCONNECTED.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI")
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
        // Draining the main looper runs the receiver before network() returns, so the queue state
        // is settled when the next step runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Each log gets a fresh activityId.
     */
    private fun log(message: String) = drive { repo.sendLog(LoggingRequest("Event", message, activityId = UUID.randomUUID())) }

    private fun messages() = server.logs.map { it.get("message").asString }

    @Before
    fun setUp() {
        server = startVipServer()
        // Sets a 60 second window, which the second test depends on by aging one event to 61
        // seconds.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_network_disconnect_log_window_seconds" to 60L))
        val auth = AuthManager(AppPreferences(context), context)
        signIn(auth, "+17025550100")
        // Built after signIn, so the repository starts with a signed-in AuthManager.
        repo = VipRepository(AppPreferences(context), auth, RemoteConfigManager(), ErrorStore(context), context)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logsQueuedOfflineGoOutInOrderOnceWhenTheNetworkReturns() {
        network(NetworkInfo.State.DISCONNECTED)
        log("first")
        log("second")
        // While disconnected, nothing reaches the server; both logs stay in the repository.
        assertTrue(server.logs.isEmpty())

        network(NetworkInfo.State.CONNECTED)
        idleUntil { server.logs.size >= 2 && repo.pendingRequests.isEmpty() }      // the sync clears the queue after its last send
        assertEquals(listOf("first", "second"), messages())

        network(NetworkInfo.State.DISCONNECTED)
        log("third")
        network(NetworkInfo.State.CONNECTED)
        idleUntil { server.logs.size >= 3 }
        // The extra 200 ms gives a repeated send of first or second time to arrive, so the exact
        // list shows that each went out once.
        Thread.sleep(200)
        assertEquals(listOf("first", "second", "third"), messages())
    }

    @Test
    fun networkEventsInsideTheWindowGoWithTheDisconnectLogAsTimedJson() {
        network(NetworkInfo.State.DISCONNECTED)
        // Ages the first DISCONNECTED event to 61 seconds, one past the window. After the next two
        // changes only two events remain, because the aged one is gone.
        ReflectionHelpers.setField(repo.networkEvents.first, "time", LocalDateTime.now().minusSeconds(61))
        network(NetworkInfo.State.DISCONNECTED)
        network(NetworkInfo.State.CONNECTED)
        assertEquals(2, repo.networkEvents.size)

        val id = UUID.randomUUID()
        drive { repo.logNetworkDisconnectEvent("RaceToRedeemError", "Network changed while waiting on ticket redemption", id, "Slot") }
        val sent = server.logs.single { it.get("type").asString == "RaceToRedeemError" }
        // content holds the event array as a string, so it is parsed a second time.
        val events = JsonParser.parseString(sent.get("content").asString).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("WIFI DISCONNECTED", "WIFI CONNECTED"), events.map { it.get("event").asString })
        // Each time must be a local date-time with exactly three fractional digits and no zone.
        assertTrue(events.all { it.get("time").asString.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}""")) })
    }
}
