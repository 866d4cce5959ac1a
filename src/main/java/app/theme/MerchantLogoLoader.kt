package app.theme

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.jaldeno.vip.dao.patron.Merchant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

/** Loads the merchant-branded logo on IO, with the disk-cache-vs-download decision. */
internal class MerchantLogoLoader(
    private val merchant: Merchant,
    private val logoStore: LogoStore,
) {
    /** Hops onto IO for the disk and download work. */
    suspend operator fun invoke(): Drawable {
        // With no customer id there is no cache file name, and with no URL there is nothing to
        // fetch, so the default logo is returned without touching disk.
        val logoCode = merchant.customerId ?: return logoStore.defaultLogo()
        val logoUrl = merchant.logoUrl ?: return logoStore.defaultLogo()
        return try {
            withContext(Dispatchers.IO) {
                val cacheDir = File(logoStore.context.cacheDir.path + "/logos")
                cacheDir.mkdir()
                // The cached file is named by the customer id, so each merchant has exactly one
                // cached logo.
                val cachedLogoFile = File(cacheDir, logoCode)
                if (!cachedLogoFile.exists()) {
                    logoStore.downloadLogo(cachedLogoFile, logoUrl)   // cache miss → fetch
                } else {
                    // Decoded before any refresh, so a re-download that rewrites the file does not
                    // change what this call returns.
                    val cachedLogo = BitmapDrawable(
                        logoStore.context.resources,
                        BitmapFactory.decodeFile(cachedLogoFile.path),
                    )
                    // If the cached file is older than 7 days, download it again;
                    // the cached logo is still the one returned.
                    if (TimeUnit.MILLISECONDS.toDays(Date().time - cachedLogoFile.lastModified()) > 7) {
                        // toDays truncates, so the refresh starts only once the file is at least 8
                        // full days old.
                        try {
                            logoStore.downloadLogo(cachedLogoFile, logoUrl)
                        } catch (_: IOException) {
                            // Re-download failure intentionally ignored.
                        }
                    }
                    cachedLogo
                }
            }
        } catch (ioe: IOException) {
            // An IOException from the first download or the cache directory work falls back to the
            // default logo.
            logoStore.defaultLogo()
        }
    }
}
