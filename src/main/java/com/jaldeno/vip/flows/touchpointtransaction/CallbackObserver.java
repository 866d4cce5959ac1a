/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each emitted value is handed straight to
 * the wrapped function. The kind is stored, but every branch does the same thing: construction
 * keeps the callback, onChanged invokes it, and equality looks only at the callback.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CallbackObserver implements Observer, FunctionAdapter {
    private final Function1 callback;
    public final int kind;

    public CallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = callback;
                break;
            case 2:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
                break;
        }
    }

    @Override
    public void onChanged(Object object) {
        switch (kind) {
            case 0:
                callback.invoke(object);
                break;
            case 1:
                callback.invoke(object);
                break;
            default:
                callback.invoke(object);
                break;
        }
    }

    @Override
    public Function getFunctionDelegate() {
        return callback;
    }

    /**
     * The other object counts as equal when it is also an Observer and FunctionAdapter whose
     * delegate equals this callback, whatever either kind is. So two wrappers of one function are
     * treated as the same observer wherever equality is used.
     */
    public boolean equals(Object object) {
        switch (kind) {
            case 0:
                return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(callback, ((FunctionAdapter) object).getFunctionDelegate()) : false;
            case 1:
                return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(callback, ((FunctionAdapter) object).getFunctionDelegate()) : false;
            default:
                return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(callback, ((FunctionAdapter) object).getFunctionDelegate()) : false;
        }
    }

    /**
     * Hashes the callback alone, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return callback.hashCode();
    }
}
