/*
 * Concrete binding for a one-button layout that fills the root ConstraintLayout with the theme
 * background color. setColors stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and repaints the root
 * when either bit was set.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;

public final class LottieCardBinding extends ActionButtonBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  private final ConstraintLayout root;

  /**
   * Bit 0x1 means colors changed and 0x2 means a full rebind; the field is read and written under
   * this object's lock.
   */
  private long dirtyFlags;

  public LottieCardBinding(View root) {
    // Five slots: the root in 0 and views 1 to 4 through viewIds, with the button in 4.
    this(root, mapBindings(null, root, 5, null, viewIds));
  }

  private LottieCardBinding(View _root, Object[] bindings) {
    super(null, _root, (ActionButton) bindings[4]);
    // Overwritten by invalidateAll below before any pass runs.
    this.dirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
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
    // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 = 0x2, so the root is
    // painted even if colors is still null.
    long l = dirtyFlags & 0x3L;
    if (l != 0L &&
      c != null)
      color_background_contrast = c.getBackgroundColor();
    // If colors is null the drawable uses 0, a transparent ARGB value.
    if (l != 0L)
      this.root.setBackground(new ColorDrawable(color_background_contrast));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    // No objects are observed, so nothing outside the setters marks this binding dirty.
    return false;
  }

  @Override
  public void setColors(ThemeColors Colors) {
    this.colors = Colors;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Reports the change to observers of this binding before the rebind is queued.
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
    viewIds.put(2131362101, 4);
  }
}
