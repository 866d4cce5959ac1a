/*
 * Supplies a fragment's host activity as a zero-argument Kotlin function, so that code such as
 * ViewModelLazy can ask for a ViewModelStoreOwner on demand. Both kinds end in the same
 * requireActivity call.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider extends Lambda implements Function0 {
    public final int kind;
    final Fragment fragment;

    public ActivityProvider(
            final Fragment fragment,
            final int kind
    ) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is. The not-null check enforces the Kotlin non-null contract on the result.
     */
    public final FragmentActivity getActivity() {
        switch (kind) {
            case 0:
                final FragmentActivity activity0 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity0, "requireActivity()");
                return activity0;
            default:
                final FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return getActivity();
            default:
                return getActivity();
        }
    }
}
