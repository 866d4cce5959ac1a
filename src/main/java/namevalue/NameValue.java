package namevalue;

import org.apache.http.util.Args;

import java.io.Serializable;

import org.apache.http.NameValuePair;

/**
 * A simple class encapsulating an attribute/value pair.
 */
public final class NameValue implements NameValuePair, Cloneable, Serializable {

    private final String name;
    private final String value;

    /**
     * @param name  The name
     * @param value The value
     */
    public NameValue(final String name, final String value) {
        // Name must be non-null; value may be null, and null differs from an empty string.
        Args.notNull(name, "Name");
        this.name = name;
        this.value = value;
    }

    /**
     * Returns name of the NameValue
     *
     * @return name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Returns value of the NameValue
     *
     * @return value of the NameValue, may be <code>null</code>.
     */
    public final String getValue() {
        return this.value;
    }

    /**
     * Get a string representation of this pair.
     */
    @Override
    public final String toString() {
        final String n = this.name;
        final String v = this.value;

        // A null value prints only the name: ("a", null) gives "a", while ("a", "") gives "a=".
        if (v == null) {
            return n;
        } else {
            // Exact capacity, e.g. "id" and "42" give 2 + 1 + 2 = 5.
            final int len = n.length() + 1 + v.length();
            StringBuilder sb = new StringBuilder(len);
            sb.append(n);
            sb.append("=");
            sb.append(v);
            return sb.toString();
        }
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NameValue) {
            final NameValue that = (NameValue) object;
            return this.name.equals(that.name)
                    && (this.value == null ? that.value == null : this.value
                    .equals(that.value));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        final String s = this.name;
        // A null value adds 0, consistent with equals, where two null values are equal.
        hash = hash * 37 + (s != null ? s.hashCode() : 0);
        final String v = this.value;
        hash = hash * 37 + (v != null ? v.hashCode() : 0);
        return hash;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough since both fields are final Strings.
        return super.clone();
    }
}
