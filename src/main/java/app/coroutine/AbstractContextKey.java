package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A key derived from another key. Lookups with either this key or its root base key can match it.
 */
public abstract class AbstractContextKey implements RedeemDisbursementContinuation {
    private final Function1 safeCast;
    private final RedeemDisbursementContinuation topmostKey;

    public AbstractContextKey(RedeemDisbursementContinuation baseKey, Function1 safeCast) {
        Intrinsics.checkParameterIsNotNull(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Chains of derived keys collapse to the root key, so isSubKeyOf needs one comparison, not
        // a walk.
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(RedeemDisbursementContinuation key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return key == this || this.topmostKey == key;
    }

    /**
     * Returns whatever safeCast yields for the element.
     */
    public final RedeemEcheckContinuation tryCast(RedeemEcheckContinuation element) {
        Intrinsics.checkParameterIsNotNull(element, "element");
        return (RedeemEcheckContinuation) this.safeCast.invoke(element);
    }
}
