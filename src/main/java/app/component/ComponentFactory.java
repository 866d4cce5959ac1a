/*
 * Creates a component's value, given a ComponentContainer for lookups.
 */
package app.component;

public interface ComponentFactory {
    Object create(ComponentContainer context);
}
