/*
 * Adapts a one-argument Kotlin function into an androidx `Observer`. Each `onChanged` value is
 * passed to the function's `invoke`, and its result is dropped. Equality and hash are delegated to
 * the wrapped function, so two wrappers around the same function are equal and hash alike.
 */
package com.jaldeno.vip.dashboard;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

final class WrapperCallback implements Observer, FunctionAdapter {
    private final Function1 function;

    WrapperCallback(Function1 function) {
        this.function = function;
    }

    @Override // runtime.FunctionHolder
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // The other object need only be both an `Observer` and a `FunctionAdapter`, not this
        // class, for its delegate to be compared.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.G_2
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
