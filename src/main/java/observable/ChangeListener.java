package observable;

/**
 * Told by NotifyingArrayList after each change to the list.
 */
public interface ChangeListener {
    void onChanged();
}
