package app.binding;

import org.koin.core.Koin;

/**
 * Exposes the binding store held by the implementing type.
 */
public interface ViewBindingHolder {
    Koin getBinding();

}
