/*
 * Supplies a list of registrars for a given registrar. ComponentRuntimeBuilder starts with
 * DEFAULT_LOADER.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import app.settings.RemoteConfigFetchListener;

import java.util.List;

public interface RegistrarSource {
    List getRegistrars(ComponentRegistrar registrarProvider);

    RemoteConfigFetchListener DEFAULT_LOADER = new RemoteConfigFetchListener();
}
