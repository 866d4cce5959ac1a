package keypad;

import android.view.View;

/**
 * The number pad's listener (layout number_pad): the screen that shows the pad gets its digit,
 * delete and two side-action clicks, and says how the left action and the right action button show.
 */
public interface AmountValidator {
    int getLeftActionVisibility();

    int getRightActionVisibility();

    void onDigitClick(View view);

    void onDeleteClick(View view);

    void onLeftActionClick(View view);

    void onRightActionClick(View view);
}
