/*
 * Declares the views of a web page layout with a toolbar: an action button, app bar, title, Lottie
 * animation, toolbar and WebView. It also declares a ThemeColors variable whose binding is left to
 * the abstract setColors. inflate builds the layout with no parent and casts the binding the
 * library creates for that layout id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.appbar.AppBarLayout;

import app.theme.ThemeColors;

public abstract class WebToolbarBindingBase extends ViewDataBinding {
    /**
     * Null until a subclass stores a value through setColors.
     */
    protected ThemeColors colors;
    // variables
    public final ActionButton actionButton;
    public final AppBarLayout appBar;
    public final TextView titleText;
    public final LottieAnimationView lottieView;
    public final Toolbar toolbar;
    public final WebView webView;

    // methods
    protected WebToolbarBindingBase(Object object, View view, ActionButton button, AppBarLayout appBarLayout, TextView textView, LottieAnimationView lottieView, Toolbar toolbar, WebView webView) {
        // No observable fields are tracked.
        super(object, view, 0);
        this.actionButton = button;
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebToolbarBindingBase inflate(LayoutInflater inflater) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        // With a null parent and attach set to false, the returned root gets no layout parameters
        // from a parent.
        return (WebToolbarBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558432, null, false, null);
    }

    public abstract void setColors(ThemeColors themeColors);

}
