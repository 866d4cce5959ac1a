/*
 * Holds the views of one of three different layouts in one shape. Each constructor records in type
 * which layout it received (0, 1 or 2) and stores the root as a ViewGroup. Callers read type to
 * know what each field actually holds and which container getter applies.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailsContainerBinding {
   private final ViewGroup container;
   public final TextView actionView;
   /**
    * Field names do not fix the view kind: inputField is an ImageView for type 0, a
    * TextInputEditText for type 1 and a TextView for type 2.
    */
   public final View inputField;
   public final View leadingView;
   /**
    * secondaryLayout is a ConstraintLayout for type 0, a TextInputEditText for type 1 and a
    * TextView for type 2.
    */
   public final View secondaryLayout;
   public final TextView subtitleView;
   public final TextView titleView;
   public final View trailingLayout;
   public final int type;

   public DetailsContainerBinding(LinearLayout container, ImageView leadingView, TextView titleView, ConstraintLayout secondaryLayout, ConstraintLayout trailingLayout, TextView subtitleView, ImageView inputField, TextView actionView) {
      this.type = 0;
      this.container = container;
      this.leadingView = leadingView;
      this.titleView = titleView;
      this.secondaryLayout = secondaryLayout;
      this.trailingLayout = trailingLayout;
      this.subtitleView = subtitleView;
      this.inputField = inputField;
      this.actionView = actionView;
   }

   public DetailsContainerBinding(ConstraintLayout container, TextInputLayout leadingView, TextInputEditText inputField, ActionButton actionView, TextView titleView, TextView subtitleView, TextInputEditText secondaryLayout, TextInputLayout trailingLayout) {
      this.type = 1;
      this.container = container;
      this.leadingView = leadingView;
      this.inputField = inputField;
      this.actionView = actionView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.secondaryLayout = secondaryLayout;
      this.trailingLayout = trailingLayout;
   }

   public DetailsContainerBinding(ConstraintLayout container, TextView titleView, TextView subtitleView, TextView actionView, TextView inputField, ImageView leadingView, TextView secondaryLayout, TextView trailingLayout) {
      this.type = 2;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionView = actionView;
      this.inputField = inputField;
      this.leadingView = leadingView;
      this.secondaryLayout = secondaryLayout;
      this.trailingLayout = trailingLayout;
   }

   public LinearLayout getLinearContainer() {
      // Valid only when type is 0, the one constructor that takes a LinearLayout; for other types
      // the cast throws ClassCastException.
      return (LinearLayout)this.container;
   }

   public ConstraintLayout getConstraintContainer() {
      // Both branches cast the same way; this is valid for types 1 and 2, whose constructors take
      // a ConstraintLayout.
      switch(this.type) {
      case 1:
         return (ConstraintLayout)this.container;
      default:
         return (ConstraintLayout)this.container;
      }
   }
}
