/*
 * Passes key events that no view handled to the static AppBarLayout.BaseBehavior.B, along with the
 * behavior, view and layout fixed at construction.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarUnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    public AppBarUnhandledKeyListener(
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
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The stored view is passed on rather than the callback's view argument.
        AppBarLayout.BaseBehavior.B(behavior, this.view, appBarLayout, keyEvent);
        // False reports the event as not handled, so dispatch carries on as if this listener had
        // not been called.
        return false;
    }
    // CHECKSTYLE.ON: HiddenField
    // CHECKSTYLE.ON: ParameterName
}
