/*
 * Signs the account out, hides the bottom navigation when the host is MainActivity, then navigates
 * to the sign-in destination.
 */
package profile

import androidx.core.view.isVisible
import app.binding2.AppHelpers
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.profile.ProfileFragment

internal suspend fun hideNavigation(fragment: ProfileFragment) {
    fragment.authViewModel.signOutAccount()
    (fragment.activity as? MainActivity)?.binding?.bottomNavigation?.isVisible = false
    AppHelpers.findNavController(fragment).navigate(SignInAction())
}
