package handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.BrandingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldeno.vip.dashboard.DashboardFragment
import com.jaldeno.vip.viewmodels.AuthManager
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import com.jaldeno.vip.viewmodels.PatronViewModel
import com.jaldeno.vip.viewmodels.ServiceMessageManager
import onboarding.PhoneNumberViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/** The dashboard's injected collaborators: 0 branding, 1 service messages, 2 sign-in. */
class FragmentLazyInit(private val fragment: Fragment, private val index: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = fragment.getKoinScope().get<Any>(
        when (index) { 0 -> BrandingViewModel::class; 1 -> ServiceMessageManager::class; else -> AuthManager::class })
}

/** The store the dashboard's view models live in: the host activity, shared with its other screens. */
class OwnerProvider(private val fragment: Fragment, private val index: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = fragment.requireActivity()
}

/** The dashboard's view models: 0 the patron, 1 the casino search, 2 the phone check. */
class ViewModelLazyInit(private val fragment: Fragment, private val owner: () -> Any, private val index: Int) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val type: KClass<out ViewModel> = when (index) { 0 -> PatronViewModel::class; 1 -> BleTouchpointViewModel::class; else -> PhoneNumberViewModel::class }
        return resolveViewModel(type, (owner() as ViewModelStoreOwner).viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}

/** The dashboard's buttons: 0 left (transfer), 1 close (voucher), 2 right (withdraw), 3 primary (play), 4 the funds. */
class ClickHandler(private val fragment: DashboardFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) = when (index) {
        0 -> DashboardFragment.onTransferFundsClicked(fragment, view)
        1 -> DashboardFragment.onRedeemVoucherClicked(fragment)
        2 -> DashboardFragment.onWithdrawFundsClicked(fragment, view)
        3 -> DashboardFragment.onPlayClicked(fragment, view)
        else -> DashboardFragment.onAvailableFundsClicked(fragment)
    }
}

/** The withdrawal sheet's rows: 0 cash at a kiosk, 1 at the cage. */
class BottomSheetClickHandler(private val fragment: DashboardFragment, private val dialog: BottomSheetDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) =
        if (index == 0) DashboardFragment.onKioskWithdrawalClicked(fragment, dialog) else DashboardFragment.onCageWithdrawalClicked(fragment, dialog)
}
