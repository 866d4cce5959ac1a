/*
 * Every create call returns the constructor's object and ignores the container. The int argument
 * is not kept.
 */
package app.component;

public final class ConstantFactory implements ComponentFactory {
    public final Object value;

    public ConstantFactory(int i, Object obj) {
        this.value = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
