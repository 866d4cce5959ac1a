/*
 * Base for creation extras: holds an insertion-ordered map that a subclass may read in get or
 * leave unused.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    private final LinkedHashMap extrasMap = new LinkedHashMap();

    public final LinkedHashMap getExtras() {
        return this.extrasMap;
    }

    public abstract Object get(final Key key);
}
