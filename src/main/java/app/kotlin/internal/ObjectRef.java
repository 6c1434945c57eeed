package app.kotlin.internal;

import java.io.Serializable;

/**
 * A mutable holder for an object reference, which may be {@code null}.
 */
public final class ObjectRef implements Serializable {
    public Object element;

    @Override
    public final String toString() {
        // A null element prints "null" instead of throwing.
        return String.valueOf(element);
    }
}
