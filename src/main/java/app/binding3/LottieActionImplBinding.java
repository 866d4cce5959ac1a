/*
 * Applies a ThemeColors model to the layout. setModel stores the model, marks bit 1 dirty and
 * requests a rebind; invalidateAll marks bit 2. executeBindings takes and clears the flags under
 * the lock, then sets the root background from the model. Both bits lead to the same background
 * update.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public final class LottieActionImplBinding extends LottieActionBinding {
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout root;

   static {
      VIEW_IDS.put(2131362262, 1);
      VIEW_IDS.put(2131362268, 2);
      VIEW_IDS.put(2131362560, 3);
      VIEW_IDS.put(2131362101, 4);
      VIEW_IDS.put(2131362200, 5);
   }

   public LottieActionImplBinding(View view) {
      this(view, mapBindings(null, view, 6, null, VIEW_IDS));
   }

   private LottieActionImplBinding(View view, Object[] bindings) {
      // Slots follow VIEW_IDS: 1 is the animation, 2 the title, 3 the subtitle and 4 the button;
      // slot 0 is the root, kept below.
      super(null, view, (ActionButton)bindings[4], (LottieAnimationView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
      ActionButton button = (ActionButton)bindings[4];
      Guideline guideline = (Guideline)bindings[5];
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

      ThemeColors model = this.model;
      // Bit 1 (model set) and bit 2 (full refresh) both trigger the background update, hence the
      // mask 3.
      long changed = flags & 3L;
      // Stays 0 when the model is null, so a null model gives a transparent background instead of
      // a NullPointerException.
      int backgroundColor = 0;
      if(changed != 0L && model != null) {
         backgroundColor = model.getBackgroundColor();
      }

      // Example: setModel(m) followed by a rebind gives flags 1; 1 & 3 is nonzero, so the root
      // gets a ColorDrawable of m.getBackgroundColor().
      if(changed != 0L) {
         this.root.setBackground(new ColorDrawable(backgroundColor));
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

   @Override
   public final void setModel(ThemeColors model) {
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      // 7 is the model's variable id, the same id that setVariable accepts.
      notifyPropertyChanged(7);
      this.requestRebind();
   }

   /** Data binding sets the layout's one variable, model (id 7), through here. */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (variableId != 7) {
         return false;
      }
      setModel((ThemeColors) variable);
      return true;
   }
}
