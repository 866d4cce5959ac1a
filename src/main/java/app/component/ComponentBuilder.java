/*
 * Gathers the keys of the interfaces a component provides, an optional factory and a kind flag,
 * then passes them all to Component's constructor in build().
 */
package app.component;

import java.util.HashSet;

/**
 * Collects what Component's static builders hand it: the provided interfaces as keys, the factory
 * and the singleton mark, then builds the Component.
 */
public final class ComponentBuilder {
    /**
     * A set, so an interface named twice is kept only once.
     */
    private final HashSet providedInterfaces = new HashSet<>();
    private final HashSet dependencies = new HashSet<>();
    /**
     * Stays 0 unless markSingleton sets it to 1.
     */
    private int kind;
    private ComponentFactory factory;

    ComponentBuilder(Class primaryInterface, Class... extraInterfaces) {
        providedInterfaces.add(ComponentKey.ofType(primaryInterface));
        for (Class extraInterface : extraInterfaces) {
            providedInterfaces.add(ComponentKey.ofType(extraInterface));
        }
    }

    ComponentBuilder(ComponentKey primaryInterface, ComponentKey... extraInterfaces) {
        providedInterfaces.add(primaryInterface);
        for (ComponentKey extraInterface : extraInterfaces) {
            providedInterfaces.add(extraInterface);
        }
    }

    static void markSingleton(ComponentBuilder builder) {
        builder.kind = 1;
    }

    /**
     * Returns this so calls chain; a second call replaces the earlier factory.
     */
    public ComponentBuilder withFactory(ComponentFactory factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Factory is null if withFactory was never called.
     */
    public Component build() {
        return new Component(null, providedInterfaces, dependencies, kind, 0, factory, new HashSet<>());
    }
}
