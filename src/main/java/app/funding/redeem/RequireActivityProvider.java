package app.funding.redeem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.L_2;

import z4.n_2;

public final class RequireActivityProvider extends n_2 implements y4.a_2
{

    public final int kind;
	final Fragment fragment;

    public RequireActivityProvider(Fragment fragment, int i) 
    {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while attached.
     */
    public final L_2 requireHostActivity() 
    {
        L_2 requireActivity = fragment.requireActivity();
        z4.d_2.h(requireActivity, "requireActivity()");
        return requireActivity;
    }

    @Override public final Object d() {
        return 
    			requireHostActivity();
    }
}
