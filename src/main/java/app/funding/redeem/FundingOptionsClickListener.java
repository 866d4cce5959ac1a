/*
 * Handles clicks in the funding options menu. Kind 0 navigates to a fixed resource ID through the
 * fragment's NavController, and any other kind calls the fragment's secondary button handler.
 */
package app.funding.redeem;

import android.view.View;

import com.jaldeno.vip.flows.funding.FundingOptionsMenuFragment;

public final class FundingOptionsClickListener implements View.OnClickListener 
{
    public final int kind;
    public final FundingOptionsMenuFragment fragment;

    public FundingOptionsClickListener(FundingOptionsMenuFragment fragment, int i) {
    	this.kind = i;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) 
    {
    	switch(kind)
    	{
			case 0:
		    	FundingOptionsMenuFragment menuFragment = this.fragment;
		        int stable = FundingOptionsMenuFragment.stable;
		        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuFragment, "this$0");
		        // Passing null arguments and options sends no bundle and keeps the default
		        // navigation behaviour.
		        androidx.navigation.fragment.NavHostFragment.findNavController(menuFragment).navigate(2131361883, null, null);
			break;
					
			default:
		        FundingOptionsMenuFragment.onSecondaryButtonClick(fragment);
			break;
    	}
    }
}
