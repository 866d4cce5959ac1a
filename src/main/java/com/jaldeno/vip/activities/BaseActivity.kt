/*
 * Supplies a shared shell for activities that show a toolbar above a navigation host. onCreate
 * inflates a branded toolbar layout, makes the toolbar the action bar, hands the host's
 * NavController to the subclass through attachNavController, and links the action bar's title and
 * Up arrow to that controller. Toolbar visibility is kept in a flag, so hideNavigation works
 * whether it is called before or after onCreate. The back-press callback does nothing until
 * enableBackCallback turns it on.
 */
package com.jaldeno.vip.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.jaldeno.vip.R
import app.binding3.ToolbarLayoutBinding
import app.theme.BrandingViewModel
import app.ui2.AppUpdateChecker
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import org.koin.android.ext.android.inject

/**
 * Base activity containing shared menu handling and theming.
 * Concrete activities implement attachNavController().
 */
abstract class BaseActivity : AppCompatActivity() {
    private val themeState: BrandingViewModel by inject()
    val sessionState: AppUpdateChecker by inject()
    /**
     * Read in onCreate, so a hideNavigation call made before the layout exists still hides the
     * toolbar once it is inflated.
     */
    private var navigationVisible = true
    private var internalBinding: ToolbarLayoutBinding? = null

    /** Hide the toolbar. */
    fun hideNavigation() {
        // Before onCreate the binding is null and this line does nothing; the flag set next still
        // records the choice.
        internalBinding?.toolbar?.visibility = View.GONE
        navigationVisible = false
    }

    /** Back-press callback registered in onCreate. */
    private val backCallback: DisabledBackPressCallback = DisabledBackPressCallback()

    /** Enable the back-press callback. */
    fun enableBackCallback() {
        backCallback.isEnabled = true
    }

    /** Attach nav controller to activity host (subclasses implement). */
    abstract fun attachNavController(controller: NavController)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        internalBinding = ToolbarLayoutBinding.inflate(layoutInflater).apply {
            setColors(themeState.currentBranding)
        }
        setContentView(internalBinding!!.root)
        // Must come before setupActionBarWithNavController, which updates the support action bar
        // set here.
        setSupportActionBar(internalBinding!!.toolbar)
        window.statusBarColor = themeState.currentBranding.statusBarColor
        internalBinding?.toolbar?.visibility = if (navigationVisible) View.VISIBLE else View.GONE
        sessionState.loading.observe(this, ObserverFunctionAdapter(1, BooleanResultHandler(this, 2)))

        // The cast throws if the inflated layout has no NavHostFragment with this id.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        attachNavController(navHost.navController)
        // Building from the graph makes its start destination the only top-level one, so the Up
        // arrow shows on every other destination.
        val navOptions = AppBarConfiguration.Builder(navHost.navController.graph)
        navOptions.setFallbackOnNavigateUpListener { false }
        val appBarConfig = navOptions.build()
        NavigationUI.setupActionBarWithNavController(
            this, navHost.navController, appBarConfig
        )
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host).navigateUp()
    }
}
