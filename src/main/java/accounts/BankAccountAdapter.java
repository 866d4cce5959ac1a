/*
 * Lists bank accounts in a RecyclerView and tracks one selected account. onCreateViewHolder
 * inflates a row and wraps its three views in a BankAccountViewHolder. onBindViewHolder fills the
 * row and attaches a kind-0 ClickDispatcher, which routes a tap to selectAccount$lambda$6. That
 * method stores the selection, redraws the rows and then hands the account to the
 * onAccountSelected callback. Both the list and the selection are replaced as a whole, and each
 * change redraws every row.
 */
package accounts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldeno.vip.dao.patron.BankAccount;

import java.util.ArrayList;
import java.util.List;

import app.binding3.ContentViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.AppHelpers;

public final class BankAccountAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setAccounts runs; after that it is
     * the caller's own list object.
     */
    private List accounts;
    private final Function1 onAccountSelected;
    /**
     * Null means no row is selected; rows are matched against it by field values, not by identity.
     */
    private BankAccount selectedAccount;

    public BankAccountAdapter(Function1 onAccountSelected) {
        this.onAccountSelected = onAccountSelected;
        this.accounts = new ArrayList();
    }

    /**
     * The selection is stored before the callback runs, so the callback already sees the new
     * account through getSelectedAccount.
     */
    public static void selectAccount$lambda$6(BankAccountAdapter bankAccountAdapter, BankAccount bankAccount) {
        bankAccountAdapter.setSelectedAccount(bankAccount);
        bankAccountAdapter.onAccountSelected.invoke(bankAccount);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.accounts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BankAccountViewHolder holder = (BankAccountViewHolder) viewHolder;
        BankAccount bankAccount = (BankAccount) this.accounts.get(position);
        Context context = holder.itemView.getContext();
        String token = bankAccount.getToken();
        // With no selection every comparison is against null, so a row with a non-null token, for
        // example "a", gets the unchecked icon.
        BankAccount selected = this.selectedAccount;
        // Checked radio icon only when token, routing number and account all match the selection
        Drawable drawable = (!Intrinsics.areEqual(token, selected != null ? selected.getToken() : null) || !Intrinsics.areEqual(bankAccount.getRoutingNumber(), selected != null ? selected.getRoutingNumber() : null) || !Intrinsics.areEqual(bankAccount.getAccount(), selected != null ? selected.getAccount() : null)) ? ContextCompat.getDrawable(context, 2131231052) : ContextCompat.getDrawable(context, 2131231042);
        holder.getBankNameView().setText(bankAccount.getName());
        TextView accountNumberView = holder.getAccountNumberView();
        StringBuilder sb = new StringBuilder();
        sb.append("x");
        String account = bankAccount.getAccount();
        // Masking asterisks are stripped and "x" is prefixed; for example, an account of
        // "****1234" is shown as "x1234".
        sb.append(account != null ? account.replace("*", "") : null);
        accountNumberView.setText(sb.toString());
        holder.getRadioButtonView().setImageDrawable(drawable);
        View view = holder.itemView;
        // A new listener is made on each bind and captures this row's account, so a recycled
        // holder always dispatches the account it currently shows.
        view.setOnClickListener(new ClickDispatcher(this, 0, bankAccount));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getRootView().getContext()).inflate(2131558568, recyclerView, false);
        // missingId is advanced before each lookup, so the exception names the first child view
        // that was not found.
        int missingId = 2131361842;
        TextView accountNumber = (TextView) AppHelpers.findViewByIdRecursive(2131361842, view);
        if (accountNumber != null) {
            missingId = 2131361967;
            TextView bankName = (TextView) AppHelpers.findViewByIdRecursive(2131361967, view);
            if (bankName != null) {
                missingId = 2131362421;
                ImageView radioButtonImage = (ImageView) AppHelpers.findViewByIdRecursive(2131362421, view);
                if (radioButtonImage != null) {
                    // The inflated root is cast directly, so the row layout's root must be a
                    // ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ContentViews contentViews = new ContentViews(layout, accountNumber, bankName, radioButtonImage);
                    return new BankAccountViewHolder(contentViews);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached when any of the three child views is absent, with the resource name of the
        // missing one in the message.
        throw new NullPointerException(message);
    }

    public final BankAccount getSelectedAccount() {
        return this.selectedAccount;
    }

    /**
     * Replaces the list reference and redraws all rows, since any account may have been added or
     * removed.
     */
    public final void setAccounts(List list) {
        this.accounts = list;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row because both the old and the new selected rows need their icons swapped.
     */
    public final void setSelectedAccount(BankAccount bankAccount) {
        this.selectedAccount = bankAccount;
        notifyDataSetChanged();
    }
}
