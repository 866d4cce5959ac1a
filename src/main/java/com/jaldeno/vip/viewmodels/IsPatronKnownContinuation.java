package com.jaldeno.vip.viewmodels;

/**
 * Keeps the state of a suspended isPatronKnown call between resumptions.
 */
final class IsPatronKnownContinuation extends r4.c_2 {
   Object result;
   int state;
   final PatronViewModel viewModel;

   IsPatronKnownContinuation(PatronViewModel viewModel, p4.e_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      // Setting the high bit marks this frame as resumed, so the call reuses it.
      this.state |= Integer.MIN_VALUE;
      return this.viewModel.isPatronKnown(this);
   }
}
