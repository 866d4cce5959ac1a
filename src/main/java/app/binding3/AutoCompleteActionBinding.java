/*
 * Abstract binding for a layout with an auto-complete text field and an action button. inflate
 * creates the layout's concrete binding without attaching it to the parent, and both views are
 * public fields for callers to wire up.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jaldeno.vip.view.ActionButton;

public abstract class AutoCompleteActionBinding extends androidx.databinding.ViewDataBinding {
   public final AppCompatAutoCompleteTextView autoCompleteField;
   public final ActionButton actionButton;

   protected AutoCompleteActionBinding(Object bindingComponent, View root, AppCompatAutoCompleteTextView autoCompleteField, ActionButton actionButton) {
      super(bindingComponent, root, 0);
      this.autoCompleteField = autoCompleteField;
      this.actionButton = actionButton;
   }

   public static AutoCompleteActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Object ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
      // The cast holds only if the binding created for this layout extends this class.
      return (AutoCompleteActionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558487, parent, false, null);
   }
}
