/*
 * Abstract base for a data-bound layout that exposes one LinearLayout; passing 0 to super
 * registers no observable fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding
{
    public final LinearLayout root;

    protected LinearLayoutBinding(final Object _bindingComponent, final View _root,
            final LinearLayout root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
