package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;

public final class GuidelineLottieBinding extends LottieTwoTextBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  private long dirtyFlags;

  public GuidelineLottieBinding(View root) {
    // Eleven slots. Slot 0 is the root and slots 1 to 10 come from viewIds. Slots 5, 2, 3 and 4
    // become actionButton, animation, titleText and subtitleText.
    this(root, k_2.l0(root, 11, null, viewIds));
  }

  private GuidelineLottieBinding(View _root, Object[] bindings) {
    super(null, _root, (ActionButton) bindings[5], (LottieAnimationView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root is not kept in a field, because no pass here updates it.
    _root.setTag(2131362067, this);
    j0();
  }

  @Override
  protected void a0() {
    // No variables are bound, so a pass only clears the flags that j0 set.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean h0() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void j0() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    p0();
  }

  @Override
  protected boolean n0(int localFieldId, int fieldId, Object object) {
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
