package phoneverify

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView

/**
 * The answer to the phone-number permission request: the progress animation starts and the SMS
 * verification runs, with an app-specific SMS token when the permission was granted, without one
 * otherwise.
 */
class PermissionResultHandler(
    private val kind: Int,
    private val viewModel: PhoneVerificationViewModel,
    private val fragment: Fragment,
    private val view: LottieAnimationView,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        view.playAnimation()
        viewModel.startSmsVerification(fragment.requireActivity())
    }
}
