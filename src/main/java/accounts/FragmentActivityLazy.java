/*
 * Supplies the activity that hosts a fragment, on demand. invoke hands off to getActivity, which
 * calls requireActivity on the fragment for every variant, so the variant only tells instances
 * apart. FragmentViewModelLazy takes it as the producer of the ViewModelStoreOwner whose store
 * keeps its view models.
 */
package accounts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityLazy extends Lambda implements Function0 {
    public final int variant;
    final Fragment fragment;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return getActivity();
            case 1:
                return getActivity();
            case 2:
                return getActivity();
            default:
                return getActivity();
        }
    }

    public FragmentActivityLazy(Fragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws an IllegalStateException when the fragment is not attached, so this
     * must run only while the fragment is attached to an activity, not during its construction.
     */
    public final FragmentActivity getActivity() {
        Fragment of = this.fragment;
        int tag = this.variant;
        switch (tag) {
            case 0:
                {
                    FragmentActivity requireActivity = of.requireActivity();
                    return requireActivity;
                }
            case 1:
                {
                    FragmentActivity requireActivity = of.requireActivity();
                    return requireActivity;
                }
            case 2:
                {
                    FragmentActivity requireActivity = of.requireActivity();
                    return requireActivity;
                }
            default:
                {
                    FragmentActivity requireActivity = of.requireActivity();
                    return requireActivity;
                }
        }
    }
}
