/*
 * Relays each animation frame to a handler picked by kind. Kinds 0 and 1 treat target as an
 * AppBarLayout and extra as an AppBarBackground, and hand both with the animator to one of two
 * static AppBarLayout methods. Any other kind treats target as an x0_2 and extra as a View.
 */
package app.appbar;

import app.http.AppBarBackground;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.x0_2;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction; on every frame it decides which branch runs and how target and extra
     * are cast.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public AppBarAnimatorListener(
            final Object target,
            final int kind,
            final Object extra
    ) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                AppBarLayout.a(
                        (AppBarLayout) target,
                        (AppBarBackground) extra,
                        animation
                );
                break;
            case 1:
                AppBarLayout.b(
                        (AppBarLayout) target,
                        (AppBarBackground) extra,
                        animation
                );
                break;
            default:
                final x0_2 target0 = (x0_2) target;
                final View extra0 = (View) extra;
                target0.onAnimationUpdate(extra0);
                break;
        }
    }
}
