/*
 * Declares the toolbar screen's view fields, its ThemeColors variable and an inflate entry point;
 * ToolbarScreenBinding fills the fields and paints the app bar and container from the theme.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public abstract class ToolbarScreenBindingBase extends ViewDataBinding {
    public final AppBarLayout appbar;

    public final ConstraintLayout container;

    public final LottieAnimationView lottieAnimation;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    public final ImageView toolbarTitleIcon;

    /**
     * Written by setTheme; the subclass reads it on each rebind and treats null as color 0.
     */
    protected ThemeColors theme;

    protected ToolbarScreenBindingBase(Object bindingComponent, View root, AppBarLayout appbar, TextView toolbarTitle, ImageView toolbarTitleIcon, LottieAnimationView lottieAnimation, ConstraintLayout container, Toolbar toolbar) {
        // Zero local fields: the theme is pushed through setTheme rather than observed.
        super(bindingComponent, root, 0);
        this.appbar = appbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleIcon = toolbarTitleIcon;
        this.lottieAnimation = lottieAnimation;
        this.container = container;
        this.toolbar = toolbar;
    }

    public static ToolbarScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates by layout resource id without attaching to parent; the cast assumes the
        // inflated binding extends this class.
        return (ToolbarScreenBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558473, parent, false, null);
    }

    public abstract void setTheme(ThemeColors theme);
}
