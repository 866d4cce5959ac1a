package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

    /**
     * Creates empty creation extras.
     */
    public MutableCreationExtras(final int i) {
        // The int argument is ignored; the map starts empty.
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Creates mutable creation extras and initializes it with the [initialExtras]
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Copies the entries, so later puts here leave initialExtras unchanged; values are shared.
        getExtras().putAll(initialExtras.getExtras());
    }

    @Override
    public final Object get(final Key key) {
        return getExtras().get(key);
    }
}
