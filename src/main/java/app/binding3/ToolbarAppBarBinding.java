/*
 * Concrete app-bar binding that paints two views from the theme: the AppBarLayout gets the primary
 * color and the root ConstraintLayout gets the background color. setColors records bit 0x1 and
 * invalidateAll records 0x2, each under the object lock and followed by a rebind request.
 * executeBindings takes and clears the flags, and sets both backgrounds together whenever either
 * bit is set.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarAppBarBinding extends AppBarBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  private final ConstraintLayout root;

  /**
   * Bit 0x1 means colors changed and 0x2 means a full rebind.
   */
  private long dirtyFlags;

  public ToolbarAppBarBinding(View root) {
    // Twenty slots: the root in 0, the app bar in 1, and slots 2 to 19 through viewIds.
    this(root, mapBindings(null, root, 20, null, viewIds));
  }

  private ToolbarAppBarBinding(View _root, Object[] bindings) {
    // The slots go to the base in this order: app bar 1, title 13, subtitle 7, button 18, info 4,
    // value 17, status 15 and footer 10.
    super(null, _root, (AppBarLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[7], (ActionButton) bindings[18], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[10]);
    this.dirtyFlags = -1L;
    // Clears the mapping tags on the two views this binding updates.
    this.appBar.setTag(null);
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
    int color_primary = 0;
    ThemeColors c = this.colors;
    int color_background_contrast = 0;
    // Example: setColors with a ThemeColors value sets 0x1, so 0x1 & 0x3 is nonzero and both
    // colors are read. A null colors value leaves both colors at 0.
    long l = dirtyFlags & 0x3L;
    if (l != 0L &&
      c != null) {
      color_primary = c.getPrimaryColor();
      color_background_contrast = c.getBackgroundColor();
    }
    if (l != 0L) {
      // Both backgrounds are set in the same pass from the same ThemeColors value.
      this.appBar.setBackground(new ColorDrawable(color_primary));
      this.root.setBackground(new ColorDrawable(color_background_contrast));
    }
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
    // No objects are observed, so only setColors and invalidateAll mark this binding dirty.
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

  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362620, 2);
    viewIds.put(2131362390, 3);
    viewIds.put(2131362387, 4);
    viewIds.put(2131362388, 5);
    viewIds.put(2131362015, 6);
    viewIds.put(2131362013, 7);
    viewIds.put(2131362014, 8);
    viewIds.put(2131362658, 9);
    viewIds.put(2131362656, 10);
    viewIds.put(2131362657, 11);
    viewIds.put(2131361989, 12);
    viewIds.put(2131361987, 13);
    viewIds.put(2131361988, 14);
    viewIds.put(2131362585, 15);
    viewIds.put(2131362587, 16);
    viewIds.put(2131362408, 17);
    viewIds.put(2131362260, 18);
    viewIds.put(2131362501, 19);
  }

    /** Data binding sets the layout's one variable (id 7) through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        // The cast is unchecked, so a value of another type under this id throws
        // ClassCastException.
        setColors((ThemeColors) variable);
        return true;
    }
}
