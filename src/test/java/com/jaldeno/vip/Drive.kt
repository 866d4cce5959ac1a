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

/** Checks that [view] shows whole: inside its window and under no other view drawn over it. */
fun showsWhole(view: android.view.View) {
    val box = android.graphics.Rect()
    check(view.isShown && view.getGlobalVisibleRect(box) && box.width() == view.width && box.height() == view.height) { "$view is cut off" }
    var child = view
    while (child.parent is android.view.ViewGroup) {
        val parent = child.parent as android.view.ViewGroup
        val index = parent.indexOfChild(child)
        for (i in 0 until parent.childCount) {
            val other = parent.getChildAt(i)
            val over = android.graphics.Rect()
            check(other === child || !other.isShown || (other.z < child.z || other.z == child.z && i < index) ||
                !other.getGlobalVisibleRect(over) || !android.graphics.Rect.intersects(over, box)) { "$view lies under $other" }
        }
        child = parent
    }
}

/** Touches [view] as a finger does, once it shows whole: down and up at its centre, through its window. */
fun touch(view: android.view.View) {
    shadowOf(Looper.getMainLooper()).idle()
    showsWhole(view)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Presses the number pad's keys (layout number_pad) on the screen shown, one for each digit of [digits]. */
fun typeOnPad(activity: androidx.fragment.app.FragmentActivity, digits: String) {
    val pad = allViews(shownScreen(activity)!!.requireView()).first { it is android.widget.TableLayout }
    for (digit in digits) {
        allViews(pad).filterIsInstance<android.widget.Button>().first { it.text.toString() == digit.toString() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * A returning patron, for the screens after the start: [phone] is known to [server]
 * with [pin], is signed in on this phone and has the PIN stored; the app starts on the PIN entry,
 * the PIN is typed and the dashboard (navigation_home) is shown. Returns MainActivity.
 */
fun signInAndUnlock(server: vipserver.VipServer, phone: String = "+17025550100", pin: String = "1234", until: Int = R.id.dashboardFragment): androidx.appcompat.app.AppCompatActivity {
    if (server.patron(phone) == null) server.addPatron(phone, pin, balance = 50.0)
    val context = org.robolectric.RuntimeEnvironment.getApplication()
    signIn(org.koin.core.context.GlobalContext.get().get(), phone)
    AppPreferences(context).setPinCode(pin)
    val activity = startApp()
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

/** A SharedVipServer test class whose tests run on two screen sizes: Robolectric's default and a phone's. */
abstract class OnTwoScreenSizes(private val size: String) : SharedVipServer() {
    @org.junit.Before
    fun useScreenSize() = org.robolectric.RuntimeEnvironment.setQualifiers(size)

    companion object {
        @JvmStatic
        @org.robolectric.ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun sizes() = listOf(arrayOf<Any>("w320dp-h470dp"), arrayOf<Any>("w411dp-h891dp"))
    }
}
