package legal

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.theme.BrandingViewModel
import com.jaldeno.vip.terms.TermsActivity
import com.jaldeno.vip.viewmodels.PatronViewModel
import com.jaldeno.vip.viewmodels.ServiceMessageManager
import kotlinx.coroutines.launch
import merchant.terms.TermsResultHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** The terms screen's PatronViewModel, kept in the activity's store. */
class ViewModelFactory(private val activity: TermsActivity) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(PatronViewModel::class, activity.viewModelStore, null,
        activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), null)
}

/** The terms screen's injected collaborators: 0 service messages, 1 branding. */
class TermsLazyFactory(private val activity: TermsActivity, private val index: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = activity.getKoinScope().get<Any>(if (index == 0) ServiceMessageManager::class else BrandingViewModel::class)
}

/** The terms screen's taps: 0 the title (back to the top of the page), 1 up, 2 accept (PATCH patrons, then on to the flow). */
class TermsClickListener(private val activity: TermsActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> TermsActivity.`access$getBinding$p`(activity)?.webView?.scrollTo(0, 0)
            1 -> activity.finish()
            else -> activity.lifecycleScope.launch { TermsResultHandler(activity)() }
        }
    }
}
