/*
 * Holds a view model's Java class and the one-argument function that builds it. ViewModelFactory
 * picks an entry by class and calls that function with the creation extras.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    private final Class viewModelClass;
    private final Function1 initializer;

    public ViewModelInitializer(
            final Class viewModelClass,
            final Function1 initializer
    ) {
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }

    public final Class getViewModelClass() {
        return viewModelClass;
    }

    public final Function1 getInitializer() {
        return initializer;
    }
}
