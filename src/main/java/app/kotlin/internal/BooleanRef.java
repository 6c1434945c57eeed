package app.kotlin.internal;

import java.io.Serializable;

/**
 * A mutable holder for a boolean value.
 */
public final class BooleanRef implements Serializable {
    /**
     * Public and mutable so code holding the reference can change the shared value.
     */
    public boolean element;

    @Override
    public final String toString() {
        // Prints only the value, e.g. "true" or "false".
        return String.valueOf(element);
    }
}
