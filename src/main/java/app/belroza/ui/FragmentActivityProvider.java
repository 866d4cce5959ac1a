/*
 * Supplies the fragment's host activity lazily as a Kotlin Function0, and LinkViewModelProvider
 * takes it as the source of its ViewModelStoreOwner. Every tag follows the same path: invoke calls
 * getActivityOrThrow, which calls requireActivity and checks that the result is non-null. Calling
 * invoke while the fragment has no host activity throws, because requireActivity throws
 * IllegalStateException in that case.
 */
package app.belroza.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActivityProvider extends Lambda implements Function0 {
    /**
     * Only selects a switch branch. No value changes the behaviour, since every branch does the
     * same thing.
     */
    public final int tag;

    final Fragment fragment;

   /**
    * Must run while the fragment is attached, or requireActivity throws.
    */
   public final FragmentActivity getActivityOrThrow() {

        switch (tag) {
            case 0:
                FragmentActivity fragmentActivity = fragment.requireActivity();
                // A Kotlin null check on a platform value, which throws NullPointerException with
                // this message if the activity is null.
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                return fragmentActivity;
            case 1:
                FragmentActivity fragmentActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
                return fragmentActivity2;
            case 2:
                FragmentActivity fragmentActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity3, "requireActivity()");
                return fragmentActivity3;
            case 3:
                FragmentActivity fragmentActivity4 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity4, "requireActivity()");
                return fragmentActivity4;
            default:
                FragmentActivity fragmentActivity5 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity5, "requireActivity()");
                return fragmentActivity5;

        }
    }


    @Override
    public Object invoke() {
        // Returns the activity typed as Object so that the class satisfies Function0.
        switch (this.tag) {
            case 0:
                return this.getActivityOrThrow();
            case 1:
                return this.getActivityOrThrow();
            case 2:
                return this.getActivityOrThrow();
            case 3:
                return this.getActivityOrThrow();
            default:
                return this.getActivityOrThrow();
        }
    }
    public FragmentActivityProvider(Fragment fragment, int tag) {
      // Arity 0 marks invoke as taking no arguments.
      super(0);
      this.tag = tag;
      this.fragment = fragment;
    }
}
