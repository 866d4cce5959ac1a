/*
 * Declares the list screen's view fields, its ThemeColors variable and an inflate entry point;
 * ListScreenBinding fills the fields from mapped views and applies the theme to the app bar and
 * container in executeBindings.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public final AppBarLayout appbar;

    public final ConstraintLayout container;

    public final LinearLayout headerContainer;

    public final LottieAnimationView lottieAnimation;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Written only by setTheme; executeBindings treats null as no theme and falls back to color 0.
     */
    protected ThemeColors theme;

    /**
     * Arguments come in the order the subclass passes them, which differs from the field order, so
     * match them by name.
     */
    protected ListScreenBindingBase(Object bindingComponent, View root, AppBarLayout appbar, LinearLayout headerContainer, LottieAnimationView lottieAnimation, RecyclerView recyclerView, ConstraintLayout container, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.appbar = appbar;
        this.headerContainer = headerContainer;
        this.lottieAnimation = lottieAnimation;
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
    }

    public static ListScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        Object componentFlag = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates by layout resource id without attaching to parent.
        return (ListScreenBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558472, parent, false, null);
    }

    public abstract void setTheme(ThemeColors theme);
}
