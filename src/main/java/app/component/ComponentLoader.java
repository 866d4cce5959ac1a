/*
 * Turns the strings that a ComponentFinder finds in a context into RegistrarEntry objects tagged
 * with code 0, keeping the finder's order.
 */
package app.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComponentLoader {

    private final Object context;
    private final ComponentFinder finder;

    ComponentLoader(Object context, ComponentFinder finder) {
        this.context = context;
        this.finder = finder;
    }

    public static ComponentLoader fromContext(Context applicationContext) {
        return new ComponentLoader(applicationContext, new ComponentFinder());
    }

    public ArrayList getComponents() {
        ArrayList registrars = new ArrayList<>();
        // find's result is cast to List, and each element must be a String or the cast in the loop
        // throws ClassCastException.
        Iterator iterator = ((List) finder.find(context)).iterator();

        while (iterator.hasNext()) {
            registrars.add(
                new RegistrarEntry(
                    0,
                    (String) iterator.next()));
        }

        return registrars;
    }
}
