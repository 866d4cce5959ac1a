/*
 * Provider that calls the component's factory on every get, passing a new
 * ComponentRuntimeContainer. It keeps no result between calls.
 */
package app.component;

import providers.Provider;

public final class LazyProvider implements Provider {
    public final Component component;
    public final ComponentRuntime container;

    public LazyProvider(ComponentRuntime container, Component component) {
        this.container = container;
        this.component = component;
    }

    @Override
    public Object get() {
        // getClass throws NullPointerException here when container is null.
        container.getClass();
        return component.getFactory().create(new ComponentRuntimeContainer(component, container));
    }
}
