package app.ui2

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The version check AppUpdateChecker launches: GET system gives the oldest version the server
 * still serves; an installed versionName below it sets the checker's flag to true, and the
 * activities observing it show the forced-update dialog. No answer leaves the flag as it is.
 */
class CheckVersionBlock(
    private val checker: AppUpdateChecker,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val minimum = AppUpdateChecker.getRepository(checker).refreshMerchantsCache().value?.minSupported ?: return
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return
        checker.loading.value = isOlder(installed, minimum)
    }

    /** Compares dotted versions part by part, a missing part counting as 0: "1.0" is older than "1.0.1". */
    private fun isOlder(installed: String, minimum: String): Boolean {
        val a = installed.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
