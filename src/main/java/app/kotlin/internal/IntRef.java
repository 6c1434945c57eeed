package app.kotlin.internal;

import java.io.Serializable;

/**
 * A mutable holder for an int value.
 */
public final class IntRef implements Serializable {
    public int element;

    @Override
    public final String toString() {
        // Prints only the number, e.g. 42 gives "42".
        return String.valueOf(element);
    }
}
