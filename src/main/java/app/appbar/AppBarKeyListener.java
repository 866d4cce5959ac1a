/*
 * Hands key events to the static AppBarLayout.BaseBehavior.A, together with the behavior, view and
 * layout captured when the listener is built.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnKeyListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    public AppBarKeyListener(
            AppBarLayout.BaseBehavior behavior,
            View view,
            AppBarLayout appBarLayout
    ) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    // CHECKSTYLE.OFF: ParameterName
    // CHECKSTYLE.OFF: HiddenField
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The view captured at construction is passed on, not the view the event arrived on; the
        // key code is not used.
        final View view1 = this.view;
        final AppBarLayout appBarLayout1 = appBarLayout;
        AppBarLayout.BaseBehavior.A(behavior, view1, appBarLayout1, keyEvent);
        // Returning false leaves the event unconsumed, so the view's own key handling still runs.
        return false;
    }
    // CHECKSTYLE.ON: HiddenField
    // CHECKSTYLE.ON: ParameterName
}
