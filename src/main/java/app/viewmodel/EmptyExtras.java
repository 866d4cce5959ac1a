/*
 * Extras that find nothing: get returns null for every key, and one instance is shared through
 * INSTANCE.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

public final class EmptyExtras extends CreationExtras {

    public static final EmptyExtras INSTANCE = new EmptyExtras();

    @Override
    public final Object get(final Key key) {
        return null;
    }
}
