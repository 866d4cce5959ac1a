/*
 * Applies ThemeColors to a layout with an app bar, a toolbar, a web view, a title, a Lottie
 * animation and an action button. setColors stores the colors, marks bit 1 and requests a rebind;
 * invalidateAll marks bit 2. executeBindings takes and clears the flags under the lock, then
 * paints the app bar with the toolbar color and the root with the background color. The other
 * views are only exposed through the base class.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarWebBinding extends WebToolbarBindingBase {
   private static final SparseIntArray VIEW_IDS = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout root;

   static {
      VIEW_IDS.put(2131362620, 2);
      VIEW_IDS.put(2131362670, 3);
      VIEW_IDS.put(2131361808, 4);
      VIEW_IDS.put(2131362408, 5);
      VIEW_IDS.put(2131362411, 6);
   }

   public ToolbarWebBinding(View view) {
      this(view, mapBindings(null, view, 7, null, VIEW_IDS));
   }

   private ToolbarWebBinding(View view, Object[] bindings) {
      // The app bar is slot 1, which VIEW_IDS does not list, and its tag is cleared below as the
      // root's is; slots 2 to 6 come from VIEW_IDS.
      super(null, view, (ActionButton)bindings[4], (AppBarLayout)bindings[1], (TextView)bindings[5], (LottieAnimationView)bindings[6], (Toolbar)bindings[2], (WebView)bindings[3]);
      this.dirtyFlags = -1L;
      this.appBar.setTag(null);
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

      ThemeColors colors = this.colors;
      long changed = flags & 3L;
      int appBarColor;
      int backgroundColor;
      // With null colors both values stay 0, so setColors(null) leaves the app bar and the root
      // transparent.
      if(changed != 0L && colors != null) {
         appBarColor = colors.getToolbarColor();
         backgroundColor = colors.getBackgroundColor();
      } else {
         appBarColor = 0;
         backgroundColor = 0;
      }

      // Both backgrounds are replaced together. Example: after invalidateAll the flags are 2, so
      // with colors set the app bar gets getToolbarColor and the root gets getBackgroundColor.
      if(changed != 0L) {
         this.appBar.setBackground(new ColorDrawable(appBarColor));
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
   public final void setColors(ThemeColors colors) {
      this.colors = colors;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      // 7 is the variable id that setVariable routes to this setter.
      notifyPropertyChanged(7);
      this.requestRebind();
   }

    /** Data binding sets the layout's one variable (id 7) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setColors((ThemeColors) variable);
        return true;
    }
}
