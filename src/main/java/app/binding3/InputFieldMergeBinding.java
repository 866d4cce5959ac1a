/*
 * Concrete binding built from an array of top-level views rather than a single root. mapBindings
 * searches all of them, views[0] serves as the binding's root, and every view is tagged with this
 * binding. The layout binds nothing, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldMergeBinding extends InputFieldBinding {
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long dirtyFlags;

   static {
      VIEW_IDS.put(2131362592, 1);
      VIEW_IDS.put(2131362121, 2);
      VIEW_IDS.put(2131361986, 3);
   }

   public InputFieldMergeBinding(View[] views) {
      // Four slots: slot 0 is the ConstraintLayout passed up as root, and slots 1 to 3 come from
      // VIEW_IDS.
      this(views, mapBindings(null, views, 4, null, VIEW_IDS));
   }

   private InputFieldMergeBinding(View[] views, Object[] bindings) {
      super(null, views[0], (ImageView)bindings[3], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1], (ConstraintLayout)bindings[0]);
      this.dirtyFlags = -1L;
      this.root.setTag(null);

      // Each top-level view carries the binding, so it can be retrieved from any of them, not only
      // from views[0].
      for(View view : views) {
         view.setTag(2131362067, this);
      }

      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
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

   /** The layout declares no variables. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
