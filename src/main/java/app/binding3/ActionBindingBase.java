/*
 * Holds the container and action button of the action layout for callers to use directly, and
 * inflates that layout through the data binding library. inflate passes the parent only for layout
 * parameters, never attaches the view, and casts the binding the library builds for that layout id
 * to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;

public abstract class ActionBindingBase extends ViewDataBinding {
    // variables
    public final RelativeLayout container;
    public final ActionButton actionButton;

    // methods
    protected ActionBindingBase(Object object, View view, RelativeLayout rootView, ActionButton actionButton) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(object, view, 0);
        this.container = rootView;
        this.actionButton = actionButton;
    }

    public static ActionBindingBase inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (ActionBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558431, viewGroup, false, null);
    }

}
