/*
 * Binds an amount-entry layout that includes a number pad. It shows a label formatted from the
 * formatter's phone LiveData, passes the validator to the included pad binding and clears the
 * amount field's input type. Setters and LiveData callbacks set separate dirty bits.
 * executeBindings reads and clears those bits under the lock, updates only the views whose mask
 * matches, then runs the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also forward to the included binding, which keeps the two in step.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding2.AppHelpers;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.view.ActionButtonInverse;
import phoneverify.PhoneVerificationViewModel;
import keypad.AmountValidator;

public final class NumberPadFormBinding extends InverseInputBindingBase {
   private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
   private static final SparseIntArray VIEW_IDS;
   private long dirtyFlags;
   private final ConstraintLayout root;

   static {
      // Slot 3 is the include. The constructor casts it to NumberPadBinding2, so this index and
      // that cast must change together.
      INCLUDES.setIncludes(0, new String[]{"number_pad"}, new int[]{3}, new int[]{2131558566});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(2131362197, 4);
      VIEW_IDS.put(2131362429, 5);
      VIEW_IDS.put(2131362653, 6);
   }

   public NumberPadFormBinding(View view) {
      this(view, mapBindings(null, view, 7, INCLUDES, VIEW_IDS)); }
   private NumberPadFormBinding(View view, Object[] bindings) {
      // amountLabel comes from slot 1 and amountInput from slot 2, which VIEW_IDS does not list;
      // their tags are cleared below, as the root's is.
      super(null, view, (NumberPadBinding2)bindings[3], (EditText)bindings[2], (TextView)bindings[1], (ActionButtonInverse)bindings[5], (ActionButton)bindings[6]);
      Guideline guideline = (Guideline)bindings[4];
      this.dirtyFlags = -1L;
      this.root = (ConstraintLayout)bindings[0];
      this.root.setTag(null);
      setContainedBinding(this.includedBar);
      this.amountInput.setTag(null);
      this.amountLabel.setTag(null);
      view.setTag(2131362067, this);
      this.invalidateAll();
   }

   /**
    * Sets bit 2 (label LiveData changed) only for fieldId 0; any other id is reported as no
    * change.
    */
   private boolean setFlagDirty(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      PhoneVerificationViewModel formatter = this.formatter;
      AmountValidator validator = this.colorsHolder;
      // 0x26 covers full refresh (0x20), formatter set (0x4) and label LiveData changed (0x2).
      // Example: setFormatter gives flags 0x4; 0x4 & 0x26 is nonzero but 0x4 & 0x30 is zero, so
      // only the label updates.
      long labelFlags = 0x26L & flags;
      String label = null;
      if(labelFlags != 0L) {
         androidx.lifecycle.LiveData labelData;
         if(formatter != null) {
            labelData = formatter.getFormattedPhoneLive();
         } else {
            labelData = null;
         }
         // Observes the current LiveData under local id 1, so its later changes arrive in
         // onFieldChange case 1 and set bit 2.
         updateLiveDataRegistration(1, labelData);
         if(labelData != null) {
            label = (String)labelData.getValue();
         }
         // The format string receives label even when the formatter or its value is null.
         label = this.amountLabel.getResources().getString(2132017459, label);
      }
      long validatorFlags = 0x30L & flags;
      if((0x28L & flags) != 0L) {
         this.root.setBackground(new ColorDrawable(0));
      }
      if(validatorFlags != 0L) {
         this.includedBar.setModel(validator);
      }
      // Input comes from the number pad, so the soft keyboard stays hidden.
      if((flags & 0x20L) != 0L && getBuildSdkInt() >= 3) {
         this.amountInput.setInputType(0);
      }
      if(labelFlags != 0L) {
         AppHelpers.setTextIfChanged(this.amountLabel, label);
      }
      // Runs the included binding's pending work after this binding's own updates, so the pad
      // picks up a validator set just above.
      executeBindingsOn(this.includedBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The included binding's pending work counts as this binding's, so the layout reports
      // settled only when both are clean.
      if(this.includedBar.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the flags rather than ORing into them: 0x20 alone is in every mask that
         // executeBindings tests.
         this.dirtyFlags = 32L;
      }

      this.includedBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         // Local id 0 carries the included pad binding; a change with fieldId 0 sets bit 1.
         NumberPadBinding2 bar = (NumberPadBinding2)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         androidx.lifecycle.LiveData labelData = (androidx.lifecycle.LiveData)object;
         changed = this.setFlagDirty(fieldId);
         break;
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so that LiveData in the included binding observes with the same lifecycle owner.
      this.includedBar.setLifecycleOwner(owner);
   }

   /** Data binding sets the layout's variables (validator = 3, formatter = 6) through here. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      if(variableId == 3) {
         setValidator((AmountValidator)variable);
         return true;
      }
      if(variableId == 6) {
         setFormatter((PhoneVerificationViewModel)variable);
         return true;
      }
      return false;
   }

   @Override
   public final void setValidator(AmountValidator validator) {
      this.colorsHolder = validator;
      synchronized(this) {
         this.dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setFormatter(PhoneVerificationViewModel formatter) {
      this.formatter = formatter;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }
      notifyPropertyChanged(6);
      this.requestRebind();
   }
}
