/*
 * Builds a button whose background is a state list of rounded rectangles coloured from the current
 * branding, or from one fixed color resource when no branding can be read. The constructor fetches
 * BrandingViewModel from the Koin root scope through getBinding, except in edit mode. It then adds
 * disabled, activated, pressed and default drawables in that order. applyClickWhenDisabled and the
 * overridden setEnabled share the clickWhenDisabled flag: from API 31 they defer to the platform,
 * while below it a button allowed to click when disabled stays enabled and is marked activated, so
 * it looks disabled but still takes clicks.
 */
package com.jaldeno.vip.view;

import app.theme.BrandingViewModel;
import app.theme.ThemeColors;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import org.koin.core.Koin;

import app.binding.ViewBindingHolder;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

public final class ActionButton extends AppCompatButton implements ViewBindingHolder {
   /**
    * Read only below API 31, where it decides whether setEnabled(false) keeps the view enabled and
    * activated instead.
    */
   private boolean clickWhenDisabled;

   public ActionButton(Context context, AttributeSet attrs) {
      this(context, attrs, 2130968634);
   }

   @Override
   public final Koin getBinding() {
      return GlobalContext.INSTANCE.get();
   }

   public final void applyClickWhenDisabled(boolean allowClick) {
      // From API 31 the platform's setAllowClickWhenDisabled does the work, and clickWhenDisabled
      // is left untouched.
      if (Build.VERSION.SDK_INT >= 31) {
         this.setAllowClickWhenDisabled(allowClick);
      } else {
         // Older platforms emulate clicks while disabled by staying enabled in the activated state.
         this.clickWhenDisabled = allowClick;
         // Disabled and now allowed: super.setEnabled is called directly because this class's
         // setEnabled(true) would clear activated again.
         if (!this.isEnabled() && allowClick) {
            this.setActivated(true);
            super.setEnabled(true);
         } else if (this.isActivated() && !allowClick) {
            this.setActivated(false);
            this.setEnabled(false);
         } else {
            // Otherwise activated survives only if it was set and clicks stay allowed; an enabled,
            // non-activated button with allowClick true stays as it is.
            this.setActivated(this.isActivated() && allowClick);
         }
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      if (Build.VERSION.SDK_INT >= 31) {
         super.setEnabled(enabled);
      } else if (!enabled && this.clickWhenDisabled) {
         this.setActivated(true);
         super.setEnabled(true);
      } else {
         // A real enable, or a disable without the flag, clears activated so the emulated state
         // can't linger.
         this.setActivated(false);
         super.setEnabled(enabled);
      }
   }

   public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      BrandingViewModel branding;
      if (!this.isInEditMode()) {
         // Edit mode skips the lookup and leaves branding null, so every drawable takes the
         // fallback colour.
         branding = (BrandingViewModel)this.getBinding().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
      } else {
         branding = null;
      }

      float cornerRadius = context.getResources().getDimension(2131165265);
      // With false this can't enable the view or set activated; it resets the flag, or sets the
      // platform flag from API 31.
      this.applyClickWhenDisabled(false);
      // StateListDrawable picks the first entry whose state set matches, so the order of the
      // addState calls below is their priority.
      StateListDrawable background = new StateListDrawable();

      // The negated attribute matches whenever the view is not enabled; added first, it wins over
      // every later entry.
      int[] disabledState = new int[]{-android.R.attr.state_enabled};
      ShapeDrawable disabledDrawable = new ShapeDrawable();
      RoundRectShape disabledShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint disabledPaint = disabledDrawable.getPaint();
      ThemeColors disabledColors;
      int disabledColor;
      if (branding != null && (disabledColors = branding.getCurrentBranding()) != null) {
         disabledColor = disabledColors.getDisabledColor();
      } else {
         disabledColor = ContextCompat.getColor(context, 2131099747);
      }
      disabledPaint.setColor(disabledColor);
      disabledDrawable.setShape(disabledShape);
      background.addState(disabledState, disabledDrawable);

      // Checked before pressed, so a button emulating click-when-disabled keeps the disabled look
      // even while pressed.
      int[] activatedState = new int[]{android.R.attr.state_activated};
      ShapeDrawable activatedDrawable = new ShapeDrawable();
      RoundRectShape activatedShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint activatedPaint = activatedDrawable.getPaint();
      ThemeColors activatedColors;
      int activatedColor;
      if (branding != null && (activatedColors = branding.getCurrentBranding()) != null) {
         // Activated here means disabled but clickable, so it takes the disabled colour and not a
         // brand colour.
         activatedColor = activatedColors.getDisabledColor();
      } else {
         activatedColor = ContextCompat.getColor(context, 2131099747);
      }
      activatedPaint.setColor(activatedColor);
      activatedDrawable.setShape(activatedShape);
      background.addState(activatedState, activatedDrawable);

      int[] pressedState = new int[]{android.R.attr.state_pressed};
      ShapeDrawable pressedDrawable = new ShapeDrawable();
      RoundRectShape pressedShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint pressedPaint = pressedDrawable.getPaint();
      ThemeColors pressedColors;
      int pressedColor;
      if (branding != null && (pressedColors = branding.getCurrentBranding()) != null) {
         pressedColor = pressedColors.getSecondaryColor();
      } else {
         pressedColor = ContextCompat.getColor(context, 2131099747);
      }
      pressedPaint.setColor(pressedColor);
      pressedDrawable.setShape(pressedShape);
      background.addState(pressedState, pressedDrawable);

      // An empty state set matches any state, so this default entry must stay last or it would
      // hide the entries after it.
      int[] normalState = new int[0];
      ShapeDrawable normalDrawable = new ShapeDrawable();
      RoundRectShape normalShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint normalPaint = normalDrawable.getPaint();
      ThemeColors normalColors;
      int normalColor;
      if (branding != null && (normalColors = branding.getCurrentBranding()) != null) {
         normalColor = normalColors.getPrimaryColor();
      } else {
         normalColor = ContextCompat.getColor(context, 2131099747);
      }
      normalPaint.setColor(normalColor);
      normalDrawable.setShape(normalShape);
      background.addState(normalState, normalDrawable);
      this.setBackground(background);
   }
}
