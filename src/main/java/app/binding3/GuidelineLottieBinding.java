/*
 * Concrete binding for the Lottie-with-two-texts layout, which has no variables, so it only maps
 * views and tags them. Its dirty flags follow the usual pattern, but executeBindings only clears
 * them, and setVariable returns false for every id.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public final class GuidelineLottieBinding extends LottieTwoTextBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  private long dirtyFlags;

  public GuidelineLottieBinding(View root) {
    this(root, mapBindings(null, root, 11, null, viewIds));
  }

  private GuidelineLottieBinding(View _root, Object[] bindings) {
    // Slots 5, 2, 3 and 4 become the base class's button, animation, title and subtitle fields.
    super(null, _root, (ActionButton) bindings[5], (LottieAnimationView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(2131362067, this);
    // Sets the flags to 0x2 and requests a rebind. The pass that follows only resets them, so
    // hasPendingBindings is false afterwards.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variable, so every id is rejected with false.
    return false;
  }


  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362201, 1);
    viewIds.put(2131362262, 2);
    viewIds.put(2131362268, 3);
    viewIds.put(2131362560, 4);
    viewIds.put(2131362101, 5);
    viewIds.put(2131362588, 6);
    viewIds.put(2131361964, 7);
    viewIds.put(2131362561, 8);
    viewIds.put(2131362158, 9);
    viewIds.put(2131362554, 10);
  }
}
