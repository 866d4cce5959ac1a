/*
 * Holds the three views of one account row, taken from a ContentViews binding whose root becomes
 * the item view; the adapter reads and writes them only through these getters.
 */
package accounts;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ContentViews;

public final class BankAccountViewHolder extends RecyclerView.ViewHolder {
    private final TextView accountNumberView;
    private final TextView bankNameView;
    private final ImageView radioButtonView;

    public BankAccountViewHolder(ContentViews contentViews) {
        super(contentViews.getRoot());
        // The bank-name view comes from the binding's subtitle and the account-number view from
        // its title, so the layout's title slot shows the account number.
        TextView textView = contentViews.subtitle;
        this.bankNameView = textView;
        TextView textView2 = contentViews.title;
        this.accountNumberView = textView2;
        ImageView imageView = contentViews.icon;
        this.radioButtonView = imageView;
    }

    public final TextView getAccountNumberView() {
        return this.accountNumberView;
    }

    public final TextView getBankNameView() {
        return this.bankNameView;
    }

    public final ImageView getRadioButtonView() {
        return this.radioButtonView;
    }
}
