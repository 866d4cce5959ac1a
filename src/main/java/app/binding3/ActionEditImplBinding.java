/*
 * Concrete binding that maps the inflated view tree into slots, keeps the root ConstraintLayout
 * and resets the root's background to a transparent color whenever it is invalidated.
 * invalidateAll marks the layout dirty and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and applies the change, and hasPendingBindings reports whether
 * flags remain. The layout has no variables and no observed fields, so nothing else sets dirty
 * bits.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldeno.vip.view.ActionButton;

public final class ActionEditImplBinding extends ActionEditBinding {
   /**
    * Maps view ids to slots in the bindings array; slot 0 is the root, as the constructor's cast
    * of bindings[0] shows.
    */
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout root;

   static {
      VIEW_IDS.put(2131362197, 1);
      VIEW_IDS.put(2131362198, 2);
      VIEW_IDS.put(2131362147, 3);
      VIEW_IDS.put(2131362616, 4);
      VIEW_IDS.put(2131362615, 5);
      VIEW_IDS.put(2131362425, 6);
   }

   public ActionEditImplBinding(View view) {
      // mapBindings fills an array of 7 slots, one more than the highest slot listed in VIEW_IDS.
      this(view, mapBindings(null, view, 7, null, VIEW_IDS));
   }

   private ActionEditImplBinding(View view, Object[] bindings) {
      super(null, view, (ActionButton)bindings[6], (EditText)bindings[5]);
      TextView titleView = (TextView)bindings[3];
      Guideline guideline = (Guideline)bindings[1];
      Guideline secondGuideline = (Guideline)bindings[2];
      ActionButton button = (ActionButton)bindings[6];
      EditText input = (EditText)bindings[5];
      TextView messageView = (TextView)bindings[4];
      this.dirtyFlags = -1L;
      this.root = (ConstraintLayout)bindings[0];
      this.root.setTag(null);
      view.setTag(2131362067, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: after invalidateAll the flags are 2, 2 & 3 is nonzero, so the root gets
      // ColorDrawable(0), which is fully transparent.
      if((flags & 3L) != 0L) {
         this.root.setBackground(new ColorDrawable(0));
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
         this.dirtyFlags = 2L;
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
