package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import kotlin.jvm.internal.Intrinsics;

// public final class that wraps multiple initializers
// it creates a view model if one that is associated with the requested Java class is found
// note, this class does not cache ViewModel instances internally
public final class ViewModelFactory implements c0_2 {

    private final ViewModelInitializer[] initializers;

    public ViewModelFactory(final ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * The class-only path always throws; view models must be requested with extras.
     */
    @Override
    public final a0_2 a(final Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method."
        );
    }

    @Override
    public final a0_2 b(
            final Class modelClass,
            final MutableCreationExtras extras
    ) {
        a0_2 result = null;
        // Every initializer is checked, so when several match the class the last one wins. If that
        // one returns something that is not an a0_2, the result is reset to null.
        for (final ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.getViewModelClass(), modelClass)) {
                final Object value = initializer.getInitializer().invoke(extras);
                result = value instanceof a0_2 ? (a0_2) value : null;
            }
        }
        // No match, or a non-a0_2 result from the last match, ends in IllegalArgumentException.
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException(
                "No initializer set for given class " + modelClass.getName()
        );
    }
}
