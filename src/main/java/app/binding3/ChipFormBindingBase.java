/*
 * Holds the form layout's chips, texts, checkbox and action buttons as public fields so screens
 * can read and wire them directly. It also holds the ThemeColors variable that the subclass binds
 * to the background. The constructor only assigns the views it is handed; ChipFormBinding decides
 * which array slot feeds which field. inflate builds the layout under the given parent without
 * attaching it and casts the resulting binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldeno.vip.view.ActionButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.theme.ThemeColors;

public abstract class ChipFormBindingBase extends ViewDataBinding {
    /**
     * Set through setColors; the subclass reads it during executeBindings and treats null as
     * colour 0.
     */
    protected ThemeColors colors;
    // variables
    public final Chip chipOne;
    public final Chip chipTwo;
    public final ChipGroup chipGroup;
    public final Chip chipThree;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ActionButton actionPrimary;
    public final TextView noteText;
    public final CheckBox checkBox;
    public final ActionButton actionSecondary;
    public final ActionButton actionTertiary;

    // methods
    protected ChipFormBindingBase(Object object, View view, Chip chip, Chip chip2, ChipGroup chipGroup, Chip chip3, TextView textView, TextView textView2, ActionButton actionButton, TextView textView3, CheckBox checkBox, ActionButton actionButton2, ActionButton actionButton3) {
        // Zero observable fields, so changes inside the colors object do not trigger rebinds; the
        // only path shown is setColors.
        super(object, view, 0);
        this.chipOne = chip;
        this.chipTwo = chip2;
        this.chipGroup = chipGroup;
        this.chipThree = chip3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionPrimary = actionButton;
        this.noteText = textView3;
        this.checkBox = checkBox;
        this.actionSecondary = actionButton2;
        this.actionTertiary = actionButton3;
    }

    public static ChipFormBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // initializes the binding utility class before inflating
        Object utilityValue = DataBindingUtil.getDefaultComponent();
        return (ChipFormBindingBase) ViewDataBinding.inflateInternal(layoutInflater, 2131558482, viewGroup, false, null);
    }

    /**
     * An implementation must both store the value and flag a rebind; assigning the field alone
     * would leave the views unpainted.
     */
    public abstract void setColors(ThemeColors themeColors);

}
