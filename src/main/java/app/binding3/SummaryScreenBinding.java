/*
 * Abstract binding for a summary screen with title and subtitle texts, an icon, a primary button,
 * a progress animation and three image buttons. It has two variables, a ThemeColors summary and a
 * PatronViewModel. Passing 2 to super reserves two observable-field slots, which
 * SummaryScreenBindingImpl fills with LiveData taken from the view model. inflate gets the
 * concrete binding through ViewDataBinding.inflateInternal without attaching it to the parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.customviews.DisabledImageButton;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import app.theme.ThemeColors;

public abstract class SummaryScreenBinding extends ViewDataBinding
{
    public final ImageButton closeButton;

    public final LottieAnimationView progress;
    public final ImageView icon;
    public final DisabledImageButton leftButton;
    public final ActionButton primaryButton;
    /**
     * Written by setSummary; the implementation takes the root background colour from it.
     */
    protected ThemeColors summary;
    /**
     * Holds the ConstraintLayout passed as the third constructor argument, not the view passed as
     * _root.
     */
    public final ConstraintLayout availableFunds;
    public final DisabledImageButton rightButton;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Written by setViewModel; its two LiveData values feed the text views.
     */
    protected PatronViewModel viewModel;

    protected SummaryScreenBinding(final Object _bindingComponent, final View _root, final ConstraintLayout root, final TextView titleText, final TextView subtitleText, final ImageView icon, final ActionButton primaryButton, final LottieAnimationView animation, final ImageButton closeButton, final DisabledImageButton leftButton, final DisabledImageButton rightButton) {
        super(_bindingComponent, _root, 2);
        this.availableFunds = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.progress = animation;
        this.closeButton = closeButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static SummaryScreenBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final Object utilState = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false, so the caller adds the returned root to a parent itself.
        return (SummaryScreenBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558465, viewGroup, false, null);
    }

    public abstract void setSummary(final ThemeColors _arg);

    public abstract void setViewModel(final PatronViewModel _arg);
}
