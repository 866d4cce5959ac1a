/*
 * Exercises AuthManager on a bare Application, creating a new instance with fresh AppPreferences
 * each time, so state carries over only through what is stored. The signIn and answerSignIn
 * helpers answer the sign-in dialog with a chosen button. Positive completes and negative cancels.
 * Neutral leads to a second dialog, and its answer completes the first call. Suspend calls run
 * through drive, or through an async job on the main dispatcher when dialogs must be answered
 * while the call waits.
 */
package com.jaldeno.vip.viewmodels

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import app.settings.AppPreferences
import com.jaldeno.vip.answerSignIn
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sign-in through AuthManager and its callbacks, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val phone = "+17025550100"

    private fun authManager() = AuthManager(AppPreferences(context), context)

    @Test
    fun signInKeepsTheAccountForSilentSignInUntilSignOut() {
        val auth = authManager()
        // With nothing stored yet, no account is found.
        assertFalse(drive { auth.getCurrentAccount() })

        assertTrue(signIn(auth, phone))
        assertEquals(phone, auth.phoneNumber)
        assertNotNull(auth.subject)
        assertNotNull(auth.accessToken)

        // A later start finds the account and gets a token without asking.
        val later = authManager()
        assertTrue(drive { later.getCurrentAccount() })
        assertEquals(phone, later.phoneNumber)

        drive { later.signOutAccount() }
        assertNull(later.accessToken)
        assertNull(later.phoneNumber)
        // A new AuthManager after sign-out also finds nothing, so sign-out cleared the stored
        // account as well as the fields.
        assertFalse(drive { authManager().getCurrentAccount() })
    }

    @Test
    fun aCancelledSignInReportsFalse() {
        val auth = authManager()
        // BUTTON_NEGATIVE reports false, keeps no token, and stores nothing for a later start.
        assertFalse(signIn(auth, phone, AlertDialog.BUTTON_NEGATIVE))
        assertNull(auth.accessToken)
        assertFalse(drive { authManager().getCurrentAccount() })
    }

    @Test
    fun forgotPasswordStartsAnotherSignInThatCompletesTheFirst() {
        val auth = authManager()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // signIn starts on the main dispatcher without being awaited, so the test can answer its
        // dialogs while it is suspended.
        val result = CoroutineScope(Dispatchers.Main).async { auth.signIn(activity) }
        // AADB2C90118 from the first dialog: ForgotPasswordListener opens a second one.
        val first = answerSignIn(phone, AlertDialog.BUTTON_NEUTRAL)
        answerSignIn(phone, AlertDialog.BUTTON_POSITIVE, after = first)
        // idleUntil waits until the job finishes, so runBlocking only reads a result that is
        // already there.
        idleUntil { result.isCompleted }
        assertTrue(runBlocking { result.await() })
        assertEquals(phone, auth.phoneNumber)
    }
}
