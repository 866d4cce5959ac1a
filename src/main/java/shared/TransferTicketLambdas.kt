@file:OptIn(KoinInternalApi::class)

package shared

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel
import com.jaldeno.vip.viewmodels.ServiceErrorCode
import com.jaldeno.vip.viewmodels.ServiceMessageManager
import com.jaldeno.vip.viewmodels.TransactionViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/*
 * TransferTicketFragment's lazy initialisers and listeners. Its view models are its activity's,
 * resolved by Koin in the activity's store: kind 6 the transaction, 7 the Bluetooth side.
 */

/** The store owner of the transfer screen's view models: its activity. */
class OwnerLambda(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity()
}

class LazyViewModelLambda(private val fragment: Fragment, private val owner: () -> Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = resolveViewModel(
        if (kind == 7) BleTouchpointViewModel::class else TransactionViewModel::class,
        (owner() as ViewModelStoreOwner).viewModelStore, extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
    )
}

class ServiceMessageLambda(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment.getKoin().get<ServiceMessageManager>()
}

/** The transfer screen's button, enabled once the transfer succeeded or failed: back to the dashboard. */
class ActionButtonListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireActivity().finish()
}

/**
 * The switch map TransferTicketFragment.showState reads an error's case from: 1 a service error
 * (its message from the server's codes, a locked account included), 2 a ticket not redeemed at the
 * touchpoint, 3 a touchpoint of the wrong type.
 */
object ErrorCodeMappings {
    @JvmField
    val `$SwitchMap$com$jaldeno$vip$viewmodels$O_2` = IntArray(ServiceErrorCode.values().size).also {
        it[ServiceErrorCode.ServiceError.ordinal] = 1
        it[ServiceErrorCode.PatronAccountLocked.ordinal] = 1
        it[ServiceErrorCode.TicketNotRedeemed.ordinal] = 2
        it[ServiceErrorCode.WrongTouchpointType.ordinal] = 3
    }
}
