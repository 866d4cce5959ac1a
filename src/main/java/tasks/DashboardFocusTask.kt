package tasks

import com.jaldeno.vip.dashboard.DashboardFragment

/** Gives the dashboard's left button the focus once it has been made focusable (no funds to play). */
class DashboardFocusTask(private val fragment: DashboardFragment) : Runnable {
    override fun run() {
        DashboardFragment.bindingOf(fragment)?.leftButton?.requestFocus()
    }
}
