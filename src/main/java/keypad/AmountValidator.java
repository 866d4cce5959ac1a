package keypad;

import android.view.View;

/**
 * The model of the number pad (layout number_pad, SelectionFragmentBinding): the screen that shows
 * the pad says how its left and action buttons show and handles their clicks, the digit keys' and
 * the right (delete) key's. ActionClickListener forwards the clicks.
 */
public interface AmountValidator {
    /** A View visibility: VISIBLE, INVISIBLE or GONE. */
    int getLeftButtonVisibility();

    /** A View visibility: VISIBLE, INVISIBLE or GONE. */
    int getActionButtonVisibility();

    void onLeftButtonClick(View view);

    /** A digit key; its text is the digit. */
    void onKeyClick(View view);

    void onRightButtonClick(View view);

    void onActionClick(View view);
}
