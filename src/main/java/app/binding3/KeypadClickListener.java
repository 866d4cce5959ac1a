/*
 * Dispatches clicks by mode: mode 0 turns a button label into a number for a SelectionModel, and
 * other modes pass the view to a SettlementFragment. One field holds either target, so the setter
 * used must match the mode.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.jaldeno.vip.flows.funding.SettlementFragment;

import selection.SelectionModel;
import kotlin.text.Regex;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Holds whichever setter ran last; onClick casts it by mode.
     */
    private Fragment target;

    public final int mode;

    public KeypadClickListener(int mode) {
        this.mode = mode;
    }

    public final KeypadClickListener setFragment(SettlementFragment fragment) {
        this.target = fragment;
        return this;
    }

    public final KeypadClickListener setViewModel(SelectionModel selectionModel) {
        this.target = selectionModel;
        return this;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Passes the digits of the clicked button's label on as a number
                SelectionModel selectionModel = (SelectionModel) target;
                if (view instanceof Button) {
                    String text = ((Button) view).getText().toString();
                    // For example, a label "$1,000" becomes "1000" and is passed as 1000.0; a
                    // label with no digits leaves an empty string and is skipped.
                    String rawString = new Regex("[^0-9]").replace(text, "");
                    if (!(rawString.length() <= 0)) selectionModel.onValueSelected(Float.parseFloat(rawString));
                }
                break;
            default:
                SettlementFragment fragment = (SettlementFragment) target;
                fragment.onButtonClicked(view);
                break;
        }
    }
}
