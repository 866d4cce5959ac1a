package app.transactions

import android.graphics.drawable.Drawable
import com.jaldeno.vip.dao.transactions.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MerchantLogoContinuation(
    private val loader: MerchantLogoLoader,
    private val transaction: Transaction,
    private val target: ImageTarget,
) {
    // Loads the merchant's drawable and hands it to the target on the main thread.
    suspend fun run() {
        // The lookup runs on the caller's dispatcher; only the assignment to the target moves to
        // the main thread.
        val drawable: Drawable = loader.brandingViewModel.getMerchantDrawable(loader.merchantResponse, transaction.merchantId)
        withContext(Dispatchers.Main) {
            target.drawable = drawable;
        }
    }
}
