package com.jaldeno.vip

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import app.settings.AppPreferences
import com.jaldeno.vip.viewmodels.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import vipserver.VipServer

/** Runs the main looper (the test's thread, where the app's callbacks land) until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Runs a suspending call on the main dispatcher, as the app's view models do, and returns its result. */
fun <T> drive(block: suspend CoroutineScope.() -> T): T {
    val call = CoroutineScope(Dispatchers.Main).async(block = block)
    idleUntil { call.isCompleted }
    return runBlocking { call.await() }
}

/** Waits for the sign-in stand-in's dialog (a newer one than [after]), types the phone number and presses [button]. */
fun answerSignIn(phone: String, button: Int, after: AlertDialog? = null): AlertDialog {
    idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it != after && it.isShowing } }
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    dialog.findViewById<EditText>(android.R.id.edit)!!.setText(phone)
    dialog.getButton(button).performClick()
    return dialog
}

/** An interactive sign-in answered with [button]; its result. */
fun signIn(auth: AuthManager, phone: String, button: Int = AlertDialog.BUTTON_POSITIVE): Boolean {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val result = CoroutineScope(Dispatchers.Main).async { auth.signIn(activity) }
    answerSignIn(phone, button)
    idleUntil { result.isCompleted }
    return runBlocking { result.await() }
}

/** Starts the app as Android does: the launcher MainActivity (VipApplication and Koin are already up). */
fun startApp(): androidx.appcompat.app.AppCompatActivity =
    Robolectric.buildActivity(com.jaldeno.vip.activities.MainActivity::class.java).setup().get()

/** MainActivity's nav host controller. */
fun navController(activity: androidx.fragment.app.FragmentActivity): androidx.navigation.NavController =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as androidx.navigation.fragment.NavHostFragment).navController

/** The fragment the nav host shows now. */
fun shownScreen(activity: androidx.fragment.app.FragmentActivity): androidx.fragment.app.Fragment? =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.primaryNavigationFragment

/** Lets the main looper run for [millis] of clock time (animations, posted work). */
fun runFor(millis: Long) {
    repeat((millis / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(2)
    }
}

/**
 * Robolectric's window does not hand its visibility to views a fragment adds once it shows, so a
 * LottieAnimationView's drawable stays invisible and its animation (the PIN check's, whose end
 * navigates on) never plays; Android does this on attach. Done here for the views on the screen shown.
 */
fun showAnimations(activity: androidx.fragment.app.FragmentActivity) {
    allViews(activity.window.decorView).filter { it.isShown }.forEach { it.onVisibilityAggregated(true) }
}

/** Every view under [view], itself first. */
fun allViews(view: android.view.View): List<android.view.View> =
    listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** Presses the number pad's keys (layout number_pad) on the screen shown, one for each digit of [digits]. */
fun typeOnPad(activity: androidx.fragment.app.FragmentActivity, digits: String) {
    val pad = allViews(shownScreen(activity)!!.requireView()).first { it is android.widget.TableLayout }
    for (digit in digits) {
        allViews(pad).filterIsInstance<android.widget.Button>().first { it.text.toString() == digit.toString() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Where the screens after the PIN land (the dashboard, navigation_home) until their classes are in
 * the build: a plain Fragment stands at that destination, so a test sees the navigation the code asks for.
 */
fun standInForMissingScreens(activity: androidx.fragment.app.FragmentActivity) {
    fun visit(node: androidx.navigation.NavDestination) {
        if (node is androidx.navigation.fragment.FragmentNavigator.Destination &&
            runCatching { Class.forName(node.className) }.isFailure) node.setClassName(androidx.fragment.app.Fragment::class.java.name)
        if (node is androidx.navigation.NavGraph) node.forEach { visit(it) }
    }
    visit(navController(activity).graph)
}

/**
 * A returning patron, for the screens after the start (issues 8-12): [phone] is known to [server]
 * with [pin], is signed in on this phone and has the PIN stored; the app starts on the PIN entry,
 * the PIN is typed and the dashboard (navigation_home) is shown. Returns MainActivity.
 */
fun signInAndUnlock(server: vipserver.VipServer, phone: String = "+17025550100", pin: String = "1234", until: Int = R.id.dashboardFragment): androidx.appcompat.app.AppCompatActivity {
    if (server.patron(phone) == null) server.addPatron(phone, pin, balance = 50.0)
    val context = org.robolectric.RuntimeEnvironment.getApplication()
    signIn(org.koin.core.context.GlobalContext.get().get(), phone)
    AppPreferences(context).setPinCode(pin)
    val activity = startApp()
    standInForMissingScreens(activity)
    showAnimations(activity)
    typeOnPad(activity, pin)
    idleUntil { runFor(100); resumedMainActivity()?.let { navController(it).currentDestination?.id } == until }
    return resumedMainActivity()!!
}

/** The MainActivity on screen now: the dashboard recreates it when a casino's branding comes in. */
fun resumedMainActivity(): com.jaldeno.vip.activities.MainActivity? = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
    .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<com.jaldeno.vip.activities.MainActivity>().singleOrNull()

/** Starts a VIP server stand-in and points the app's vip.server setting at it. */
fun startVipServer(): VipServer = VipServer.start().also { System.setProperty("vip.server", it.url) }

/** A test class whose tests share one VIP server stand-in, started before its first test and stopped after its last. */
abstract class SharedVipServer {
    companion object {
        lateinit var server: VipServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startVipServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
