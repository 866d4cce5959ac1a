/*
 * Holds the suspended state of PhoneNumberViewModel.validatePhone and re-enters that method when
 * the awaited result arrives.
 */
package onboarding;

import app.coroutine.Continuation;
import r4.ContinuationImpl;

final class RepositoryContinuation extends ContinuationImpl {
   int label;
   Object resultValue;
   final PhoneNumberViewModel target;
   PhoneNumberViewModel savedTarget;

   RepositoryContinuation(PhoneNumberViewModel target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // The sign bit marks this as a resumed call, while the lower bits keep the saved state
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.target.validatePhone(null, this);
   }
}
