/*
 * Frame for a suspended TransactionViewModel.purchase call, with fields for the view model,
 * merchant name, token and context; on resume it stores the result and re-enters purchase with
 * this frame.
 */
package com.jaldeno.vip.viewmodels;

import android.content.Context;

final class PurchaseContinuation extends r4.c_2 {
   TransactionViewModel viewModel;
   String merchantName;
   String token;
   Context context;
   Object result;
   int state;
   final TransactionViewModel host;

   PurchaseContinuation(TransactionViewModel host, p4.e_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return TransactionViewModel.purchase(this.host, null, null, null, this);
   }
}
