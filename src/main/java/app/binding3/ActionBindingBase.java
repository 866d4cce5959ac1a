package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.c_2;
import androidx.databinding.k_2;

import com.jaldeno.vip.view.ActionButton;

/**
 * Base for a layout with a container and one action button. Nothing is bound.
 */
public abstract class ActionBindingBase extends k_2 {
    // variables
    public final RelativeLayout container;
    public final ActionButton actionButton;

    // methods
    protected ActionBindingBase(Object object, View view, RelativeLayout rootView, ActionButton actionButton) {
        super(object, view, 0);
        this.container = rootView;
        this.actionButton = actionButton;
    }

    /**
     * Inflates with the given parent and casts the result to this base type.
     */
    public static ActionBindingBase inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        int utilityValue = c_2.b;
        return (ActionBindingBase) k_2.i0(inflater, 2131558431, viewGroup, false, null);
    }

}
