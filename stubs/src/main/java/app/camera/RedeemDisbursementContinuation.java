package app.camera;

/** Stand-in declaration for the barcode scanner SDK type that DispatchLambda's kind 0 runs (not served); nothing creates one here. */
public abstract class RedeemDisbursementContinuation {
    public static void invokeCallback(RedeemDisbursementContinuation continuation) {
    }
}
