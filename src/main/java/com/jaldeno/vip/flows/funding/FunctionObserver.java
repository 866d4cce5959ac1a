/*
 * Adapts a Kotlin one-argument function into a LiveData Observer so that a lambda can be
 * registered with observe. onChanged forwards each value to the wrapped function. equals and
 * hashCode both go through that function, so two adapters around the same function instance count
 * as the same observer. The kind field selects a branch in each method, but within each method
 * every branch does the same thing.
 */
package com.jaldeno.vip.flows.funding;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    public final int kind;

    private final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        super();
        this.kind = kind;

        if (kind != 1) {
            this.function = function;
        } else {
            this.function = function;
        }
    }

    @Override  // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Exposes the wrapped function so that equals on another FunctionAdapter can compare
        // delegates with this one.
        return this.function;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Function1 function1 = this.function;

        switch (kind) {
            case 0: {
                function1.invoke(value);
                return;
            }
            default: {
                function1.invoke(value);
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        Function1 function1 = this.function;
        int kind = this.kind;
        boolean result = false;

        // Equal only to an object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this function. Intrinsics.areEqual also treats two nulls as equal.
        switch (kind) {
            case 0:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? Intrinsics.areEqual(function1, ((FunctionAdapter) other).getFunctionDelegate())
                        : result;
            default:
                return other instanceof Observer && other instanceof FunctionAdapter
                        ? Intrinsics.areEqual(function1, ((FunctionAdapter) other).getFunctionDelegate())
                        : result;
        }
    }

    @Override
    public final int hashCode() {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                // Hashing the delegate keeps hashCode consistent with equals, which compares
                // delegates.
                return function1.hashCode();
            default:
                return function1.hashCode();
        }
    }
}
