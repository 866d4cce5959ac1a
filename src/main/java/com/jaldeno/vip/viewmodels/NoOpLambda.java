package com.jaldeno.vip.viewmodels;

/**
 * Stateless, so a single instance created at class load is shared through INSTANCE.
 */
final class NoOpLambda extends z4.n_2 implements y4.l_2 {
    public static final NoOpLambda INSTANCE;

    NoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // the argument is only type-checked, nothing is done with it
        z1.b_2 ignored = (z1.b_2) value;
        return m4.n_2.a;
    }

    static {
        NoOpLambda instance = new NoOpLambda();
        INSTANCE = instance;
    }
}
