/*
 * Function that returns the activity hosting a fragment; FactoryViewModelProvider takes it as the
 * owner of the view model store.
 */
package app.funding.redeem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements kotlin.jvm.functions.Function0
{

    public final int kind;
	final Fragment fragment;

    public RequireActivityProvider(Fragment fragment, int i) 
    {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    public final FragmentActivity requireHostActivity() 
    {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is.
        FragmentActivity requireActivity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity;
    }

    @Override public final Object invoke() {
        return 
    			requireHostActivity();
    }
}
