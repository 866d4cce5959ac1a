package transactions

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ListScreenBindingBase
import app.transactions.MerchantLogoLoader
import com.jaldeno.vip.history.HistoryFragment

/** Pull to refresh on the history list: the spinner stops and the list loads again. */
class RefreshListener(
    private val binding: ListScreenBindingBase,
    private val fragment: HistoryFragment,
    private val merchantLogoLoader: MerchantLogoLoader,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        HistoryFragment.showProgressAndLoad(binding, fragment, merchantLogoLoader)
    }
}

/** The history error snackbar's Retry: loads the list again. */
class RetryListener(
    private val binding: ListScreenBindingBase,
    private val fragment: HistoryFragment,
    private val merchantLogoLoader: MerchantLogoLoader,
) : View.OnClickListener {
    override fun onClick(view: View) = HistoryFragment.showProgressAndLoad(binding, fragment, merchantLogoLoader)
}
