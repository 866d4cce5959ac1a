/*
 * Sets a button's text colour to the current branding's primary colour, or to a fixed color
 * resource in edit mode or when no branding is available; the Koin lookup is the same as
 * ActionButton's.
 */
package com.jaldeno.vip.view;

import app.theme.BrandingViewModel;
import app.theme.ThemeColors;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import org.koin.core.Koin;

import app.binding.ViewBindingHolder;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

public final class ActionButtonInverse extends AppCompatButton implements ViewBindingHolder {
   public ActionButtonInverse(Context context, AttributeSet attrs) {
      this(context, attrs, 2130968633);
   }

   @Override
   public final Koin getBinding() {
      return GlobalContext.INSTANCE.get();
   }

   public ActionButtonInverse(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      BrandingViewModel branding;
      // In edit mode no Koin lookup happens, so the fallback colour is used.
      if (!this.isInEditMode()) {
         branding = (BrandingViewModel)this.getBinding().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BrandingViewModel.class), null, null);
      } else {
         branding = null;
      }

      int textColor;
      if (branding != null) {
         ThemeColors colors = branding.getCurrentBranding();
         if (colors != null) {
            textColor = colors.getPrimaryColor();
            this.setTextColor(textColor);
            // Returning here keeps the fallback below from overwriting the branded colour.
            return;
         }
      }

      textColor = ContextCompat.getColor(context, 2131099747);
      this.setTextColor(textColor);
   }
}
