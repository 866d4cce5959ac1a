package app.theme

import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils

/**
 * The branding the screens are drawn in: the default one, or the casino's that BrandingViewModel
 * applies. The bindings, buttons and activities read its colours; disabled controls take the
 * primary colour at 38% alpha.
 */
data class ThemeColors(
    val name: String,
    val primaryColor: Int,
    val darkerPrimaryColor: Int,
    val drawable: Drawable?,
) {
    val backgroundColor: Int get() = primaryColor
    val toolbarColor: Int get() = primaryColor
    val appBarColor: Int get() = primaryColor
    val tintColor: Int get() = primaryColor
    val secondaryColor: Int get() = darkerPrimaryColor
    val statusBarColor: Int get() = darkerPrimaryColor
    val disabledColor: Int get() = ColorUtils.setAlphaComponent(primaryColor, 0x61)
    val icon: Drawable? get() = drawable
}
