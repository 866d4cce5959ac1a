/*
 * Declares the view fields and inflate entry point for the action-button item layout;
 * ActionButtonItemBinding extends it, fills the two fields from the views it maps, and inherits
 * inflate.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
    public final ActionButton actionButton;

    public final ImageView iconView;

    protected ActionButtonBindingBase(Object bindingComponent, View root, ActionButton actionButton, ImageView iconView) {
        // Zero local fields, so nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    public static ActionButtonBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates by layout resource id without attaching to parent; the cast assumes the
        // inflated binding extends this class.
        return (ActionButtonBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558469, parent, false, null);
    }
}
