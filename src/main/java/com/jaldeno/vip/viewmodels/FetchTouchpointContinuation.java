package com.jaldeno.vip.viewmodels;

import com.jaldeno.vip.repositories.ValuedRange;

/**
 * Keeps the state of a suspended fetchTouchpoint call; the fields carry values across suspensions.
 */
final class FetchTouchpointContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   TransactionViewModel viewModel;
   ValuedRange repository;
   Object result;
   int state;
   final TransactionViewModel host;

   FetchTouchpointContinuation(TransactionViewModel host, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      // Setting the high bit marks this frame as resumed, so the call reuses it.
      this.state |= Integer.MIN_VALUE;
      return this.host.fetchTouchpoint(null, this);
   }
}
