/*
 * Holds a keypad amount as two digit strings and a flag. The integer part holds up to nine digits,
 * the decimal part up to two, and the flag says which part receives input. The editing methods
 * change only these fields, and the getters work out the display texts and the float amount from
 * them on each call.
 */
package app.funding.ui;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import util.CacheUtil;

import java.text.NumberFormat;
import java.util.Locale;

public final class KeypadViewModel extends ViewModel
{
    private String decimalPart;
    private boolean hasDecimal;
    private String integerPart;
    
    public KeypadViewModel() {
        this.integerPart = "";
        this.decimalPart = "";
    }
    
    /**
     * Input goes to the decimal part while hasDecimal is set, and to the integer part otherwise; a
     * digit past the limit is dropped. Example: "123", then toggleDecimal, then "4", "5", "6"
     * gives decimal "45". The nine-digit cap keeps the integer part within Integer.parseInt's
     * range in getIntegerText.
     */
    public final void appendDigit(final String s) {
        if (this.hasDecimal) {
            if (this.decimalPart.length() < 2) {
                this.decimalPart = this.decimalPart + s;
            }
            return;
        }
        if (this.integerPart.length() < 9) {
            this.integerPart = this.integerPart + s;
        }
    }
    
    public final void clear() {
        this.hasDecimal = false;
        this.decimalPart = (this.integerPart = "");
    }
    
    public final void deleteLast() {
        // Decimal digits are removed first, and removing the last one also leaves decimal mode. If
        // decimal mode is on with no decimal digits, the integer part is shortened and the flag
        // stays set.
        if (this.decimalPart.length() > 0) {
            final String decimalPart = this.decimalPart;
            final String substring = decimalPart.substring(0, decimalPart.length() - 1);
            Intrinsics.checkNotNullExpressionValue((Object)substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.decimalPart = substring;
            if (substring.length() == 0) {
                this.hasDecimal = false;
            }
        }
        else if (this.integerPart.length() > 0) {
            final String integerPart = this.integerPart;
            final String substring2 = integerPart.substring(0, integerPart.length() - 1);
            Intrinsics.checkNotNullExpressionValue((Object)substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.integerPart = substring2;
        }
    }
    
    public final float getAmount() {
        // Example: integer "12" with no decimals builds "12.", which parses to 12.0; an empty
        // integer part with decimal "05" builds ".05", which parses to 0.05.
        if (this.integerPart.length() == 0 && this.decimalPart.length() == 0) {
            return 0.0f;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(this.integerPart);
        sb.append('.');
        sb.append(this.decimalPart);
        return Float.parseFloat(sb.toString());
    }
    
    public final String getDecimalText() {
        final int length = this.decimalPart.length();
        if (length == 0) {
            if (this.hasDecimal) {
                // Decimal mode with no digits yet shows "00". A single digit is padded on the
                // right, so "5" shows as "50".
                return "00";
            }
            return "";
        }
        else {
            if (length != 1) {
                return this.decimalPart;
            }
            return this.decimalPart + "0";
        }
    }
    
    public final String getIntegerText() {
        if (this.integerPart.length() == 0) {
            return "0";
        }
        // Example: "1234567" is shown as "1,234,567" with US grouping.
        final NumberFormat instance = NumberFormat.getInstance(Locale.US);
        final String integerPart = this.integerPart;
        return instance.format((long)Integer.parseInt(integerPart)).toString();
    }
    
    public final void toggleDecimal() {
        // Switching decimal mode off is refused once decimal digits exist. Without digits the flag
        // flips; with digits it stays on.
        this.hasDecimal = !this.hasDecimal || this.decimalPart.length() > 0;
    }
}
