/*
 * Describes one registrable component: the interfaces it provides, the dependencies it needs, a
 * kind code, an instantiation code, and the factory that creates its value. Code outside the
 * package gets instances through the static helpers, which start a ComponentBuilder. Instances are
 * immutable, and withFactory returns a changed copy instead. isSingleton, isLazy and isEager read
 * back the two codes.
 */
package app.component;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.component.ComponentFactory;

public final class Component {
    private final String name;
    private final Set providedInterfaces;
    private final Set dependencies;
    /**
     * isSingleton compares this with 1 and isLazy with 2, so any other value makes both false.
     */
    private final int kind;
    /**
     * Only the value 0 makes isEager true.
     */
    private final int instantiation;
    private final ComponentFactory factory;
    private final Set publicInterfaces;

    private Component(
            String name,
            Set providedInterfaces,
            Set dependencies,
            int kind,
            int instantiation,
            ComponentFactory factory,
            Set publicInterfaces) {
        this.name = name;
        // unmodifiableSet returns a read-only view, so the getters can hand the set out directly.
        // The view still reflects later changes made through the set that was passed in.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.kind = kind;
        this.instantiation = instantiation;
        this.factory = factory;
        this.publicInterfaces = Collections.unmodifiableSet(publicInterfaces);
    }

    /**
     * This constructor takes HashSets. The casts below select the private Set overload. Without
     * them the call would resolve to this same constructor and fail to compile as a recursive
     * constructor call.
     */
    Component(
            String name,
            HashSet providedInterfaces,
            HashSet dependencies,
            int kind,
            int instantiation,
            ComponentFactory factory,
            Set publicInterfaces) {
        this(name, (Set) providedInterfaces, (Set) dependencies, kind, instantiation, factory, publicInterfaces);
    }

    public static ComponentBuilder builder(Class primaryInterface) {
        // Passing an empty Class array gives a builder with no dependencies.
        return new ComponentBuilder(primaryInterface, new Class[0]);
    }

    public static ComponentBuilder builderWithDependencies(Class primaryInterface, Class... dependencies) {
        return new ComponentBuilder(primaryInterface, dependencies);
    }

    public static ComponentBuilder builderQualified(ComponentKey primaryInterface) {
        // This is the qualified counterpart of builder and passes an empty ComponentKey array.
        return new ComponentBuilder(primaryInterface, new ComponentKey[0]);
    }

    public static ComponentBuilder builderQualifiedWithDependencies(
            ComponentKey primaryInterface, ComponentKey... dependencies) {
        return new ComponentBuilder(primaryInterface, dependencies);
    }

    public static ComponentBuilder singleton(Class primaryInterface) {
        ComponentBuilder builder = builder(primaryInterface);
        // The builder is returned after it is marked as a singleton, so the caller can keep
        // configuring it before build.
        ComponentBuilder.markSingleton(builder);
        return builder;
    }

    public static Component instance(Object instance, Class primaryInterface, Class... extraInterfaces) {
        ComponentBuilder builder = new ComponentBuilder(primaryInterface, extraInterfaces);
        // The ConstantFactory returns this same object reference on every create call, and the
        // component is built immediately.
        builder.withFactory(new ConstantFactory(1, instance));
        return builder.build();
    }

    public Set getDependencies() {
        return dependencies;
    }

    public ComponentFactory getFactory() {
        return factory;
    }

    public String getName() {
        return name;
    }

    public Set getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set getPublicInterfaces() {
        return publicInterfaces;
    }

    public boolean isSingleton() {
        return kind == 1;
    }

    public boolean isLazy() {
        return kind == 2;
    }

    public boolean isEager() {
        return instantiation == 0;
    }

    public Component withFactory(ComponentFactory factory) {
        // Every other field is copied unchanged, and the sets are shared with this instance rather
        // than copied.
        return new Component(
                name,
                providedInterfaces,
                dependencies,
                kind,
                instantiation,
                factory,
                publicInterfaces);
    }

    @Override
    public String toString() {
        // The output lists the provided interfaces, the raw kind code, the instantiation code
        // under the label type, and the dependencies.
        return "Component<"
                + Arrays.toString(providedInterfaces.toArray())
                + ">{"
                + kind
                + ", type="
                + instantiation
                + ", deps="
                + Arrays.toString(dependencies.toArray())
                + "}";
    }
}
