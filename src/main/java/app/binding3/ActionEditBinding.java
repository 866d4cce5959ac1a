/*
 * Abstract data binding holder for a layout with an action button and a text input. inflate
 * creates the concrete binding for the given layout resource, not attached to the parent, and
 * exposes both views as public fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jaldeno.vip.view.ActionButton;

public abstract class ActionEditBinding extends androidx.databinding.ViewDataBinding {
   public final ActionButton actionButton;
   public final EditText input;

   protected ActionEditBinding(Object bindingComponent, View root, ActionButton actionButton, EditText input) {
      // The 0 tells ViewDataBinding that this layout observes no local fields.
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.input = input;
   }

   public static ActionEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Object ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
      return (ActionEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558485, parent, false, null);
   }
}
