/*
 * Click handler shared by the panel's action button (kind 0) and negative button (kind 1). It
 * holds the same Ref.ObjectRef that EndpointErrorPanel gives to EndpointItemClickListener, so a
 * value stored there after construction is visible here. On click, both branches check that each
 * captured value and the stored endpoint are non-null, then return.
 */
package app.debug;

import android.content.Context;
import android.view.View;

import app.binding3.FormLayoutBinding;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class EndpointClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The holder's element starts as null and is shared with the other listeners of the same
     * panel.
     */
    public final Ref.ObjectRef endpoint;
    public final FormLayoutBinding binding;
    public final ErrorStore debugManager;
    public final Context context;

    public EndpointClickListener(Ref.ObjectRef selectedEndpoint, FormLayoutBinding binding, ErrorStore networkDebugManager, Context context, int kind) {
        this.kind = kind;
        this.endpoint = selectedEndpoint;
        this.binding = binding;
        this.debugManager = networkDebugManager;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Context context = this.context;
        ErrorStore errorStore = this.debugManager;
        FormLayoutBinding formLayoutBinding = this.binding;
        Ref.ObjectRef endpoint = this.endpoint;
        switch (i) {
            case 0:
                // Each labelled check throws NullPointerException, naming its label, when the
                // value is null.
                Intrinsics.checkNotNullParameter(endpoint, "$selectedEndpoint");
                Intrinsics.checkNotNullParameter(formLayoutBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(errorStore, "$networkDebugManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                // This throws NullPointerException if nothing has been stored in the shared holder
                // yet.
                Intrinsics.checkNotNull(endpoint.element);
                return;
            default:
                Intrinsics.checkNotNullParameter(endpoint, "$selectedEndpoint");
                Intrinsics.checkNotNullParameter(formLayoutBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(errorStore, "$networkDebugManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNull(endpoint.element);
                return;
        }
    }
}
