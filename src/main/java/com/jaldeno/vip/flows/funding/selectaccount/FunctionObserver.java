/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each new value straight to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function are equal and hash alike, which keeps them consistent as observer keys.
 */
package com.jaldeno.vip.flows.funding.selectaccount;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and null or
        // any other object gives false.
        boolean r2 = obj instanceof Observer;
        boolean r3 = false;
        if ((r2) && ((obj instanceof FunctionAdapter))) {
            FunctionAdapter fn = (FunctionAdapter) obj;
            Function fa = fn.getFunctionDelegate();
            r3 = Intrinsics.areEqual(function, fa);
        }
        return r3;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

}
