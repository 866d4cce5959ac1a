/*
 * Exposes the container, progress bar and label of the progress layout for callers to update
 * directly, since the layout binds nothing itself. inflate passes the parent only for layout
 * parameters and casts the library's binding for that layout id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
    // variables
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final TextView label;

    // methods
    protected ProgressBindingBase(Object object, View view, RelativeLayout coordinatePoint, ProgressBar progress, TextView label) {
        // No observable fields are tracked.
        super(object, view, 0);
        this.container = coordinatePoint;
        this.progressBar = progress;
        this.label = label;
    }

    public static ProgressBindingBase inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (ProgressBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558481, viewGroup, false, null);

    }

}
