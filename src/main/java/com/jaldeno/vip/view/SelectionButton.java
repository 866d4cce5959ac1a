package com.jaldeno.vip.view;

import app.theme.BrandingViewModel;
import app.theme.ThemeColors;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import org.koin.core.Koin;

import app.binding.ViewBindingHolder;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

/**
 * Rounded state-list background like ActionButton, but with no activated state. The roles are
 * swapped: pressed uses the primary color and normal uses the secondary color.
 */
public final class SelectionButton extends AppCompatButton implements ViewBindingHolder {
   public SelectionButton(Context context, AttributeSet attrs) {
      this(context, attrs, 2130968637);
   }

   @Override
   public final Koin getBinding() {
      return GlobalContext.INSTANCE.get();
   }

   public SelectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      BrandingViewModel branding;
      if (!this.isInEditMode()) {
         branding = (BrandingViewModel)this.getBinding().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);

      } else {
         branding = null;
      }

      float cornerRadius = context.getResources().getDimension(2131165997);
      StateListDrawable background = new StateListDrawable();

      // StateListDrawable takes the first matching entry, so disabled must come before pressed.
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

      int[] pressedState = new int[]{android.R.attr.state_pressed};
      ShapeDrawable pressedDrawable = new ShapeDrawable();
      RoundRectShape pressedShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint pressedPaint = pressedDrawable.getPaint();
      ThemeColors pressedColors;
      int pressedColor;
      if (branding != null && (pressedColors = branding.getCurrentBranding()) != null) {
         pressedColor = pressedColors.getPrimaryColor();
      } else {
         pressedColor = ContextCompat.getColor(context, 2131099747);
      }
      pressedPaint.setColor(pressedColor);
      pressedDrawable.setShape(pressedShape);
      background.addState(pressedState, pressedDrawable);

      // The empty state set matches anything. Adding it earlier would shadow the disabled and
      // pressed entries.
      int[] normalState = new int[0];
      ShapeDrawable normalDrawable = new ShapeDrawable();
      RoundRectShape normalShape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
      Paint normalPaint = normalDrawable.getPaint();
      ThemeColors normalColors;
      int normalColor;
      if (branding != null && (normalColors = branding.getCurrentBranding()) != null) {
         normalColor = normalColors.getSecondaryColor();
      } else {
         normalColor = ContextCompat.getColor(context, 2131099747);
      }
      normalPaint.setColor(normalColor);
      normalDrawable.setShape(normalShape);
      background.addState(normalState, normalDrawable);
      this.setBackground(background);
   }
}
