/*
 * Wraps a Kotlin Function1 as a lifecycle Observer and forwards each onChanged value to that
 * function. equals and hashCode depend only on the wrapped function, so two adapters around the
 * same function compare equal whatever their kind.
 */
package com.jaldeno.vip.activities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
	private final /* synthetic */ Function1 callback;

	public ObserverFunctionAdapter(int i, Function1 function) {
		this.kind = i;
		if (i != 1) {
			this.callback = function;
		} else {
		    this.callback = function;
        }
	}

	@Override
	public final boolean equals(Object obj) {
		int i = kind;
		Function1 function = callback;
		switch (i) {
			case 0:
				if (!(obj instanceof Observer)) {
					return false;
				}
				if (!(obj instanceof FunctionAdapter)) {
					return false;
				}
				// Equal only to another Observer that is also a FunctionAdapter and whose delegate
				// equals this callback; kind is never compared.
				return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
			default:
				if (!(obj instanceof Observer)) {
					return false;
				}
				if (!(obj instanceof FunctionAdapter)) {
					return false;
				}
				return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
	}

	@Override
	public final kotlin.Function getFunctionDelegate() {
		return callback;
	}

	@Override
	public final void onChanged(Object obj) {
		// Check the selector and invoke the corresponding callback method
		switch (kind) {
			case 0:
				callback.invoke(obj);
				break;
            default:
                callback.invoke(obj);
                break;
		}
	}

	@Override
	public final int hashCode() {
		int i = kind;
		Function1 function = callback;
		switch (i) {
			case 0:
				// The hash comes from the callback alone, which keeps hashCode consistent with
				// equals.
				return function.hashCode();
			default:
				return function.hashCode();
        }
	}

	public final /* synthetic */ int kind;
}
