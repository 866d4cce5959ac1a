/*
 * Starts the VIP server, optionally stores a PIN taken from the first.pin system property, then
 * builds and sets up MainActivity under Robolectric. It idles the main looper until the first
 * screen settles, prints that screen's visible texts, and renders the window's decor view to a
 * PNG. If setup throws, it prints the whole cause chain instead. The server is stopped on both
 * paths.
 */
package com.jaldeno.vip

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.settings.AppPreferences
import com.jaldeno.vip.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vipserver.VipServer
import java.io.File

/**
 * The README's run command, not a test: starts the app as Android would (VipApplication, then the
 * launcher MainActivity) against the VIP server stand-in, prints the texts the first screen shows
 * and writes it to target/first-screen.png. -Dfirst.pin=1234 stores a PIN first, as a returning
 * patron has one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstScreen {
    @Test
    fun show() {
        val server = startVipServer()
        // The PIN is stored before the activity is built, so the start already sees it. Without
        // the property, nothing is stored.
        System.getProperty("first.pin")?.let { AppPreferences(RuntimeEnvironment.getApplication()).setPinCode(it) }
        // runCatching keeps a crash during setup from failing the run, so the failure can be
        // printed instead.
        val started = runCatching { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        val activity = started.getOrElse { failure ->
            println("The app started, but MainActivity could not open its first screen:")
            // Walks the cause chain until it reaches null, printing one line per throwable. A
            // wrapper exception with one cause prints two lines.
            generateSequence(failure) { it.cause }.forEach { println("  " + it) }
            server.stop()
            return
        }
        // Twenty rounds of idling, each followed by a 25 ms sleep, give background answers up to
        // about half a second to post their work back to the main looper.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val root = activity.window.decorView
        println("First screen (${activity.javaClass.simpleName}):")
        texts(root).forEach { println("  $it") }
        runCatching {
            // coerceAtLeast(1) is needed because createBitmap rejects a width or height of zero,
            // which is what a view that was never laid out reports.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Written: target/first-screen.png")
        }.onFailure { println("No PNG (native graphics unavailable): $it") }
        server.stop()
    }

    /**
     * Collects texts depth-first in child order. A view that is not VISIBLE drops its whole
     * subtree, and blank TextViews are skipped. Buttons extend TextView, so their labels are
     * printed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
