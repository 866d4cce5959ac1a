/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each changed value to
 * that function. Equality and hash follow the wrapped function, so two adapters around the same
 * function count as one observer.
 */
package com.jaldeno.vip.flows.onboarding;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 delegate;

    FunctionObserver(Function1 delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // Another observer that also exposes a function delegate is compared by that delegate;
        // anything else, null included, is unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function other2 = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(delegate, other2);
        }
        return result;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, so the two stay consistent.
        return this.delegate.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }
}
