package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldeno.vip.view.ActionButton;

/**
 * Binding with no bound values. Its flags only track whether the first rebind has run.
 */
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
      // Five slots: 0 root, 1 guideline, 2 title, 3 autocomplete field, 4 button.
      Object[] bindings = androidx.databinding.k_2.l0(view, 5, null, VIEW_IDS);
      AppCompatAutoCompleteTextView autoCompleteField = (AppCompatAutoCompleteTextView)bindings[3];
      TextView titleView = (TextView)bindings[2];
      ActionButton button = (ActionButton)bindings[4];
      Guideline guideline = (Guideline)bindings[1];
      super(null, view, autoCompleteField, button);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(2131362067, this);
      this.j0();
   }

   @Override
   protected final void a0() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean h0() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void j0() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.p0();
   }

   @Override
   protected final boolean n0(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
