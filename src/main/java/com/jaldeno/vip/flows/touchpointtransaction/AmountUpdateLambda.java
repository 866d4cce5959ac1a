/*
 * Turns a value passed to invoke into text or button state on one of two amount-selection
 * fragments. The kind given at construction picks both the action and the fragment class the
 * stored fragment is cast to. Kind 0 writes the amount into a SelectQuickAmountFragment title, and
 * kind 1 toggles that fragment's selection button. Every other kind writes the amount into an
 * EnterCustomAmountFragment footer. A kind paired with the wrong fragment class fails with
 * ClassCastException.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import androidx.fragment.app.Fragment;

import java.text.NumberFormat;
import java.util.Locale;

import app.binding3.LayoutBinding;
import app.binding3.SelectionScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AmountUpdateLambda extends Lambda implements Function1 {
   public final int kind;
   final Fragment fragment;

   public AmountUpdateLambda(Fragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Only reached for kinds other than 1. Both paths format with the US locale and pass the result
    * as the single argument of the same string resource, so 12.5f appears as "$12.50" on either
    * screen.
    */
   public final void updateAmountText(Float amount) {
      Fragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            SelectQuickAmountFragment quickAmountFragment = (SelectQuickAmountFragment) fragment;
            SelectionScreenBinding binding = SelectQuickAmountFragment.getBinding(quickAmountFragment);
            String text = quickAmountFragment.getString(2132017200, NumberFormat.getCurrencyInstance(Locale.US).format(amount));
            binding.title.setText(text);
            return;
         }
         default: {
            EnterCustomAmountFragment customAmountFragment = (EnterCustomAmountFragment) fragment;
            LayoutBinding binding = EnterCustomAmountFragment.getBinding(customAmountFragment);
            // This branch formats with the US locale, as kind 0 does, so the same amount reads
            // the same on both screens.
            String text = customAmountFragment.getString(2132017200, NumberFormat.getCurrencyInstance(Locale.US).format(amount));
            binding.footerText.setText(text);

            return;
         }
      }
   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            updateAmountText((Float) obj);
            return unit;
         }
         case 1: {
            Boolean boolean_ = (Boolean) obj;
            SelectionScreenBinding binding = SelectQuickAmountFragment.getBinding((SelectQuickAmountFragment) fragment);
            // Null and false both enable the button; only Boolean.TRUE disables it.
            boolean enabled = !Intrinsics.areEqual(boolean_, Boolean.TRUE);
            binding.selectionButton.setEnabled(enabled);
            return unit;
         }
         default: {
            updateAmountText((Float) obj);
            return unit;
         }
      }
   }
}
