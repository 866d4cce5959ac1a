/*
 * Keeps one lazily created arrow drawable for reuse across destination changes, while subclasses
 * decide where the title and icon are shown. The first destination that is not top level shows the
 * arrow at progress 1 with no animation. Later ones animate from the drawable's current progress
 * to 1 and cancel any running animator first.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.ui.AppBarConfiguration
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.jaldeno.vip.R

/**
 * An [OnDestinationChangedListener] that sets the destination's label as the title and
 * shows the DrawerArrowDrawable as the navigation icon on destinations that are not
 * top level, clearing the navigation icon on top level destinations.
 */
abstract class DrawerArrowNavListener(
    private val context: Context,
    private val appBarConfiguration: AppBarConfiguration?
) : OnDestinationChangedListener {

    private var arrowDrawable: DrawerArrowDrawable? = null
    private var arrowAnimator: ObjectAnimator? = null

    final override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Nested graphs are skipped entirely, leaving the title and icon as they were.
        if (destination is NavGraph) {
            return;
        }

        val label = destination.fillInLabel(context, arguments);
        if (label != null) {
            setTitleText(label);
        }

        // appBarConfiguration must be non-null once a destination that is not a graph arrives, or
        // the non-null assertion throws.
        if (appBarConfiguration!!.isTopLevelDestination(destination)) {
            // A null icon with content description 0 clears the icon, and the drawable is kept for
            // the next non-top-level destination.
            setNavigationIcon(null, 0)
            return;
        }

        val initialSetup: Boolean;
        var arrowDrawable = arrowDrawable;
        if (arrowDrawable != null) {
            initialSetup = true;
        } else {
            arrowDrawable = DrawerArrowDrawable(context)
            this.arrowDrawable = arrowDrawable;
            initialSetup = false;
        }
        setNavigationIcon(arrowDrawable, R.string.nav_app_bar_navigate_up_description)

        if (initialSetup) {
            val start = arrowDrawable.progress;
            // Cancelling the previous animator stops two animators from driving progress at once.
            // For example, a drawable already at 1 animates from 1 to 1.
            arrowAnimator?.cancel();
            arrowAnimator = ObjectAnimator.ofFloat(arrowDrawable, "progress", start, 1f).also {
                it.start()
            };
        } else {
            // A newly created drawable jumps straight to the arrow at progress 1.
            arrowDrawable.progress = 1f;
        }
    }

    protected abstract fun setNavigationIcon(icon: DrawerArrowDrawable?, contentDescription: Int)

    protected abstract fun setTitleText(label: String)
}
