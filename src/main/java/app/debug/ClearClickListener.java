/*
 * Click handler for the panel's positive button. It passes the captured store, context and binding
 * to EndpointErrorPanel.clearAll, which empties the store, shows a toast and refreshes the count
 * caption. The clicked view is ignored.
 */
package app.debug;

import android.content.Context;
import android.view.View;

import app.binding3.FormLayoutBinding;

public final class ClearClickListener implements View.OnClickListener {
    public final ErrorStore debugManager;
    public final Context context;
    public final FormLayoutBinding binding;

    public ClearClickListener(ErrorStore networkDebugManager, Context context, FormLayoutBinding formLayoutBinding) {
        this.debugManager = networkDebugManager;
        this.context = context;
        this.binding = formLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        FormLayoutBinding formLayoutBinding = this.binding;
        EndpointErrorPanel.clearAll(debugManager, context, formLayoutBinding);
    }
}
