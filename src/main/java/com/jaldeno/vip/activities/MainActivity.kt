/*
 * Sets up the bottom-navigation screen. It inflates the branded layout and builds the navigation
 * graph by hand, so the start destination can switch to the PIN entry screen when credentials are
 * stored. Bottom-bar taps are routed through ActionDispatcher. Once navigation is in place, it
 * observes loading state from the view model and the session checker, loads service messages, sets
 * analytics user properties and starts a remote config fetch.
 */
package com.jaldeno.vip.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.jaldeno.vip.R
import com.jaldeno.vip.viewmodels.PatronViewModel
import com.jaldeno.vip.viewmodels.ServiceMessageManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding3.BottomNavBindingBase
import app.injection.ActionDispatcher
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import app.theme.BrandingViewModel
import app.ui2.AppUpdateChecker
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val themeState: BrandingViewModel by inject()
    private val featureFlags: AppPreferences by inject()
    private val updateChecker: RemoteConfigManager by inject()
    private val serviceMessages: ServiceMessageManager by inject()
    val viewModel: PatronViewModel by viewModel()
    val sessionState: AppUpdateChecker by inject()
    /**
     * Assigned in onCreate; calling setNavigationVisible before that throws because the property
     * is still uninitialized.
     */
    lateinit var binding: BottomNavBindingBase

    /** Show or hide the bottom navigation bar. */
    fun setNavigationVisible(isHidden: Boolean) {
        // Passing true hides the bar and false shows it.
        binding.bottomNavigation.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate binding with current branding colors.
        binding = BottomNavBindingBase.inflate(layoutInflater).apply {
            setColors(themeState.currentBranding)
        }
        setContentView(binding.root)
        window.statusBarColor = themeState.currentBranding.statusBarColor

        // Set up the nav controller and its graph.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHost.navController
        // Inflated by hand so the start destination can be changed below before the controller
        // receives the graph.
        val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)

        // Alternate start destination, with the bottom navigation hidden.
        if (featureFlags.hasStoredCredentials()) {
            graph.setStartDestination(R.id.enterPinFragment)
            // Skipped when the activity is recreated with saved state, so the refresh runs once
            // per fresh start and not on each configuration change.
            if (savedInstanceState == null) viewModel.refreshPatron(false)
            // True hides the bottom navigation while the PIN screen is the start destination.
            setNavigationVisible(true)
        }
        navController.setGraph(graph, null)

        // Wire bottom navigation to nav controller.
        binding.bottomNavigation.menu.findItem(R.id.patron)
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

        // Item listener on the bottom navigation.
        val dispatcher = ActionDispatcher(this, 0, navController)
        // Replaces the item listener that setupWithNavController installed, so bottom-bar
        // selections go to ActionDispatcher, which is given the controller.
        binding.bottomNavigation.setOnItemSelectedListener(dispatcher)

        // Observe the view model and the session state.
        viewModel.isLoading.observe(this, ObserverFunctionAdapter(0, BooleanResultHandler(this, 0)))
        // Runs on every onCreate, including recreations, unlike the patron refresh above.
        viewModel.loadTermsExpiryDate()
        sessionState.loading.observe(this, ObserverFunctionAdapter(1, BooleanResultHandler(this, 1)))

        // Load service messages and set the environment as analytics user properties.
        serviceMessages.loadServerMessages(resources)
        FirebaseAnalytics.getInstance(this).setUserProperty("is_android", "true")
        FirebaseAnalytics.getInstance(this).setUserProperty("environment", featureFlags.storedEnvironment.name)

        // Fetch remote config.
        updateChecker.fetchConfig()
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host).navigateUp()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
