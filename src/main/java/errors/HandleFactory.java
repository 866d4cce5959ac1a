/*
 * Single-method factory that produces a Handle from a name and a HandleType.
 */
package errors;

import handles.Handle;

public interface HandleFactory {
    Handle create(String name, HandleType value);
}
