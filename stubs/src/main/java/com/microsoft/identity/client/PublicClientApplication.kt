/*
 * Stand-in for the MSAL sign-in client (com.microsoft.identity.client), a sign-in service that is
 * not rebuilt here: only the members AuthManager and its callbacks call. It signs one account in on
 * this machine. The configuration is a res/raw JSON file (account_mode must be SINGLE; authority is
 * the account's authority). An interactive sign-in shows a dialog asking for the phone number, with
 * the buttons "Sign in", "Forgot password?" (B2C's error AADB2C90118) and "Cancel" (so is Back).
 * The signed-in phone number is kept in the shared preferences file "msal_standin". The access
 * token is an unsigned JWT carrying the claims sub (a UUID made from the phone number),
 * phone_number and exp; the VIP server stand-in knows the patron by it. Callbacks arrive on the
 * main thread, as the real client's do.
 */
package com.microsoft.identity.client

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.widget.EditText
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import java.util.Date
import java.util.UUID
import org.json.JSONObject

interface IAccount {
    val claims: Map<String, *>?
    val authority: String
}

interface IAuthenticationResult {
    val account: IAccount
    val accessToken: String
    val expiresOn: Date
}

interface SilentAuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: MsalException)
}

interface AuthenticationCallback : SilentAuthenticationCallback {
    fun onCancel()
}

interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        fun onCreated(application: ISingleAccountPublicClientApplication)
        fun onError(exception: MsalException)
    }
}

interface ISingleAccountPublicClientApplication : IPublicClientApplication {
    interface CurrentAccountCallback {
        fun onAccountLoaded(activeAccount: IAccount?)
        fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?)
        fun onError(exception: MsalException)
    }

    interface SignOutCallback {
        fun onSignOut()
        fun onError(exception: MsalException)
    }

    fun getCurrentAccountAsync(callback: CurrentAccountCallback)
    fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback)
    fun acquireTokenSilentAsync(scopes: Array<String>, authority: String, callback: SilentAuthenticationCallback)
    fun signOut(callback: SignOutCallback)
}

open class PublicClientApplication private constructor(context: Context, private val authority: String) :
    ISingleAccountPublicClientApplication {

    private val prefs = context.getSharedPreferences("msal_standin", Context.MODE_PRIVATE)

    private class Account(override val claims: Map<String, Any>, override val authority: String) : IAccount

    private fun account(): Account? {
        val phone = prefs.getString("phone_number", null) ?: return null
        return Account(mapOf("sub" to UUID.nameUUIDFromBytes(phone.toByteArray()).toString(), "phone_number" to phone), authority)
    }

    private fun result(account: Account): IAuthenticationResult {
        val expires = Date(System.currentTimeMillis() + 3_600_000)
        val claims = JSONObject(account.claims).put("exp", expires.time / 1000)
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val token = Base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray(), flags) + "." +
            Base64.encodeToString(claims.toString().toByteArray(), flags) + "."
        return object : IAuthenticationResult {
            override val account = account
            override val accessToken = token
            override val expiresOn = expires
        }
    }

    override fun getCurrentAccountAsync(callback: ISingleAccountPublicClientApplication.CurrentAccountCallback) {
        main.post { callback.onAccountLoaded(account()) }
    }

    override fun signIn(activity: Activity, loginHint: String?, scopes: Array<String>, callback: AuthenticationCallback) {
        activity.runOnUiThread {
            val phone = EditText(activity).apply { id = android.R.id.edit; hint = "Phone number"; setText(loginHint ?: "") }
            AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(phone)
                .setPositiveButton("Sign in") { _, _ ->
                    val number = phone.text.toString().trim()
                    if (number.isEmpty()) {
                        callback.onError(MsalServiceException("invalid_grant", "No phone number was entered.", 400))
                    } else {
                        prefs.edit().putString("phone_number", number).commit()
                        callback.onSuccess(result(account()!!))
                    }
                }
                .setNeutralButton("Forgot password?") { _, _ ->
                    callback.onError(MsalServiceException("access_denied", "AADB2C90118: The user has forgotten their password.", 400))
                }
                .setNegativeButton("Cancel") { _, _ -> callback.onCancel() }
                .setOnCancelListener { callback.onCancel() }
                .show()
        }
    }

    override fun acquireTokenSilentAsync(scopes: Array<String>, authority: String, callback: SilentAuthenticationCallback) {
        val account = account()
        main.post {
            if (account == null) callback.onError(MsalException("no_current_account", "No account is signed in."))
            else callback.onSuccess(result(account))
        }
    }

    override fun signOut(callback: ISingleAccountPublicClientApplication.SignOutCallback) {
        prefs.edit().clear().commit()
        main.post { callback.onSignOut() }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun createSingleAccountPublicClientApplication(
            context: Context,
            configFileResourceId: Int,
            listener: IPublicClientApplication.ISingleAccountApplicationCreatedListener
        ) {
            try {
                val config = JSONObject(context.resources.openRawResource(configFileResourceId).bufferedReader().use { it.readText() })
                if (config.optString("account_mode") != "SINGLE") throw IllegalArgumentException("account_mode must be SINGLE")
                val application = PublicClientApplication(context.applicationContext, config.getString("authority"))
                main.post { listener.onCreated(application) }
            } catch (e: Exception) {
                main.post { listener.onError(MsalException("invalid_configuration", e.message)) }
            }
        }
    }
}
