package selection;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the amount pickers (layout fragment_enter_dollar_amount, bound by SummaryBinding): each
 * preset amount button hands the amount it shows on (KeypadClickListener mode 0), and the selection
 * button asks for another amount (ClickHandler kind 3).
 */
public abstract class SelectionModel extends Fragment {
    public static final int stable = 0;

    public abstract void onAmountSelected(float amount);

    public abstract void onCancelled(View view);

    public final void onValueSelected(float amount) {
        onAmountSelected(amount);
    }

    public final void handleClick(View view) {
        onCancelled(view);
    }
}
