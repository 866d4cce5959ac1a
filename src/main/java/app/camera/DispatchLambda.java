/*
 * A no-argument function whose kind picks one of four actions on payload. It can fire a
 * continuation callback, run a wrapped function, inflate a TextView into a ViewGroup, or wrap a
 * gesture listener in a GestureRecognizer. Kinds 0 and 1 return Unit, and the others return the
 * object they create.
 */
package app.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener;

import kotlin.jvm.internal.Intrinsics;

final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or invoke throws ClassCastException.
     */
    final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override // functions.AnimationCallback
    public final Object invoke() {
        // kind selects which action runs on payload
        switch (this.kind) {
            case 0:
                RedeemDisbursementContinuation.invokeCallback((RedeemDisbursementContinuation) payload);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) payload).invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                ViewGroup viewGroup = (ViewGroup) payload;
                final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                final int i = 2131558497;

                // Inflating with attachToRoot false makes inflate return the layout's root itself,
                // which must be a TextView for the cast to work; addView then attaches it to the
                // parent.
                View viewInflate = from.inflate(i, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "from(context).inflate(layout, this, attachToRoot)");
                TextView textView = (TextView) viewInflate;
                viewGroup.addView(textView);
                return textView;
            // Every kind other than 0, 1 and 2 lands here, so an unexpected kind still casts
            // payload to NativeGestureListener.
            default:
                NativeGestureListener source = (NativeGestureListener) payload;
                Intrinsics.checkNotNullParameter(source, "source");
                return new com.belritra.datacapture.core.internal.module.ui.GestureRecognizer(source);
        }
    }
}
