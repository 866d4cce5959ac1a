/*
 * Abstract binding for a selection screen that exposes a title, a SelectionButton and a Lottie
 * animation. It has two variables, enabled and a SelectionModel, which subclasses set through
 * setEnabled and setModel. Passing 0 to super registers no observable fields. inflate gets the
 * concrete binding for its layout from ViewDataBinding.inflateInternal without attaching it to the
 * parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.SelectionButton;

import selection.SelectionModel;

public abstract class SelectionScreenBinding extends ViewDataBinding
{
    public final LottieAnimationView animation;
    /**
     * Boxed, so it stays null until setEnabled is called.
     */
    protected Boolean enabled;
    protected SelectionModel model;
    public final SelectionButton selectionButton;
    public final TextView title;

    protected SelectionScreenBinding(final Object _bindingComponent, final View _root, final TextView title, final SelectionButton selectionButton, final LottieAnimationView animation) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.selectionButton = selectionButton;
        this.animation = animation;
    }

    public static SelectionScreenBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final Object utilState = DataBindingUtil.getDefaultComponent();

        // attachToRoot is false, so the caller adds the returned root to a parent itself.
        return (SelectionScreenBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558466, viewGroup, false, null);
    }

    public abstract void setEnabled(final Boolean _arg);

    public abstract void setModel(final SelectionModel _arg);
}
