package app.kotlin.internal;

import java.io.Serializable;

/**
 * A mutable holder for a long value.
 */
public final class LongRef implements Serializable {
    public long element;

    @Override
    public final String toString() {
        // Prints the number without an L suffix, e.g. 7L gives "7".
        return String.valueOf(element);
    }
}
