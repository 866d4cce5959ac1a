/*
 * Concrete keypad binding with three jobs: it paints the root background from the theme colors,
 * passes the AmountValidator state to the included number-pad binding, and on the full pass sets
 * the four digit fields to input type 0. Setters and invalidateAll mark dirtyFlags and request a
 * rebind. executeBindings snapshots and clears the flags, applies only the parts whose bits are
 * set, then runs the number pad's own bindings. Pending checks, invalidation and the lifecycle
 * owner are all passed on to the nested binding so the two stay in step.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColors;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.view.ActionButton;
import keypad.AmountValidator;

public final class KeypadFormBinding extends KeypadBinding {
  /**
   * Describes the single included layout, whose binding goes into slot 5 of the bindings array.
   */
  private static final IncludedLayouts includedLayouts;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewIds;

  /**
   * Slot 0 of the bindings array.
   */
  private final ConstraintLayout root;

  /**
   * Besides the bits listed in executeBindings, bit 0x1 means the nested number pad reported a
   * change.
   */
  private long dirtyFlags;

  public KeypadFormBinding(View root) {
    // Nine slots: the root in 0, the digits in 1 to 4 and the number pad in 5. The title, button
    // and animation fill 6 to 8 through viewIds.
    this(root, mapBindings(null, root, 9, includedLayouts, viewIds));
  }

  private KeypadFormBinding(View _root, Object[] bindings) {
    super(null, _root, (ActionButton) bindings[7], (TextView) bindings[6], (NumberPadBinding2) bindings[5], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (LottieAnimationView) bindings[8]);
    this.dirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.numberPad);
    // Clears the layout tags on the digit fields now that they are mapped.
    this.digit1.setTag(null);
    this.digit2.setTag(null);
    this.digit3.setTag(null);
    this.digit4.setTag(null);
    _root.setTag(2131362067, this);
    // Sets 0x8 and also invalidates the number pad. The first pass therefore paints the
    // background, sets the pad's model and sets the input types.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // 0x2: colors changed, 0x4: state changed, 0x8: first binding pass
    int color_background_contrast = 0;
    ThemeColors c = this.colors;
    AmountValidator amountValidator = this.state;
    // Example: after setState alone the flags are 0x4. Since 0x4 & 0xA = 0, the background is left
    // alone; since 0x4 & 0xC = 0x4, the pad gets the new model.
    long l = dirtyFlags & 0xAL;
    if (l != 0L &&
      c != null)
      color_background_contrast = c.getBackgroundColor();
    long l1 = dirtyFlags & 0xCL;
    if (l != 0L)
      this.root.setBackground(new ColorDrawable(color_background_contrast));
    if (l1 != 0L)
      this.numberPad.setModel(amountValidator);
    // Bit 0x8 is set only by invalidateAll, so input types change on a full pass and not on later
    // setter updates. The SDK check admits API level 3 and up.
    if ((dirtyFlags & 0x8L) != 0L &&
      getBuildSdkInt() >= 3) {
      // Input type 0 is InputType.TYPE_NULL.
      this.digit1.setInputType(0);
      this.digit2.setInputType(0);
      this.digit3.setInputType(0);
      this.digit4.setInputType(0);
    }
    // Runs the nested binding's pending work after this binding's own, within the same pass.
    executeBindingsOn((ViewDataBinding)this.numberPad);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // Reports pending work if either this binding or the nested pad has changes not yet applied.
    if (this.numberPad.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8L;
    }
    // The nested binding is invalidated too, so a full rebind reaches its views.
    this.numberPad.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the nested number pad.
    switch (localFieldId) {
      case 0:
        return onChangeNumberPad((NumberPadBinding2)object, fieldId);
    }
    return false;
  }

  private boolean onChangeNumberPad(NumberPadBinding2 numberPad, int fieldId) {
    // Field id 0 stands for a change to all of the child's properties; other ids are ignored. The
    // 0x1 bit set here is not tested by executeBindings, but it keeps hasPendingBindings true
    // until the next pass clears it.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the nested binding uses the same lifecycle owner.
    this.numberPad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setState(AmountValidator State) {
    this.state = State;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void setColors(ThemeColors Colors) {
    this.colors = Colors;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }


  /** Data binding sets the layout's variables (colors = 7, state = 3) through here. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 7) {
      setColors((ThemeColors) variable);
      return true;
    }
    if (variableId == 3) {
      setState((AmountValidator) variable);
      return true;
    }
    return false;
  }
  static {
    includedLayouts = new IncludedLayouts(9);
    // Gives the included layout's name, its binding slot 5 and its layout, all under the root at
    // index 0.
    includedLayouts.setIncludes(0, new String[] { "number_pad" }, new int[] { 5 }, new int[] { 2131558566 });
    viewIds = new SparseIntArray();
    // These three views have ids but no bindings, and are mapped to slots 6 to 8.
    viewIds.put(2131362268, 6);
    viewIds.put(2131362167, 7);
    viewIds.put(2131362413, 8);
  }
}
