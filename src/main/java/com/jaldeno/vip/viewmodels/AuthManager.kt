package com.jaldeno.vip.viewmodels

import android.app.Activity
import android.content.Context
import android.util.Log
import app.settings.AppPreferences
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds one single-account client, created on first need, and caches the token, subject and phone
 * number until sign-out.
 */
class AuthManager(
    val config: AppPreferences,
    private val context: Context
) {
    val TAG: String = javaClass.simpleName
    var accountClient: ISingleAccountPublicClientApplication? = null

    /**
     * OBJECTIVE: Updates internal authentication state variables based on the auth result.
     * INPUTS: [result] The authentication result containing the account and tokens.
     */
    fun applyAuthenticationResult(result: IAuthenticationResult) {
        // A missing or non-string claim yields null instead of throwing.
        phoneNumber = (result.account.claims?.get("phone_number") as? String)
        subject = (result.account.claims?.get("sub") as? String)
        accessToken = result.accessToken
        accessTokenExpiresOn = result.expiresOn
    }

    /**
     * OBJECTIVE: Initializes the Microsoft Identity SDK client asynchronously.
     * INPUTS: [onFailure] Callback executed when the client cannot be created.
     * [onClientCreated] Callback executed once the account client is created.
     */
    private fun createAccountClient(onFailure: () -> Unit, onClientCreated: () -> Unit) {
        // The stored environment picks the configuration; accountClient is set only later, in
        // onCreated.
        val configRes = config.getStoredEnvironment().getConfigResId()
        // On failure a log entry is written and onFailure runs instead of onClientCreated.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            configRes,
            AccountLoadListener(this, onClientCreated, onFailure)
        )
    }

    /**
     * OBJECTIVE: Logs out current user and starts a new interactive sign-in flow.
     * INPUTS: [activity] Android Activity context for interactive authentication.
     */
    suspend fun signIn(activity: Activity): Boolean {
        // Any earlier account is signed out first, so the cached token, subject and phone number
        // are cleared before the interactive flow.
        signOutAccount()
        return suspendCoroutine { cont ->
            if (accountClient != null) {
                // The interactive result reaches cont through InteractiveAuthCallback, which turns
                // the B2C forgot-password error into ForgotPasswordListener.
                accountClient!!.getCurrentAccountAsync(CurrentAccountListener(activity, this, cont))
            } else {
                // Once the client exists, the whole sign-in is run again
                createAccountClient({ cont.resume(false) }, LaunchSignInLambda(activity, this, cont))
            }
        }
    }

    /**
     * OBJECTIVE: Fetches the currently logged in account details asynchronously.
     * INPUTS: None.
     */
    suspend fun getCurrentAccount(): Boolean {
        // Resumes true when a token is obtained silently, otherwise false.
        return suspendCoroutine { cont ->
            if (accountClient != null) {
                // No signed-in account resumes false without touching the cached fields; the silent
                // request uses the loaded account's own authority.
                accountClient!!.getCurrentAccountAsync(AccountLoadCallback(this, cont))
            } else {
                // With no client yet, it is created and the whole lookup then runs again inside a
                // coroutine.
                createAccountClient({ cont.resume(false) }) { scope.launch { getCurrentAccountCoroutine(cont) } }
            }
        }
    }

    /**
     * OBJECTIVE: Loads the account silently if no unexpired access token is held.
     * INPUTS: None.
     */
    suspend fun refreshTokenIfNeeded() {
        // A cached token skips the lookup unless its known expiry has passed.
        if (accessToken == null || accessTokenExpiresOn?.after(Date()) == false) {
            getCurrentAccount()
        }
    }

    /**
     * OBJECTIVE: Logs out the user and drops the account client.
     * INPUTS: None.
     */
    suspend fun signOutSuspend() {
        signOutAccount()
        // Dropping the client makes the next call create a new one.
        accountClient = null
    }

    /**
     * OBJECTIVE: Clears active Microsoft identity account.
     * INPUTS: None.
     */
    suspend fun signOutAccount() {
        suspendCoroutine<Unit> { cont ->
            if (accountClient != null) {
                // On failure the cached values stay, but the caller is still resumed.
                accountClient!!.signOut(SignOutResultCallback(this, cont))
            } else {
                // With no client yet, it is created and the sign-out then runs again inside a
                // coroutine.
                createAccountClient({ cont.resume(Unit) }) { scope.launch { signOutResultCoroutine(cont) } }
            }
        }
    }

    // Values exposed as accessors
    var subject: String? = null
    var phoneNumber: String? = null
    var accessToken: String? = null
    private var accessTokenExpiresOn: Date? = null

    /**
     * Main dispatcher: every relaunched continuation resumes on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
}
