package app.theme

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import java.net.URL

/** Where MerchantLogoLoader gets the default logo and downloads a casino's logo into its cache file. */
class LogoStore(val context: Context) {

    fun defaultLogo(): Drawable = ContextCompat.getDrawable(context, 2131755029)!!

    /** Downloads [url] into [file] and decodes it; a failed download or an undecodable image throws IOException. */
    fun downloadLogo(file: File, url: String): Drawable {
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IOException("not an image: $url")
        return BitmapDrawable(context.resources, bitmap)
    }
}
