/*
 * Lookup surface handed to component factories. Each accessor resolves a component either by plain
 * Class or by ComponentKey, and returns an instance, a Provider, a Deferred, or a Set.
 */
package app.component;

import java.util.Set;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface ComponentContainer {
    Deferred getDeferredQualified(ComponentKey componentKey);

    Object getInstance(Class anInterface);

    Object getQualifiedInstance(ComponentKey componentKey);

    Deferred getDeferred(Class anInterface);

    Provider getProvider(Class anInterface);

    Set getSet(Class anInterface);

    Set getQualifiedSet(ComponentKey componentKey);

    Provider getQualifiedProvider(ComponentKey componentKey);
}
