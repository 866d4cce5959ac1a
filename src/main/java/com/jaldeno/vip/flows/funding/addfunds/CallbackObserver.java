/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so each changed value goes straight
 * to the function. equals and hashCode are both based on that function. Any Observer that is also
 * a FunctionAdapter with an equal delegate therefore counts as equal to this one, and the two
 * methods stay consistent.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CallbackObserver implements Observer, FunctionAdapter {

    private final Function1 callback;

    CallbackObserver(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override  // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isObserver = other instanceof Observer;
        boolean result = false;
        // Objects that are not both an Observer and a FunctionAdapter are never equal to this one.
        if (isObserver && other instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(this.callback, delegate);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
