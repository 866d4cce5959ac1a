package voucher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import tito.TitoViewModel

/** TitoFlowActivity's TitoViewModel, kept in the activity's store for the flow's screens. */
class TitoViewModelLambda(private val activity: ComponentActivity) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(TitoViewModel::class, activity.viewModelStore, null,
        activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), null)
}
