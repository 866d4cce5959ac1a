/*
 * Concrete binding for the auto-complete layout. The constructor maps the views into five slots,
 * passes the field and the button up, tags the root with itself and calls invalidateAll. The
 * layout binds no values, so executeBindings only clears the dirty flag. hasPendingBindings turns
 * false once executeBindings has run.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldeno.vip.view.ActionButton;

public final class AutoCompleteActionImplBinding extends AutoCompleteActionBinding {
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long dirtyFlags;

   static {
      VIEW_IDS.put(2131362371, 1);
      VIEW_IDS.put(2131362092, 2);
      VIEW_IDS.put(2131362016, 3);
      VIEW_IDS.put(2131362349, 4);
   }

   public AutoCompleteActionImplBinding(View view) {
      this(view, mapBindings(null, view, 5, null, VIEW_IDS));
   }

   private AutoCompleteActionImplBinding(View view, Object[] bindings) {
      // Slot 3 holds the auto-complete field and slot 4 the button, as VIEW_IDS assigns them;
      // changing that map means changing these indexes.
      super(null, view, (AppCompatAutoCompleteTextView)bindings[3], (ActionButton)bindings[4]);
      AppCompatAutoCompleteTextView autoCompleteField = (AppCompatAutoCompleteTextView)bindings[3];
      TextView titleView = (TextView)bindings[2];
      ActionButton button = (ActionButton)bindings[4];
      Guideline guideline = (Guideline)bindings[1];
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(2131362067, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         // No view depends on state here, so executing bindings only acknowledges the
         // invalidation.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /** The layout has no variables. */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
