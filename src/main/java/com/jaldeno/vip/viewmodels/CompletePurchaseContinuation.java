/*
 * Frame for a suspended TransactionViewModel.invokeCompletePurchase call, with fields for the view
 * model, ticket, merchant name, token and terminal id, the last result and a state word; on resume
 * it re-enters that call with itself.
 */
package com.jaldeno.vip.viewmodels;

import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse;

final class CompletePurchaseContinuation extends r4.c_2 {
   TransactionViewModel viewModel;
   PurchaseTicketResponse ticket;
   String merchantName;
   String token;
   String terminalId;
   Object result;
   int state;
   final TransactionViewModel host;

   CompletePurchaseContinuation(TransactionViewModel host, p4.e_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return TransactionViewModel.invokeCompletePurchase(this.host, null, null, null, null, this);
   }
}
