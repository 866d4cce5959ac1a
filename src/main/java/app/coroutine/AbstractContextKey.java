package app.coroutine;

import app.functions.Function1;
import app.runtime.Checks;

/**
 * A key derived from another key. Lookups with either this key or its root base key can match it.
 */
public abstract class AbstractContextKey implements RedeemDisbursementContinuation {
    private final Function1 safeCast;
    private final RedeemDisbursementContinuation topmostKey;

    public AbstractContextKey(RedeemDisbursementContinuation baseKey, Function1 safeCast) {
        Checks.checkParameterIsNotNull(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Chains of derived keys collapse to the root key, so isSubKeyOf needs one comparison, not
        // a walk.
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(RedeemDisbursementContinuation key) {
        Checks.checkParameterIsNotNull(key, "key");
        return key == this || this.topmostKey == key;
    }

    /**
     * Returns whatever safeCast yields for the element.
     */
    public final RedeemEcheckContinuation tryCast(RedeemEcheckContinuation element) {
        Checks.checkParameterIsNotNull(element, "element");
        return (RedeemEcheckContinuation) this.safeCast.invoke(element);
    }
}
