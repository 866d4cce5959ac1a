package app.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.settings.AppPreferences
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.repositories.VipRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * Owns merchant-branding state: the current theme colors and logo, falling back to
 * the default branding when no merchant applies.
 */
class BrandingViewModel(
    private val context: Context,
    private val repository: VipRepository,
    private val logoStore: LogoStore,
) : KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    private val defaultBranding: ThemeColors = ThemeColors(
        name = "none",
        primaryColor = Color.parseColor("#137EC1"),
        darkerPrimaryColor = Color.parseColor("#00467F"),
        drawable = ContextCompat.getDrawable(context, 2131755029)
    )

    /**
     * inject() resolves lazily, so BrandingState is looked up from the global Koin context on
     * first access.
     */
    val brandingState: AppPreferences by inject()

    /**
     * SupervisorJob keeps a failing launch from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val applyLock = Mutex()

    @Volatile
    var currentBranding: ThemeColors = defaultBranding
        private set

    /**
     * Compares names only, so a merchant whose customer id is "none" reads as default branding.
     */
    val isCustomBranding: Boolean
        get() = currentBranding.name != defaultBranding.name

    init {
        // Until this lookup finishes, currentBranding stays the default.
        scope.launch { MerchantLookup(repository, this@BrandingViewModel)() }
    }

    /**
     * Builds the branding for the merchant, or returns the default branding when the
     * merchant has no primary color or customer id.
     */
    private suspend fun brandingFor(merchant: Merchant?): ThemeColors {
        // Without both values the logo is never loaded and the default branding is used.
        if (merchant?.primaryColorHexString == null || merchant.customerId == null) {
            return defaultBranding
        }
        // The stored hex has no leading "#", which parseColor needs: "137EC1" becomes "#137EC1".
        // Malformed hex throws here.
        val primaryColor = Color.parseColor("#" + merchant.primaryColorHexString)
        val darkerPrimaryColor = if (merchant.secondaryColorHexString != null) {
            Color.parseColor("#" + merchant.secondaryColorHexString)
        } else {
            // No secondary color: the darker shade equals the primary.
            primaryColor
        }
        val name = merchant.customerId
        val drawable = MerchantLogoLoader(merchant, logoStore)()
        return ThemeColors(name, primaryColor, darkerPrimaryColor, drawable)
    }

    /** suspend because the merchant logo is loaded on IO. */
    suspend fun getMerchantDrawable(merchants: MerchantsResponse, customerId: String?): Drawable {
        val brandedMerchant = merchants.merchants?.firstOrNull { it.customerId == customerId }
        return brandingFor(brandedMerchant).drawable ?: ContextCompat.getDrawable(context, 2131755029)!!
    }

    /**
     * Apply the supplied merchant's branding (or reset to default if null).
     * Returns true if the current branding actually changed as a result.
     * Suspends while the merchant logo is loaded.
     */
    suspend fun applyMerchant(merchant: Merchant?): Boolean {
        return applyLock.withLock {
            // Must be computed before currentBranding is replaced.
            val brandingChanged = currentBranding.name
            currentBranding = brandingFor(merchant)
            // Persisted so MerchantLookup re-applies this merchant on the next start; after a reset
            // this stores "none".
            brandingState.lastBrandedMid = currentBranding.name
            brandingChanged != currentBranding.name
        }
    }

    /**
     * Detects whether branding differs from defaults, then forwards to applyMerchant(null).
     * suspend because the forwarded call suspends.
     */
    suspend fun checkBrandingChanged(): Boolean {
        // Captured before the reset, since applyMerchant(null) replaces currentBranding.
        val brandingChanged = currentBranding != defaultBranding
        applyMerchant(null)
        return brandingChanged
    }
}
