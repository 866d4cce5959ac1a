/*
 * Checks what happens when the app starts, against the server shared through SharedVipServer. The
 * running application is VipApplication, every definition in the data and view-model Koin modules
 * resolves, and MainActivity opens on onboarding or on the PIN entry depending on whether a PIN is
 * stored. Further tests exercise AppUpdateChecker against the server's minimumVersion, and check
 * that VipRepository picks its server from the environment stored in preferences.
 */
package com.jaldeno.vip

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.di.AppModules
import app.debug.ErrorStore
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import environment.BtsEnvironment
import app.ui2.AppUpdateChecker
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.application.VipApplication
import com.jaldeno.vip.repositories.VipRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : SharedVipServer() {

    /** The screen MainActivity shows first: the fragment in its nav host. */
    private fun firstScreen(): String? = shownScreen(startApp())?.javaClass?.name

    /**
     * module.mappings is Koin internal API, so the opt-in is needed.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun theAppStartsWithEveryDefinitionAndOpensOnboardingOrThePinEntry() {
        assertTrue(RuntimeEnvironment.getApplication() is VipApplication)
        val koin = GlobalContext.get()
        for (module in listOf(AppModules.getDataModule(), AppModules.getViewModelModule())) {
            // Resolves each definition by its primary type through the global Koin. A definition
            // whose dependencies are missing throws here.
            for (factory in module.mappings.values) {
                assertNotNull(koin.get<Any>(factory.beanDefinition.primaryType))
            }
        }
        // MainActivity inflates activity_main through its binding and hands the graph to the nav host.
        assertEquals("com.jaldeno.vip.flows.onboarding.OnboardingIntroFragment", firstScreen())
        // firstScreen starts a new MainActivity on each call, so this start sees the stored PIN
        // and opens the PIN entry.
        AppPreferences(RuntimeEnvironment.getApplication()).setPinCode("1234")
        assertEquals("com.jaldeno.vip.pin.EnterPinFragment", firstScreen())
    }

    /**
     * Sets the server's minimum version and runs a new checker, recording every value its loading
     * LiveData delivers. It waits for two values and returns the second, which the tests read as
     * whether the update is forced.
     */
    private fun checkAgainst(minimum: String): Boolean? {
        server.minimumVersion = minimum
        // A checker of its own, so the check the application started is not counted.
        val checker = AppUpdateChecker(GlobalContext.get().get<VipRepository>())
        val seen = ArrayList<Any?>()
        checker.loading.observeForever { seen += it }
        checker.checkVersion(RuntimeEnvironment.getApplication())
        idleUntil { seen.size == 2 }
        return seen[1] as Boolean?
    }

    @Test
    fun theUpdateIsForcedOnlyWhenTheServerAsksForANewerVersion() {
        // A minimum of 1.0.0 forces no update, while 1.2 does.
        assertEquals(false, checkAgainst("1.0.0"))
        assertEquals(true, checkAgainst("1.2"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppUpdateChecker.showForcedUpdateDialog(activity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // The neutral button opens a view intent, and the dialog is still showing afterwards.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theEnvironmentStoredInPreferencesPicksTheServer() {
        val context = RuntimeEnvironment.getApplication()
        // The environment is stored before the repository is built, so the constructor reads
        // BTS_CERT.
        AppPreferences(context).setEnvironment(BtsEnvironment.BTS_CERT)
        val repository = VipRepository(AppPreferences(context), GlobalContext.get().get(), RemoteConfigManager(), ErrorStore(context), context)
        assertEquals(BtsEnvironment.BTS_CERT, repository.dataSource)
        // The merchants answer carries this server's minimumVersion, which shows the repository
        // reached this server.
        assertEquals(server.minimumVersion, drive { repository.refreshMerchantsCache() }.value?.minSupported)
    }
}
