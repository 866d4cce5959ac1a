/*
 * Exposes the app bar, toolbar and WebView of the web page layout for callers to set up directly.
 * inflate builds the layout with no parent and casts the library's binding for that layout id.
 * WebViewBinding fills the fields from its mapped views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBindingBase extends ViewDataBinding {
    // variables
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final WebView webView;

    // methods
    protected WebViewBindingBase(Object object, View view, AppBarLayout appBarLayout, Toolbar toolbar, WebView webView) {
        // No observable fields are tracked.
        super(object, view, 0);
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebViewBindingBase inflate(LayoutInflater inflater) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (WebViewBindingBase) ViewDataBinding.inflateInternal(inflater, 2131558430, null, false, null);
    }

}
