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
import J.T_2
import J.g0_2
import M.b_2
import M.c_2
import M.e_2
import org.koin.android.ext.android.inject

/**
 * Base activity containing shared menu handling and theming.
 * Concrete activities implement attachNavController().
 */
abstract class BaseActivity : AppCompatActivity() {
    private val themeState: BrandingViewModel by inject()
    private val sessionState: AppUpdateChecker by inject()
    private var navigationVisible = true
    private var internalBinding: ToolbarLayoutBinding? = null

    /** Hide the toolbar. */
    fun hideNavigation() {
        // Before onCreate internalBinding is null, so only the flag changes; onCreate applies it.
        internalBinding?.toolbar?.visibility = View.GONE
        navigationVisible = false
    }

    /** Back-press callback registered in onCreate. */
    private val backCallback: DisabledBackPressCallback = DisabledBackPressCallback()

    /** Enable the back-press callback. */
    fun enableBackCallback() {
        // Once enabled, back presses go to backCallback instead of the default handling.
        backCallback.isEnabled = true
    }

    /** Attach nav controller to activity host (subclasses implement). */
    abstract fun attachNavController(controller: T_2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        internalBinding = ToolbarLayoutBinding.inflate(layoutInflater).apply {
            setColors(themeState.branding)
        }
        // internalBinding was assigned just above, so it is non-null here.
        setContentView(internalBinding!!.root)
        setSupportActionBar(internalBinding!!.toolbar)
        window.statusBarColor = themeState.branding.statusBarColor
        // Applies a hideNavigation call made before the binding existed.
        internalBinding?.toolbar?.visibility = if (navigationVisible) View.VISIBLE else View.GONE
        sessionState.loading.observe(this) { loading -> }

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        attachNavController(navHost.navController)
        val navOptions = c_2(navHost.navController.graph)
        navOptions.c(e_2())
        val appBarConfig = navOptions.a()
        navHost.navController.p(
            b_2(this, appBarConfig)
        )
        // Bound to this activity's lifecycle: the callback only receives back presses while
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        // Returning true makes the inflated help menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help -> {
                // Help closes this activity; returning true marks the selection handled.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return g0_2.a(this).F()
    }
}
