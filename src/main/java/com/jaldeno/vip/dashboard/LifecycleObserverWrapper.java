package com.jaldeno.vip.dashboard;

import androidx.lifecycle.G_2;

import core.FunctionType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import runtime.FunctionHolder;

/**
 * Adapts a UnaryFunction to G_2, and every d call is forwarded to it.
 */
final class LifecycleObserverWrapper implements G_2, FunctionHolder {
    private final Function1 function;

    LifecycleObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override // runtime.FunctionHolder
    public final FunctionType getFunction() {
        return this.function;
    }

    /**
     * Matches any G_2 that is also a FunctionHolder wrapping an equal function. This means two
     * wrappers of one function count as the same. hashCode uses the function's hash to stay
     * consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof G_2) && (obj instanceof FunctionHolder)) {
            z = Intrinsics.areEqual(this.function, ((FunctionHolder) obj).getFunction());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override // androidx.lifecycle.G_2
    public final void d(Object obj) {
        this.function.invoke(obj);
    }
}
