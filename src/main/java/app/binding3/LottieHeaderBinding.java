/*
 * Concrete binding for a layout with a button, two Lottie animations and two texts; its only bound
 * effect is the root background color taken from the theme. setColors records bit 0x1 and
 * invalidateAll records 0x2, both under the object lock and both followed by a rebind request.
 * executeBindings takes and clears the flags, then repaints when either bit is set.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public final class LottieHeaderBinding extends LottieTextBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  /**
   * Slot 0, and the only view whose properties this binding sets.
   */
  private final ConstraintLayout root;

  private long dirtyFlags;

  public LottieHeaderBinding(View root) {
    // Six slots: the root in 0 and the five child views in 1 to 5 through viewIds.
    this(root, mapBindings(null, root, 6, null, viewIds));
  }

  private LottieHeaderBinding(View _root, Object[] bindings) {
    // The slots go to the base in this order: button 4, loading animation 1, main text 2, progress
    // animation 5 and sub text 3.
    super(null, _root, (ActionButton) bindings[4], (LottieAnimationView) bindings[1], (TextView) bindings[2], (LottieAnimationView) bindings[5], (TextView) bindings[3]);
    this.dirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Keeps this binding reachable from the root view through a keyed tag.
    _root.setTag(2131362067, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int color_background_contrast = 0;
    ThemeColors c = this.colors;
    // Example: setColors followed by invalidateAll leaves only 0x2, because invalidateAll assigns
    // the flags rather than ORing them. Since 0x2 & 0x3 is nonzero, the root is still repainted
    // with the stored colors.
    long l = dirtyFlags & 0x3L;
    if (l != 0L &&
      c != null)
      color_background_contrast = c.getBackgroundColor();
    // If colors is null the background becomes color 0, which is fully transparent.
    if (l != 0L)
      this.root.setBackground(new ColorDrawable(color_background_contrast));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first pass, because invalidateAll leaves bit 0x2 set.
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks this binding dirty.
    return false;
  }

  @Override
  public void setColors(ThemeColors Colors) {
    this.colors = Colors;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }


  /** Data binding sets the layout's variables (colors = 7) through here. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 7) {
      setColors((ThemeColors) variable);
      return true;
    }
    return false;
  }
  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362266, 1);
    viewIds.put(2131362268, 2);
    viewIds.put(2131362556, 3);
    viewIds.put(2131362188, 4);
    viewIds.put(2131362412, 5);
  }
}
