/*
 * A no-argument callback whose invoke does nothing and returns Unit. The amount screens pass its
 * two shared instances to showDialog, and since the constructor does not keep kind, the two
 * instances behave the same.
 */
package com.jaldeno.vip.flows.funding.addfunds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroArgCallback extends Lambda implements Function0 {
    public static final ZeroArgCallback ZERO_ACTION = new ZeroArgCallback(0);
    public static final ZeroArgCallback ONE_ACTION = new ZeroArgCallback(1);

    public ZeroArgCallback(int kind) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
