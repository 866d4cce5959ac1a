/*
 * Supplies a fragment's host FragmentActivity on demand as a no-argument Kotlin function, so it
 * can be passed where a Function0 producer is expected, as LazyViewModelResolver does. The classId
 * selects a switch branch, but every branch, default included, makes the same requireActivity
 * call, so any value gives the same result.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyActivityResolver extends Lambda implements Function0 {
   /**
    * Branch selector fixed at construction; here every value, including ones outside 0 to 2,
    * behaves the same.
    */
   public final int classId;
   final Fragment fragment;

   public LazyActivityResolver(Fragment fragment, int classId) {
      super(0);
      this.classId = classId;
      this.fragment = fragment;
   }

   /**
    * requireActivity throws IllegalStateException when the fragment is not attached, so call this
    * only while an activity is present; the null check after it throws, with the call's text, if
    * null came back anyway.
    */
   public final FragmentActivity resolveActivity() {
      switch (this.classId) {
         case 0: {
            FragmentActivity fragmentActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            return fragmentActivity;
         }
         case 1: {
            FragmentActivity fragmentActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            return fragmentActivity;
         }
         case 2: {
            FragmentActivity fragmentActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            return fragmentActivity;
         }
         default: {
            FragmentActivity fragmentActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            return fragmentActivity;
         }
      }
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            return this.resolveActivity();
         case 1:
            return this.resolveActivity();
         case 2:
            return this.resolveActivity();
         default:
            return this.resolveActivity();
      }
   }
}
