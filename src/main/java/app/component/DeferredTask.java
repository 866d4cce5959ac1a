/*
 * Runnable that hands a Provider to its target when run, with kind choosing the target's type.
 * Kind 0 casts the target to DeferredRegistrar and calls register. Any other kind casts it to
 * EmptyLists and calls initialize. The target therefore has to match the kind, or run throws
 * ClassCastException.
 */
package app.component;

import providers.Provider;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(Provider provider, int kind, Provider componentProvider) {
        this.kind = kind;
        this.target = provider;
        this.argument = componentProvider;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DeferredRegistrar) target).register((Provider) this.argument);
                return;
            default:
                ((EmptyLists) target).initialize((Provider) this.argument);
                return;
        }
    }
}
