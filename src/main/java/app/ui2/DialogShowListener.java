/*
 * Attaches the click action to the dialog's button once the dialog is showing, when the button
 * view exists.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;

    public DialogShowListener( AlertDialog dialog, AppCompatActivity context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface di) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkParameterIsNotNull(alertDialog, "$this_apply");
        Context context = this.context;
        Intrinsics.checkParameterIsNotNull(context, "$context");
        // Kind 0 of ClickHandler opens the store listing with this context; setting the listener
        // on the button directly keeps the dialog from closing on click.
        alertDialog.getButton(-3).setOnClickListener(new ClickHandler(0, context));
    }
}
