package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

// public final class that wraps multiple initializers
// it creates a view model if one that is associated with the requested Java class is found
// note, this class does not cache ViewModel instances internally
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final ViewModelInitializer[] initializers;

    public ViewModelFactory(final ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * The class-only path always throws; view models must be requested with extras.
     */
    @Override
    public final ViewModel create(final Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method."
        );
    }

    @Override
    public final ViewModel create(
            final Class modelClass,
            final androidx.lifecycle.viewmodel.CreationExtras extras
    ) {
        ViewModel result = null;
        // Every initializer is checked, so when several match the class the last one wins. If that
        // one returns something that is not a ViewModel, the result is reset to null.
        for (final ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.getViewModelClass(), modelClass)) {
                final Object value = initializer.getInitializer().invoke(extras);
                result = value instanceof ViewModel ? (ViewModel) value : null;
            }
        }
        // No match, or a non-ViewModel result from the last match, ends in IllegalArgumentException.
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException(
                "No initializer set for given class " + modelClass.getName()
        );
    }
}
