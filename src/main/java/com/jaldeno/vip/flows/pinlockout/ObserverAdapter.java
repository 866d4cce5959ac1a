package com.jaldeno.vip.flows.pinlockout;

import androidx.lifecycle.Observer;

import y4.l_2;

import z4.d_2;
import z4.j_2;

/**
 * Equality and hash depend only on the wrapped function. Two adapters around the same function
 * therefore count as the same observer.
 */
final class ObserverAdapter implements Observer, j_2 {
    private final l_2 function;

    ObserverAdapter(l_2 function1) {
        this.function = function1;
    }

    @Override // z4.j_2
    public final m4.a_2 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a j_2, and its function is read through
        // a().
        if (!(obj instanceof Observer) || !(obj instanceof j_2)) {
            return false;
        }
        return d_2.a(this.function, ((j_2) obj).a());
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
