package phoneverify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

/**
 * Receives the SMS that carries the app-specific token (the system hands it over through the
 * PendingIntent given to createAppSpecificSmsToken) and submits the code it holds, the first run
 * of digits after the token, so the patron need not type it.
 */
class SmsBroadcastReceiver(private val viewModel: PhoneVerificationViewModel, private val token: String) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val body = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.joinToString("") { it.messageBody ?: "" } ?: return
        val code = Regex("\\d{4,8}").find(body.substringAfter(token))?.value ?: return
        context.unregisterReceiver(this)
        viewModel.submitToken(code)
    }
}
