/*
 * Frame for a suspended TransactionViewModel.invokeRedeemTicket call, keeping the view model and
 * ticket; on resume it stores the result, sets the sign bit of state without touching its lower
 * bits, and re-enters the call.
 */
package com.jaldeno.vip.viewmodels;

import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse;

final class RedeemTicketContinuation extends r4.c_2 {
   TransactionViewModel viewModel;
   PurchaseTicketResponse ticket;
   Object result;
   int state;
   final TransactionViewModel host;

   RedeemTicketContinuation(TransactionViewModel host, p4.e_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return TransactionViewModel.invokeRedeemTicket(this.host, null, this);
   }
}
