package observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * ArrayList that calls one listener after each mutating call overridden here. The listener runs
 * after the change, so it sees the new contents, and it runs even when nothing changed, such as
 * removing an absent element or clearing an empty list; check the return value when that matters.
 */
public final class NotifyingArrayList<T> extends ArrayList<T> {
    private ChangeListener listener;

    /**
     * Adds an element to the ArrayList, then notifies the listener, if any.
     *
     * @param element the element to add
     * @return true if the add was successful
     */
    @Override
    public final boolean add(T element) {
        boolean returnValue = super.add(element);
        if (listener != null) {
            listener.onChanged();
        }
        return returnValue;
    }

    /**
     * Adds all the elements to the ArrayList, then notifies the listener, if any.
     *
     * @param c collection of items to add to the ArrayList
     */
    @Override
    public final boolean addAll(Collection<? extends T> c) {
        Intrinsics.checkNotNullParameter(c, "elements");
        // Bulk calls notify once, not once per element.
        boolean superReturnValue = super.addAll(c);
        if (listener != null) {
            listener.onChanged();
        }
        return superReturnValue;
    }

    /**
     * Clears all items from the ArrayList, then notifies the listener, if any.
     */
    @Override
    public final void clear() {
        super.clear();
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops notifications.
     */
    public final void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Removes an element from the ArrayList, then notifies the listener, if any.
     *
     * @param element the item to remove
     */
    @Override
    public final boolean remove(Object element) {
        boolean superReturnValue = super.remove(element);
        if (listener != null) {
            listener.onChanged();
        }
        return superReturnValue;
    }

    /**
     * Removes all specified elements from the ArrayList, then notifies the listener, if any.
     *
     * @param c collection of items to remove from the ArrayList
     * @return true if the list changed
     */
    @Override
    public final boolean removeAll(Collection<?> c) {
        Intrinsics.checkNotNullParameter(c, "elements");
        boolean superReturnValue = super.removeAll(c);
        if (listener != null) {
            listener.onChanged();
        }
        return superReturnValue;
    }

    /**
     * Removes all elements from the ArrayList that match the filter, then notifies the listener, if any.
     *
     * @param filter the predicate defining the filter rules for the items to remove
     * @return true if items were removed
     */
    @Override
    public final boolean removeIf(Predicate<? super T> filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // Notifies even when the filter matched nothing.
        boolean superReturnValue = super.removeIf(filter);
        if (listener != null) {
            listener.onChanged();
        }
        return superReturnValue;
    }

    /**
     * Removes a range of items from the ArrayList, then notifies the listener, if any.
     *
     * @param fromIndex first item to delete
     * @param toIndex   end of the range, exclusive
     */
    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        // Also reached through subList(...).clear(), so that path notifies too.
        super.removeRange(fromIndex, toIndex);
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Replaces the item at the given index, then notifies the listener, if any.
     *
     * @param index   offset of the item
     * @param element the new item
     * @return the element previously at that index
     */
    @Override
    public final T set(int index, T element) {
        // An out-of-range index throws from super.set before the listener runs.
        T superReturnValue = super.set(index, element);
        if (listener != null) {
            listener.onChanged();
        }
        return superReturnValue;
    }
}
