/*
 * Groups a container view with a label and two child views, built through either of two
 * constructors. One takes a generic ViewGroup with a viewType chosen by the caller. The other
 * takes a ConstraintLayout holding a RecyclerView and a Lottie animation, with viewType fixed at
 * 0. Callers read the container back through getters that cast it to a concrete layout type.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class FlexibleLayoutBindings
{
    private final ViewGroup container;

    public final View firstView;
    public final TextView label;
    public final View secondView;
    /**
     * Comes from the first constructor's last argument, or is 0 when the second constructor is
     * used.
     */
    public final int viewType;

    public FlexibleLayoutBindings(final ViewGroup container, final TextView label, final TextView firstView, final TextView secondView, final int viewType) {
        this.viewType = viewType;
        this.container = container;
        this.label = label;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * The cast is unchecked and throws ClassCastException if the container is not a TableLayout.
     */
    public final TableLayout getTableLayout() {
        return (TableLayout)this.container;
    }

    public final ConstraintLayout getConstraintLayout() {
        // Both branches return the same cast, so viewType does not change the result; a container
        // that is not a ConstraintLayout throws ClassCastException.
        switch (this.viewType) {
            default: {
                return (ConstraintLayout)this.container;
            }
            case 0: {
                return (ConstraintLayout)this.container;
            }
        }
    }

    public FlexibleLayoutBindings(final ConstraintLayout container, final RecyclerView view, final LottieAnimationView view2, final TextView label) {
        this.viewType = 0;
        this.container = container;
        this.firstView = view;
        this.secondView = view2;
        this.label = label;
    }
}
