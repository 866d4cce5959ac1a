package app.theme

import com.jaldeno.vip.repositories.VipRepository

/** Fetches the merchants and resolves the merchant for the last-branded mid. */
internal class MerchantLookup(
    private val repository: VipRepository,
    private val viewModel: BrandingViewModel,
) {
    /** Called from the init launch; executes on Dispatchers.IO. */
    suspend operator fun invoke() {
        // A null merchants file leaves branding untouched; an unmatched or missing mid still calls
        // applyMerchant(null), which resets to default.
        val files = repository.readMerchantsFile() ?: return
        val lastMid = viewModel.brandingState.lastBrandedMid
        val merchant = files.merchants?.firstOrNull { it.customerId == lastMid }
        viewModel.applyMerchant(merchant)
    }
}
