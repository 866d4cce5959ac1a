package app.binding;

import app.di.DefinitionStore;

/**
 * Exposes the binding store held by the implementing type.
 */
public interface ViewBindingHolder {
    DefinitionStore getBinding();
}
