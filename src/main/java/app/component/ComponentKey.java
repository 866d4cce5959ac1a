/*
 * Identifies a component by its type plus a qualifier annotation class, where DefaultQualifier
 * stands for an unqualified type. Equality and hashing use both parts, so the same type under two
 * qualifiers gives two distinct keys. toString leaves out the qualifier when it is the default.
 */
package app.component;

public final class ComponentKey {
    private final Class annotation;
    private final Class type;

    public ComponentKey(Class annotation, Class type) {
        this.annotation = annotation;
        this.type = type;
    }

    public static ComponentKey ofType(Class type) {
        return new ComponentKey(DefaultQualifier.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        return obj != null && getClass() == obj.getClass() &&
                type.equals(((ComponentKey) obj).type) &&
                annotation.equals(((ComponentKey) obj).annotation);
    }

    @Override
    public int hashCode() {
        return annotation.hashCode() + type.hashCode() * 31;
    }

    @Override
    public String toString() {
        return annotation == DefaultQualifier.class ? type.getName() : "@" + annotation.getName() + " " + type.getName();
    }
}
