package com.jaldeno.vip

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import com.jaldeno.vip.viewmodels.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Runs the main looper (the test's thread, where the app's callbacks land) until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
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
