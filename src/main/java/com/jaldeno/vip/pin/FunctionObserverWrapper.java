/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each value handed to
 * onChanged goes straight to the wrapped function. Equality and the hash code follow the wrapped
 * function rather than the wrapper. Two wrappers built around the same function therefore compare
 * equal, so an observer registered through one wrapper can be matched by another.
 */
package com.jaldeno.vip.pin;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.FunctionBase;

final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public final int kind;

    public FunctionObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            default:
                this.function = function;
                return;
            case 1:
                this.function = function;
        }
    }

    @Override
    public final void onChanged(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            default:
                function.invoke(p0);
                return;
            case 1:
                function.invoke(p0);
                return;
        }
    }

    /**
     * True only when other is both an Observer and a FunctionAdapter whose delegate equals this
     * function by Intrinsics.areEqual. Both branches on kind run the same test, so kind plays no
     * part.
     */
    @Override
    public final boolean equals(Object other) {
        Function1 function = this.function;
        int kind = this.kind;
        boolean result = false;
        if (kind != 0) {
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
            }
        } else {
            if (other instanceof Observer && (other instanceof FunctionAdapter)) {
                result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
            }
        }
        return result;
    }

    /**
     * Agrees with equals: every wrapper around one function gives the same hash, whatever its
     * kind.
     */
    @Override
    public final int hashCode() {
        Function1 function = this.function;
        int kind = this.kind;
        return function.hashCode();
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }
}
