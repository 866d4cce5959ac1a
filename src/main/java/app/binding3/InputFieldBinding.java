/*
 * Abstract binding for an input row with an icon, a Material text field inside its TextInputLayout
 * and a ConstraintLayout root. inflate builds the concrete binding for the layout resource and
 * returns it as this type.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
   public final ImageView icon;
   public final ConstraintLayout root;
   public final TextInputEditText textInput;
   public final TextInputLayout textInputLayout;

   protected InputFieldBinding(Object bindingComponent, View rootView, ImageView icon, TextInputEditText textInput, TextInputLayout textInputLayout, ConstraintLayout root) {
      super(bindingComponent, rootView, 0);
      this.icon = icon;
      this.textInput = textInput;
      this.textInputLayout = textInputLayout;
      this.root = root;
   }

   public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      Object ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
      // Passes true to attach, so the inflated views are added to parent at once; the other
      // inflate methods in this package pass false.
      return (InputFieldBinding)ViewDataBinding.inflateInternal(inflater, 2131558439, parent, true, null);
   }
}
