package profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.theme.BrandingViewModel
import com.jaldeno.vip.R
import com.jaldeno.vip.profile.PrivacyPolicyActivity
import com.jaldeno.vip.profile.ProfileFragment
import com.jaldeno.vip.terms.TermsActivity
import com.jaldeno.vip.viewmodels.AuthManager
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** The profile's rows: 0 the terms of service (read only), 1 the privacy policy, 2 sign out. */
class ProfileClickListener(private val fragment: ProfileFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), TermsActivity::class.java).putExtra("fromProfile", true))
            1 -> fragment.startActivity(Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java))
            else -> fragment.lifecycleScope.launch { hideNavigation(fragment) }
        }
    }
}

/** The profile's injected collaborators: 0 branding, 1 sign-in. */
class ProfileLazyInit(private val fragment: Fragment, private val index: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = fragment.getKoinScope().get<Any>(if (index == 0) BrandingViewModel::class else AuthManager::class)
}

/** The store the casino search lives in: the host activity, as on the dashboard. */
class ProfileOwnerProvider(private val fragment: Fragment) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = fragment.requireActivity()
}

/** The casino search the dashboard ran, for the name of the casino found. */
class ProfileViewModelProvider(private val fragment: Fragment, private val owner: () -> Any) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(BleTouchpointViewModel::class, (owner() as ViewModelStoreOwner).viewModelStore,
        null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
}

/** Sign out's way back to sign-in: the onboarding intro, with the back stack cleared. */
class SignInAction : NavDirections {
    override val actionId = R.id.action_global_onboardingIntroFragment
    override val arguments = Bundle()
}
