package app.kotlin.internal;

import java.io.Serializable;

/**
 * A mutable holder for a float value.
 */
public final class FloatRef implements Serializable {
    public float element;

    @Override
    public final String toString() {
        // Prints only the value, e.g. 1.5F gives "1.5".
        return String.valueOf(element);
    }
}
