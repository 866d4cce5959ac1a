/*
 * Registrar implementation that declares no members of its own.
 */
package app.component;

import registry.Registrar;

final class NoopRegistrar implements Registrar {
}
