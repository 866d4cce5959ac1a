/*
 * Drives verification of the current user's phone number. startSmsVerification checks the stored
 * number, may create an app-specific SMS token and register a receiver for it, and then launches
 * verifyPhone. submitToken later launches verifyToken with a code. Results are published through
 * the LiveData fields. The inProgress flag blocks a second start until resetInProgress runs, and
 * the SMS receiver and its context are torn down on every restart and in onCleared.
 */
package phoneverify

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import com.jaldeno.vip.viewmodels.AuthManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.DialogClickListener
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
    internal val repository: VipRepository,
    internal val userViewModel: AuthManager,
) : ViewModel() {

    /**
     * verifyPhone sets this to true after a flagged server response when no SMS token was created;
     * each start resets it to false.
     */
    val needsEntryIdLive = MutableLiveData(false)

    val verifiedLive = MutableLiveData(false)

    /**
     * Receives the result of either server call whenever it is not flagged; submitToken clears it
     * to null before each attempt.
     */
    val errorLive = MutableLiveData<FlaggedRange?>()

    val formattedPhoneLive = MutableLiveData<String>()

    /**
     * This is non-null only when startSmsVerification created a token; it is sent to validateMfa
     * and decides whether verifyPhone raises needsEntryIdLive.
     */
    internal var smsToken: String? = null

    /**
     * Stored from the validateMfa response; verifyToken asserts it is non-null, so submitToken
     * must not run before verifyPhone has set it.
     */
    var entryId: String? = null

    private var smsReceiver: SmsBroadcastReceiver? = null

    private var receiverContext: Context? = null

    private fun unregisterSmsReceiver() {
        // runCatching swallows failures from unregistering, so this does not throw for a receiver
        // that is already gone; both fields are cleared either way.
        smsReceiver?.let { receiver -> runCatching { receiverContext?.unregisterReceiver(receiver) } }
        smsReceiver = null
        receiverContext = null
    }

    override fun onCleared() {
        unregisterSmsReceiver()
        super.onCleared()
    }

    /**
     * Set when a request starts and cleared by verifyPhone or verifyToken via resetInProgress once
     * the repository call returns.
     */
    private var inProgress: Boolean = false

    internal fun resetInProgress() {
        inProgress = false
    }

    /**
     * Must be called while the fragment is being set up, because registerForActivityResult rejects
     * registration after the fragment has started.
     */
    fun registerPermissionLauncher(
        fragment: Fragment,
        view: LottieAnimationView
    ): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultHandler(0, this, fragment, view),
        )

    fun startSmsVerification(activity: FragmentActivity) {
        // A start while a request is pending is dropped, not queued.
        if (inProgress) return
        val fullPhone = userViewModel.phoneNumber
        // With no stored number nothing is sent; a non-cancelable dialog is shown and inProgress
        // stays false.
        if (fullPhone == null) {
            MaterialAlertDialogBuilder(activity)
                .setTitle("Something went wrong")
                .setMessage("We cannot update your PIN at this time. Please contact CAMS for help.")
                .setCancelable(false)
                .setNeutralButton("Okay", DialogClickListener(1, activity))
                .create()
                .apply { setCanceledOnTouchOutside(false) }
                .show()
            return
        }
        inProgress = true
        needsEntryIdLive.value = false
        verifiedLive.value = false
        // SMS verification logic:
        // 1. On API 26+, if READ_PHONE_STATE (below API 30) or READ_PHONE_NUMBERS (API 30+) has
        //    been granted and the device's phone number matches the user's phone number, create
        //    an app-specific SMS token with SmsManager.createAppSpecificSmsToken().
        // 2. If a token was created, register a broadcast receiver for SMS_ACTION and pass the
        //    token to the server endpoint.
        // 3. If no token was created, needsEntryIdLive is set once the server responds successfully.
        smsToken = when {
            // The token path needs API 26 for createAppSpecificSmsToken, the phone permission that
            // matches the API level, and a device line number that ends the user's number; for
            // example, line1Number 5551234567 matches +15551234567.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    ContextCompat.checkSelfPermission(activity,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                        .line1Number.let { it != null && it.isNotBlank() && userViewModel.phoneNumber?.endsWith(it) == true } -> {
                // The PendingIntent is immutable and names this package explicitly, so its
                // SMS_ACTION broadcast is delivered within the app.
                SmsManager.getDefault().createAppSpecificSmsToken(
                    PendingIntent.getBroadcast(
                        activity,
                        500,
                        Intent(SMS_ACTION).setPackage(activity.packageName),
                        PendingIntent.FLAG_IMMUTABLE,
                    )
                )
            }
            else -> null
        }
        // Any receiver from an earlier start is removed first, so at most one stays registered,
        // even when no new token was created.
        unregisterSmsReceiver()
        smsToken?.let { token ->
            val context = activity.applicationContext
            val receiver = SmsBroadcastReceiver(this, token)
            // Registered as not exported, so only broadcasts from within the app, such as the
            // PendingIntent above, reach it.
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(SMS_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
            smsReceiver = receiver
            receiverContext = context
        }
        // Formatted with US rules for display, while verifyPhone sends the E.164 form.
        formattedPhoneLive.value = PhoneNumberUtils.formatNumber(fullPhone, "US")
        viewModelScope.launch {
            verifyPhone(fullPhone)
        }
    }

    /**
     * inProgress is not checked here, so each call launches its own verifyToken.
     */
    fun submitToken(token: String) {
        errorLive.value = null
        inProgress = true
        viewModelScope.launch {
            verifyToken(token)
        }
    }

    companion object {
        private const val SMS_ACTION = "com.jaldeno.vip.flow.onboardingflow.SMS"

        @JvmStatic
        fun getMissingPermission(activity: FragmentActivity) = when {
            ContextCompat.checkSelfPermission(
                activity, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED -> null
            ActivityCompat.shouldShowRequestPermissionRationale(activity, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE) -> null
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        }
    }
}
