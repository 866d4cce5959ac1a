/*
 * Declares the button and image-button fields, the theme variable and an inflate entry point for a
 * themed layout; ColorBackgroundBinding extends it and applies the theme in executeBindings.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;

public abstract class ButtonBindingBase extends ViewDataBinding {
    public final Button button;

    public final ImageButton imageButton;

    /**
     * Written only by setTheme; subclasses read it when executing bindings, and it may be null.
     */
    protected ThemeColors theme;

    protected ButtonBindingBase(Object bindingComponent, View root, Button button, ImageButton imageButton) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.imageButton = imageButton;
    }

    public static ButtonBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (ButtonBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558471, parent, false, null);
    }

    public abstract void setTheme(ThemeColors theme);
}
