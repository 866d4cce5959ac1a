package touchpoint

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.jaldeno.vip.viewmodels.PatronViewModel
import com.jaldeno.vip.viewmodels.TransactionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** TouchpointTransactionActivity's view models: 0 the transaction, 1 the patron (amounts). */
class TouchpointLazyInit(private val activity: ComponentActivity, private val index: Int) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(if (index == 0) TransactionViewModel::class else PatronViewModel::class,
        activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), null)
}
