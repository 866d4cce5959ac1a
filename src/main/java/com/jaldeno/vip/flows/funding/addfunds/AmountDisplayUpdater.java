/*
 * Called with each new scrip total, a Float or null, and writes it into the withdrawal fragment's
 * footer. The value is formatted with the app's USD currency format, with null taken as 0, and
 * inserted into a string resource.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import app.binding3.LayoutBinding;
import app.binding2.AppHelpers;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AmountDisplayUpdater extends Lambda implements Function1 {
    final EnterWithdrawalAmountFragment fragment;

    AmountDisplayUpdater(EnterWithdrawalAmountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Float amount = (Float) value;
        final EnterWithdrawalAmountFragment fragment = this.fragment;
        LayoutBinding binding = EnterWithdrawalAmountFragment.getBinding(fragment);
        String text = fragment.getString(2132017416, AppHelpers.getUsdCurrencyFormat().format(Float.valueOf(amount != null ? amount.floatValue() : 0.0F)));
        TextView footerText = binding.footerText;
        footerText.setText(text);
        return Unit.INSTANCE;
    }
}
