package com.jaldeno.vip.sms;

import androidx.lifecycle.Observer;

import y4.l_2;

import z4.d_2;
import z4.j_2;

/**
 * Passes every change to the wrapped function.
 */
final class LiveDataObserverWrapper implements Observer, j_2 {
    private final l_2 function;

    LiveDataObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final m4.a_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash depend only on the wrapped function. Two wrappers around the same function
     * are therefore treated as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof j_2)) {
            return false;
        }
        return d_2.a(this.function, ((j_2) other).a());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
