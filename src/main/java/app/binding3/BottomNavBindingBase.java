/*
 * Exposes the root and bottom navigation view of that layout together with the colors variable.
 * setColors is left to the generated subclass so that it can mark the binding dirty. inflate
 * builds the layout with no parent and casts the library's binding for that layout id to this
 * type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.theme.ThemeColors;

public abstract class BottomNavBindingBase extends ViewDataBinding {
    // variables
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    /**
     * Read by executeBindings on each rebind; when null, the subclass paints with colour 0.
     */
    protected ThemeColors colors;

    // methods
    protected BottomNavBindingBase(Object object, View view, ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        super(object, view, 0);
        this.root = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }

    public static BottomNavBindingBase inflate(LayoutInflater inflater) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (BottomNavBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558429, null, false, null);
    }

    public abstract void setColors(ThemeColors themeColors);

}
