/*
 * Wraps the views of one of three layouts in a common shape. type records which constructor was
 * used (0, 1 or 2), and container is kept as a ViewGroup. primaryView and secondaryView change
 * class with type, so callers check type before casting them.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldeno.vip.view.ActionButton;

public final class SwitchableContainerBinding {
   private final ViewGroup container;
   public final View primaryView;
   public final View secondaryView;
   public final int type;

   public SwitchableContainerBinding(LinearLayout container, RecyclerView secondaryView, TextView label, TextView primaryView) {
      this.type = 0;
      this.container = container;
      this.secondaryView = secondaryView;
      this.primaryView = primaryView;
   }

   /**
    * Both branches cast the same way; this is valid for types 0 and 1, whose constructors take a
    * LinearLayout.
    */
   public LinearLayout getLinearContainer() {
      switch(this.type) {
      case 0:
         return (LinearLayout)this.container;
      default:
         return (LinearLayout)this.container;
      }
   }

   public ConstraintLayout getConstraintContainer() {
      // Valid only for type 2, the one constructor that takes a ConstraintLayout; for other types
      // the cast throws ClassCastException.
      return (ConstraintLayout)this.container;
   }

   public SwitchableContainerBinding(LinearLayout container, ConstraintLayout primaryView, TextView label, ImageView secondaryView) {
      this.type = 1;
      this.container = container;
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
   }

   public SwitchableContainerBinding(ConstraintLayout container, RelativeLayout primaryView, ActionButton secondaryView, TextView label) {
      this.type = 2;
      this.container = container;
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
   }
}
