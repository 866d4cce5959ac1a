/*
 * Walks the profile screen on each screen size: after sign-in it opens the profile from the patron
 * view and checks the shown phone number and subtitle. It then follows the terms, privacy and
 * sign-out actions. The terms action is checked only through the intent Robolectric records. The
 * privacy intent is used to build PrivacyPolicyActivity, so that its WebView's loaded URL can be
 * read. Signing out must land on the onboarding intro with the bottom navigation gone and no
 * current account in the AuthManager from Koin.
 */
package com.jaldeno.vip.profile

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.binding3.AppBarBinding
import com.jaldeno.vip.R
import com.jaldeno.vip.OnTwoScreenSizes
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.drive
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.navController
import com.jaldeno.vip.runFor
import com.jaldeno.vip.shownScreen
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.touch
import com.jaldeno.vip.terms.TermsActivity
import com.jaldeno.vip.viewmodels.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17 from the app's start: the profile tab shows the patron, opens the terms and the privacy policy, and signs out. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class ProfileTest(size: String) : OnTwoScreenSizes(size) {

    @Test
    fun theProfileShowsThePatronOpensThePrivacyPolicyAndSignsOut() {
        val activity = signInAndUnlock(server, "+17025550160") as MainActivity
        touch(activity.findViewById(R.id.patron)!!)
        idleUntil { runFor(100); shownScreen(activity) is ProfileFragment }
        // The profile's views are reached through the data binding attached to the fragment's root
        // view.
        val profile = DataBindingUtil.getBinding<AppBarBinding>(shownScreen(activity)!!.requireView())!!
        // The stored E.164 number is shown with a +1 prefix and national grouping.
        assertEquals("+1 702-555-0160", profile.infoText.text.toString())
        assertEquals("None", profile.subtitleText.text.toString())

        touch(profile.statusText)
        // nextStartedActivity removes the recorded intent it returns, so the next read below gets
        // the privacy intent, not this one.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)
        // A missing extra reads as the default false, so the check fails unless the profile set
        // it.
        assertTrue(terms.getBooleanExtra("fromProfile", false))
        touch(profile.valueText)
        // The privacy screen is built from its recorded intent, since Robolectric does not launch
        // it.
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("https://app.example/privacy-policy/", shadowOf(privacy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        touch(profile.actionButton)
        idleUntil { runFor(100); navController(activity).currentDestination?.id == R.id.onboardingIntroFragment }
        assertEquals(View.GONE, activity.binding.bottomNavigation.visibility)
        // false means no stored account is left for a later silent sign-in.
        assertFalse(drive { GlobalContext.get().get<AuthManager>().getCurrentAccount() })
    }
}
