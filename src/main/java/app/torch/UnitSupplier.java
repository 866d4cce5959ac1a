package app.torch;

import animation.AnimationCallback;
import checks.AbstractLambda;
import unit.Unit;

final class UnitSupplier extends AbstractLambda implements AnimationCallback {
    /**
     * Shared instance; invoke always returns Unit.INSTANCE and holds no state.
     */
    public static final UnitSupplier instance = new UnitSupplier();

    UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
