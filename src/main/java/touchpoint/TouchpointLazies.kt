@file:OptIn(KoinInternalApi::class)

package touchpoint

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldeno.vip.logging.AppInsightsLogger
import com.jaldeno.vip.viewmodels.PatronViewModel
import com.jaldeno.vip.viewmodels.TransactionViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/*
 * The lazy initialisers the touchpoint flow's screens hand to LazyKt.lazy: the activity's view
 * models, resolved by Koin in the activity's store, so that the activity and its screens share one
 * TransactionViewModel (mode, amount, touchpoint) and one PatronViewModel (the balance). The kind
 * picks the class, as the call sites number them.
 */

/** TouchpointTransactionActivity's own view models: kind 0 the transaction, 1 the patron. */
class TouchpointLazyInit(private val activity: ComponentActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = resolveViewModel(
        if (kind == 1) PatronViewModel::class else TransactionViewModel::class,
        activity.viewModelStore, extras = activity.defaultViewModelCreationExtras, scope = activity.getKoinScope(),
    )
}

/** The store owner of a screen's shared view models: its activity. */
class FragmentCallback(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity()
}

/** A screen's view model in the owner's store: kinds 1 and 4 the patron, the others the transaction. */
class AmountLazyInit(private val fragment: Fragment, private val owner: () -> Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = resolveViewModel(
        if (kind == 1 || kind == 4) PatronViewModel::class else TransactionViewModel::class,
        (owner() as ViewModelStoreOwner).viewModelStore, extras = fragment.defaultViewModelCreationExtras,
        scope = fragment.getKoinScope(),
    )
}

/** The telemetry logger, from Koin. */
class InsightsLazyInit(private val callbacks: ComponentCallbacks, val kind: Int) : () -> Any {
    override fun invoke(): Any = callbacks.getKoin().get<AppInsightsLogger>()
}
