/*
 * Collects registrar entries, standalone components and a registrar source, then build hands all
 * three to a new ComponentRuntime. Registrar objects are wrapped with code 1, while
 * ComponentLoader uses code 0. The source starts as RegistrarSource.DEFAULT_LOADER.
 * setRegistrarProvider must be called before build for its value to be used.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;

import registrars.RegistrarSink;

import loaders.RegistrarProvider;

public final class ComponentRuntimeBuilder {

    private final ArrayList registrarEntries;
    private final ArrayList componentList;
    private RegistrarSource registrarProvider;

    ComponentRuntimeBuilder() {
        RegistrarSink sink = RegistrarSink.INSTANCE;
        registrarEntries = new ArrayList<>();
        componentList = new ArrayList<>();
        registrarProvider = RegistrarSource.DEFAULT_LOADER;
    }

    public void addComponent(Component component) {
        componentList.add(component);
    }

    public void addRegistrar(ComponentRegistrar registrar) {
        registrarEntries.add(new RegistrarEntry(1, registrar));
    }

    public void addAllComponents(ArrayList components) {
        // The list is appended to registrarEntries, not to componentList.
        registrarEntries.addAll(components);
    }

    public ComponentRuntime build() {
        return new ComponentRuntime(registrarEntries, componentList, registrarProvider);
    }

    public void setRegistrarProvider(RegistrarProvider provider) {
        registrarProvider = provider;
    }
}
