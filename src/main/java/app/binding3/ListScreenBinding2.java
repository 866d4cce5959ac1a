/*
 * Abstract data-bound form of a list screen. It exposes a title, a RecyclerView, two ActionButtons
 * and two more TextViews as public fields, and registers no observable fields. inflate calls
 * ViewDataBinding.inflateInternal for its layout and casts the binding it returns to this type.
 * ListScreenBindingImpl fills the fields from the slots that mapBindings found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldeno.vip.view.ActionButton;

public abstract class ListScreenBinding2 extends ViewDataBinding
{
    public final TextView hintText;
    public final ActionButton primaryButton;
    public final ActionButton statusText;
    public final RecyclerView recyclerView;
    public final TextView secondaryButton;
    public final TextView title;

    /**
     * The sixth argument, primaryButton2, is stored in statusText.
     */
    protected ListScreenBinding2(final Object _bindingComponent, final View root, final TextView title, final RecyclerView recyclerView, final ActionButton primaryButton, final ActionButton primaryButton2, final TextView secondaryButton, final TextView hintText) {
        super(_bindingComponent, root, 0);
        this.title = title;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.statusText = primaryButton2;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
    }

    public static ListScreenBinding2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final Object utilState = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false, so the caller must add the returned binding's root to a parent;
        // the binding component passed is null.
        return (ListScreenBinding2)ViewDataBinding.inflateInternal(layoutInflater, 2131558464, viewGroup, false, null);
    }
}
