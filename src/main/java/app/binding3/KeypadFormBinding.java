package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;
import androidx.databinding.k_2;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import keypad.AmountValidator;

public final class KeypadFormBinding extends KeypadBinding {
  private static final i_2 includedLayouts;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  private final ConstraintLayout root;

  private long dirtyFlags;

  public KeypadFormBinding(View root) {
    // Nine slots, 0 to 8. Slot 5 is the included number pad, slots 6 to 8 come from viewIds, and
    // slots 1 to 4 are the digit fields.
    this(root, k_2.l0(root, 9, includedLayouts, viewIds));
  }

  private KeypadFormBinding(View _root, Object[] bindings) {
    super(null, _root, (ActionButton) bindings[7], (TextView) bindings[6], (NumberPadBinding2) bindings[5], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (LottieAnimationView) bindings[8]);
    this.dirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    q0(this.numberPad);
    this.digit1.setTag(null);
    this.digit2.setTag(null);
    this.digit3.setTag(null);
    this.digit4.setTag(null);
    _root.setTag(2131362067, this);
    j0();
  }

  @Override
  protected void a0() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // 0x2: colors changed, 0x4: state changed, 0x8: first binding pass
    int color_background_contrast = 0;
    ThemeColors c = this.colors;
    AmountValidator amountValidator = this.state;
    // The first pass sets flags to 8, and both masks match it: 8 & 0xA = 8 and 8 & 0xC = 8. So the
    // background and the model are each set once even if neither setter has run.
    long l = dirtyFlags & 0xAL;
    if (l != 0L &&
      c != null)
      color_background_contrast = c.getBackgroundColor();
    long l1 = dirtyFlags & 0xCL;
    if (l != 0L)
      this.root.setBackground(new ColorDrawable(color_background_contrast));
    if (l1 != 0L)
      this.numberPad.setModel(amountValidator);
    if ((dirtyFlags & 0x8L) != 0L &&
      k_2.e0() >= 3) {
      // Input type 0 is InputType.TYPE_NULL. This runs only on the 0x8 pass, so later setColors or
      // setState calls never change it.
      this.digit1.setInputType(0);
      this.digit2.setInputType(0);
      this.digit3.setInputType(0);
      this.digit4.setInputType(0);
    }
    k_2.c0((k_2)this.numberPad);
  }

  @Override
  public boolean h0() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // The child pad is checked after this object's lock is released, so the two monitors are never
    // held together.
    if (this.numberPad.h0())
      return true;
    return false;
  }

  @Override
  public void j0() {
    synchronized (this) {
      this.dirtyFlags = 8L;
    }
    // The included pad gets its own first pass along with this one.
    this.numberPad.j0();
    p0();
  }

  @Override
  protected boolean n0(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        return onChangeNumberPad((NumberPadBinding2)object, fieldId);
    }
    return false;
  }

  private boolean onChangeNumberPad(NumberPadBinding2 numberPad, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports a change. Neither mask in a0 reads 0x1, so the bit
    // only makes h0 report pending work.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void r0(androidx.lifecycle.x lifecycleOwner) {
    super.r0(lifecycleOwner);
    // The included pad receives the same lifecycle owner.
    this.numberPad.r0(lifecycleOwner);
  }

  @Override
  public void setState(AmountValidator State) {
    this.state = State;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    D(3);
    p0();
  }

  @Override
  public void setColors(ThemeColors Colors) {
    this.colors = Colors;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    D(7);
    p0();
  }

  static {
    includedLayouts = new i_2(9);
    // Slot 5, cast to NumberPadBinding2 in the constructor, is registered here under the name
    // number_pad.
    includedLayouts.a(new int[] { 5 }, new int[] { 2131558566 }, new String[] { "number_pad" });
    viewIds = new SparseIntArray();
    viewIds.put(2131362268, 6);
    viewIds.put(2131362167, 7);
    viewIds.put(2131362413, 8);
  }
}
