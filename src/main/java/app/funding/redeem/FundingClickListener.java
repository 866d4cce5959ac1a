/*
 * Routes clicks on funding screen views by kind: 0 opens the funding source, 1 runs the fragment's
 * done handler, and any other value navigates through the fragment's NavController.
 */
package app.funding.redeem;

import android.view.View;

import com.jaldeno.vip.flows.funding.FundingFragment;

public final class FundingClickListener implements View.OnClickListener 
{

    public final int kind;
	public final FundingFragment fragment;

    public FundingClickListener(FundingFragment fragment, int i) 
    {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View v) 
    {
        switch (kind)
        {
            case 0:
                FundingFragment.openFundingSource(fragment);
                break;

            case 1:
                FundingFragment.onDoneClicked(fragment);
                break;

            default:
            {
                int stable = FundingFragment.stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Navigates to a fixed resource ID with no arguments or navigation options; the
                // null check above throws if the fragment is null.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361879, null, null);
                break;
            }
        }
    }
}
