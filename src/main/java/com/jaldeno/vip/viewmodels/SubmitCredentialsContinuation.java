/*
 * Frame for a suspended PatronViewModel.submitCredentials call, holding the view model and a
 * FlaggedRange; on resume it records the result and calls submitCredentials again with null
 * arguments and this frame.
 */
package com.jaldeno.vip.viewmodels;

import com.jaldeno.vip.repositories.FlaggedRange;

final class SubmitCredentialsContinuation extends r4.c_2 {
   PatronViewModel viewModel;
   FlaggedRange repository;
   Object result;
   int state;
   final PatronViewModel host;

   SubmitCredentialsContinuation(PatronViewModel host, p4.e_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object m(Object result) {
      // Resumes the suspended call with this frame.
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.host.submitCredentials(null, null, this);
   }
}
