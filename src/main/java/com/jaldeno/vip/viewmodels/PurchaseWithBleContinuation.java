/*
 * Frame for a suspended TransactionViewModel.purchaseWithBle call, with fields for the view model,
 * BLE touchpoint view model, byte payload and context; on resume it records the result and
 * re-enters purchaseWithBle with itself.
 */
package com.jaldeno.vip.viewmodels;

import android.content.Context;

final class PurchaseWithBleContinuation extends r4.c_2 {
   TransactionViewModel viewModel;
   BleTouchpointViewModel owner;
   byte[] payload;
   Context context;
   Object result;
   int state;
   final TransactionViewModel host;

   PurchaseWithBleContinuation(TransactionViewModel host, p4.e_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return TransactionViewModel.purchaseWithBle(this.host, null, null, null, this);
   }
}
