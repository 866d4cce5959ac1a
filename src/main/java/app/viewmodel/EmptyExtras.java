package app.viewmodel;

public final class EmptyExtras extends CreationExtras {

    public static final EmptyExtras INSTANCE = new EmptyExtras();

    @Override
    public final Object get(final ExtrasKey key) {
        return null;
    }
}
